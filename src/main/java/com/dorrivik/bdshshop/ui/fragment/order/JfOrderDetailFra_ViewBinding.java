/*
 * Binds the JfOrderDetailFra view fields to the views of its inflated layout and clears them
 * again. The constructor looks up each id in the source view and assigns it to the matching field,
 * and unbind nulls every field once so later code cannot reach views from a discarded layout.
 */
package com.dorrivik.bdshshop.ui.fragment.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.bdshshop.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class JfOrderDetailFra_ViewBinding implements Unbinder {
  private JfOrderDetailFra target;

  @UiThread
  public JfOrderDetailFra_ViewBinding(JfOrderDetailFra target, View source) {
    this.target = target;

    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.ivGoodsThumbnail = Utils.findRequiredViewAsType(source, R.id.ivGoodsThumbnail, "field 'ivGoodsThumbnail'", RoundedImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tvGoodsName, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tvGoodsNum, "field 'tvGoodsNum'", TextView.class);
    target.tvJf = Utils.findRequiredViewAsType(source, R.id.tvJf, "field 'tvJf'", TextView.class);
    target.tvSendMoney = Utils.findRequiredViewAsType(source, R.id.tvSendMoney, "field 'tvSendMoney'", TextView.class);
    target.llPsf = Utils.findRequiredViewAsType(source, R.id.llPsf, "field 'llPsf'", LinearLayout.class);
    target.tvSendMoneyCoupon = Utils.findRequiredViewAsType(source, R.id.tvSendMoneyCoupon, "field 'tvSendMoneyCoupon'", TextView.class);
    target.llYhq = Utils.findRequiredViewAsType(source, R.id.llYhq, "field 'llYhq'", LinearLayout.class);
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
  }

  @Override
  @CallSuper
  public void unbind() {
    JfOrderDetailFra target = this.target;
    // Clearing target first makes a second unbind throw instead of quietly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvState = null;
    target.ivGoodsThumbnail = null;
    target.tvGoodsName = null;
    target.tvGoodsNum = null;
    target.tvJf = null;
    target.tvSendMoney = null;
    target.llPsf = null;
    target.tvSendMoneyCoupon = null;
    target.llYhq = null;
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
  }
}
