/*
 * Connects the views of an inflated WmOrderDetailFra layout to that fragment's fields and
 * disconnects them again. The constructor looks up each view by its id in the source view, checks
 * its type and stores it on the fragment. unbind() later sets every one of those fields to null.
 * The fragment's fields can be used only between those two calls.
 */
package com.dorrivik.bdshshop.ui.fragment.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.bdshshop.R;

public class WmOrderDetailFra_ViewBinding implements Unbinder {
  private WmOrderDetailFra target;

  /**
   * Utils.findRequiredViewAsType throws IllegalStateException if an id is not found under source
   * or the view is not of the given class. The quoted "field '...'" text goes into that
   * exception's message, so a layout missing any of these ids fails here and not later on first
   * use.
   */
  public WmOrderDetailFra_ViewBinding(WmOrderDetailFra target, View source) {
    this.target = target;

    // One lookup per @BindView field, each writing straight into a package-visible field of the
    // fragment.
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

    // tvLeft, tvMiddle and tvRight are looked up the same way as the other views and are just as
    // required.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);

      target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tvMiddle, "field 'tvMiddle'", TextView.class);

      target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
  }

  @Override
  public void unbind() {
    WmOrderDetailFra target = this.target;
    // A second unbind() fails fast here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding keeps no reference to the fragment once
    // unbind() runs.
    this.target = null;

    // Each field is nulled so the fragment holds no views after its view is torn down, and any
    // later access throws NullPointerException.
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
    target.tvMiddle = null;
    target.tvRight = null;
  }
}
