/*
 * Wires an order-detail fragment's view fields to the views of its layout and later releases them.
 * The constructor resolves each id under the given root view and stores the result straight into
 * the fragment's package-visible fields, and unbind clears them again. The two methods go in
 * pairs: one construction, then at most one unbind, after which the binding holds no fragment and
 * the fragment holds no views.
 */
package com.dorrivik.bdshshop.ui.fragment.shop.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aesion.snapupdowntimerview.SnapUpCountDownTimerView;
import com.dorrivik.bdshshop.R;

/**
 * Implements Butter Knife's Unbinder, so the fragment can keep this object as the handle it calls
 * when its view goes away.
 */
public class ShopOrderDetailFra_ViewBinding implements Unbinder {
  /**
   * The fragment being filled. It is non-null from construction until unbind, which uses null as
   * its already-cleared mark.
   */
  private ShopOrderDetailFra target;

  /**
   * Each lookup goes through findRequiredViewAsType, which fails at once if the layout lacks the
   * id or the view there is not of the requested class. A renamed or retyped view in the layout
   * therefore surfaces here rather than as a later null.
   */
  public ShopOrderDetailFra_ViewBinding(ShopOrderDetailFra target, View source) {
    this.target = target;

    target.ivState = Utils.findRequiredViewAsType(source, R.id.ivState, "field 'ivState'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    // The countdown is typed as the library's SnapUpCountDownTimerView, so the layout must use
    // that class for this id, not a plain TextView.
    target.countDownTimerView = Utils.findRequiredViewAsType(source, R.id.countDownTimerView, "field 'countDownTimerView'", SnapUpCountDownTimerView.class);
    target.tvQx = Utils.findRequiredViewAsType(source, R.id.tvQx, "field 'tvQx'", TextView.class);
    target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tvUserInfo, "field 'tvUserInfo'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvSname = Utils.findRequiredViewAsType(source, R.id.tvSname, "field 'tvSname'", TextView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rvGoods, "field 'rvGoods'", RecyclerView.class);
    // Containers such as llAddress and llMoney are bound as LinearLayout next to the TextViews
    // inside them, which lets a whole row be shown or hidden as one view.
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
    target.tvMoney2 = Utils.findRequiredViewAsType(source, R.id.tvMoney2, "field 'tvMoney2'", TextView.class);
    target.tvMoney3 = Utils.findRequiredViewAsType(source, R.id.tvMoney3, "field 'tvMoney3'", TextView.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.llMoney, "field 'llMoney'", LinearLayout.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tvPayType, "field 'tvPayType'", TextView.class);
    target.llPayType = Utils.findRequiredViewAsType(source, R.id.llPayType, "field 'llPayType'", LinearLayout.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tvRemarks, "field 'tvRemarks'", TextView.class);
    target.tvOrdernum = Utils.findRequiredViewAsType(source, R.id.tvOrdernum, "field 'tvOrdernum'", TextView.class);
    target.tvAdtime = Utils.findRequiredViewAsType(source, R.id.tvAdtime, "field 'tvAdtime'", TextView.class);
    target.llPayTime = Utils.findRequiredViewAsType(source, R.id.llPayTime, "field 'llPayTime'", LinearLayout.class);
    target.tvPaytime = Utils.findRequiredViewAsType(source, R.id.tvPaytime, "field 'tvPaytime'", TextView.class);
    target.llSendTime = Utils.findRequiredViewAsType(source, R.id.llSendTime, "field 'llSendTime'", LinearLayout.class);
    target.tvSendtime = Utils.findRequiredViewAsType(source, R.id.tvSendtime, "field 'tvSendtime'", TextView.class);
    target.llShtime = Utils.findRequiredViewAsType(source, R.id.llShtime, "field 'llShtime'", LinearLayout.class);
    target.tvShtime = Utils.findRequiredViewAsType(source, R.id.tvShtime, "field 'tvShtime'", TextView.class);
    target.llPjtime = Utils.findRequiredViewAsType(source, R.id.llPjtime, "field 'llPjtime'", LinearLayout.class);
    target.tvPjtime = Utils.findRequiredViewAsType(source, R.id.tvPjtime, "field 'tvPjtime'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.llQxtime = Utils.findRequiredViewAsType(source, R.id.llQxtime, "field 'llQxtime'", LinearLayout.class);
    target.tvQxtime = Utils.findRequiredViewAsType(source, R.id.tvQxtime, "field 'tvQxtime'", TextView.class);
    target.tvLxkf = Utils.findRequiredViewAsType(source, R.id.tvLxkf, "field 'tvLxkf'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopOrderDetailFra target = this.target;
    // A second unbind call fails here instead of silently doing nothing, because the line below
    // has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the destroyed view tree be collected while the fragment itself
    // lives on. Any use of these fields after this point throws NullPointerException.
    target.ivState = null;
    target.tvState = null;
    target.countDownTimerView = null;
    target.tvQx = null;
    target.tvUserInfo = null;
    target.tvAddress = null;
    target.tvSname = null;
    target.rvGoods = null;
    target.llAddress = null;
    target.tvMoney2 = null;
    target.tvMoney3 = null;
    target.llMoney = null;
    target.tvPayType = null;
    target.llPayType = null;
    target.tvRemarks = null;
    target.tvOrdernum = null;
    target.tvAdtime = null;
    target.llPayTime = null;
    target.tvPaytime = null;
    target.llSendTime = null;
    target.tvSendtime = null;
    target.llShtime = null;
    target.tvShtime = null;
    target.llPjtime = null;
    target.tvPjtime = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.llQxtime = null;
    target.tvQxtime = null;
    target.tvLxkf = null;
  }
}
