/*
 * Connects PayOrderFra's fifteen view fields to views in its inflated layout and clears them
 * again. The constructor looks up each id in the source view and casts it to the field's type,
 * failing if the view is absent or of another type. unbind nulls the same fields and works only
 * once, throwing IllegalStateException on a second call.
 */
package com.dorrivik.bdshshop.ui.fragment.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.bdshshop.R;

public class PayOrderFra_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null here marks the bindings as released.
   */
  private PayOrderFra target;

  public PayOrderFra_ViewBinding(PayOrderFra target, View source) {
    this.target = target;

    // Each lookup carries its field name, so a missing or mistyped view reports which field
    // failed.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvNeedIntegral = Utils.findRequiredViewAsType(source, R.id.tvNeedIntegral, "field 'tvNeedIntegral'", TextView.class);
    target.llJfPay = Utils.findRequiredViewAsType(source, R.id.llJfPay, "field 'llJfPay'", LinearLayout.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tvIntegral, "field 'tvIntegral'", TextView.class);
    target.llJf = Utils.findRequiredViewAsType(source, R.id.llJf, "field 'llJf'", LinearLayout.class);
    target.ivWechat = Utils.findRequiredViewAsType(source, R.id.ivWechat, "field 'ivWechat'", ImageView.class);
    target.llWechat = Utils.findRequiredViewAsType(source, R.id.llWechat, "field 'llWechat'", LinearLayout.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.ivBalance = Utils.findRequiredViewAsType(source, R.id.ivBalance, "field 'ivBalance'", ImageView.class);
    target.llBalance = Utils.findRequiredViewAsType(source, R.id.llBalance, "field 'llBalance'", LinearLayout.class);
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.ivAlipay, "field 'ivAlipay'", ImageView.class);
    target.llAlipay = Utils.findRequiredViewAsType(source, R.id.llAlipay, "field 'llAlipay'", LinearLayout.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvPay'", TextView.class);
    target.tvWeChat = Utils.findRequiredViewAsType(source, R.id.tvWeChat, "field 'tvWeChat'", TextView.class);
    target.tvAlipay = Utils.findRequiredViewAsType(source, R.id.tvAlipay, "field 'tvAlipay'", TextView.class);
  }

  @Override
  public void unbind() {
    PayOrderFra target = this.target;
    // Rejects a second unbind on the same binding instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree while the fragment
    // object lives on.
    target.tvMoney = null;
    target.tvNeedIntegral = null;
    target.llJfPay = null;
    target.tvIntegral = null;
    target.llJf = null;
    target.ivWechat = null;
    target.llWechat = null;
    target.tvBalance = null;
    target.ivBalance = null;
    target.llBalance = null;
    target.ivAlipay = null;
    target.llAlipay = null;
    target.tvPay = null;
    target.tvWeChat = null;
    target.tvAlipay = null;
  }
}
