/*
 * Binds and clears the view fields of OrderDetailFra. The constructor looks up each id in the
 * given root view and assigns the result to the matching target field, and unbind sets those same
 * fields to null. The instance holds the target only between these two calls, and unbind can
 * succeed once.
 */
package com.dorrivik.bdshshop.ui.fragment.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.bdshshop.R;

public class OrderDetailFra_ViewBinding implements Unbinder {
  private OrderDetailFra target;

  /**
   * Each lookup throws if the id is missing from source or the view is not of the stated class,
   * and the quoted field name appears in that message. Only view fields are assigned; id, adapter,
   * listBeans, orderBean and unbinder are left to the fragment.
   */
  public OrderDetailFra_ViewBinding(OrderDetailFra target, View source) {
    this.target = target;

    target.ivState = Utils.findRequiredViewAsType(source, R.id.ivState, "field 'ivState'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rvGoods, "field 'rvGoods'", RecyclerView.class);
    target.tvSendMoney = Utils.findRequiredViewAsType(source, R.id.tvSendMoney, "field 'tvSendMoney'", TextView.class);
    target.llPsf = Utils.findRequiredViewAsType(source, R.id.llPsf, "field 'llPsf'", LinearLayout.class);
    target.tvSendMoneyCoupon = Utils.findRequiredViewAsType(source, R.id.tvSendMoneyCoupon, "field 'tvSendMoneyCoupon'", TextView.class);
    target.llYhq = Utils.findRequiredViewAsType(source, R.id.llYhq, "field 'llYhq'", LinearLayout.class);
    target.tvIntegralMoney = Utils.findRequiredViewAsType(source, R.id.tvIntegralMoney, "field 'tvIntegralMoney'", TextView.class);
    target.llJf = Utils.findRequiredViewAsType(source, R.id.llJf, "field 'llJf'", LinearLayout.class);
    target.tvAllYhMoney = Utils.findRequiredViewAsType(source, R.id.tvAllYhMoney, "field 'tvAllYhMoney'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tvOrderPrice, "field 'tvOrderPrice'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tvOrderNum, "field 'tvOrderNum'", TextView.class);
    target.tvSongdaDate = Utils.findRequiredViewAsType(source, R.id.tvSongdaDate, "field 'tvSongdaDate'", TextView.class);
    target.llSongdaDate = Utils.findRequiredViewAsType(source, R.id.llSongdaDate, "field 'llSongdaDate'", LinearLayout.class);
    target.tvPaytype = Utils.findRequiredViewAsType(source, R.id.tvPaytype, "field 'tvPaytype'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tvCreateDate, "field 'tvCreateDate'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.llPayType = Utils.findRequiredViewAsType(source, R.id.llPayType, "field 'llPayType'", LinearLayout.class);
    target.tvCancelDate = Utils.findRequiredViewAsType(source, R.id.tvCancelDate, "field 'tvCancelDate'", TextView.class);
    target.llCancelDate = Utils.findRequiredViewAsType(source, R.id.llCancelDate, "field 'llCancelDate'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderDetailFra target = this.target;
    // A second call finds target already null and throws, because the field is cleared before the
    // views are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so fragment code must not use them again
    // until a new binding is made.
    target.ivState = null;
    target.tvState = null;
    target.rvGoods = null;
    target.tvSendMoney = null;
    target.llPsf = null;
    target.tvSendMoneyCoupon = null;
    target.llYhq = null;
    target.tvIntegralMoney = null;
    target.llJf = null;
    target.tvAllYhMoney = null;
    target.tvOrderPrice = null;
    target.tvAddress = null;
    target.tvNote = null;
    target.tvOrderNum = null;
    target.tvSongdaDate = null;
    target.llSongdaDate = null;
    target.tvPaytype = null;
    target.tvCreateDate = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.llPayType = null;
    target.tvCancelDate = null;
    target.llCancelDate = null;
  }
}
