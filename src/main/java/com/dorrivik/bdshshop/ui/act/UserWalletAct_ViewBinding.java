/*
 * Connects UserWalletAct's view fields to views found by id under a root view, and clears them in
 * unbind. The one-argument constructor searches the activity window's decor view, so the content
 * view must already be set. Each lookup throws an exception naming the field if its id is missing
 * or holds a different view type.
 */
package com.dorrivik.bdshshop.ui.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.bdshshop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserWalletAct_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target means the bindings were already released.
   */
  private UserWalletAct target;

  public UserWalletAct_ViewBinding(UserWalletAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserWalletAct_ViewBinding(UserWalletAct target, View source) {
    this.target = target;

    // Twelve fields are bound here, from ivBack to tvZhichuSum, and unbind clears the same twelve.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tvCharge, "field 'tvCharge'", TextView.class);
    target.tvTx = Utils.findRequiredViewAsType(source, R.id.tvTx, "field 'tvTx'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvShouruSum = Utils.findRequiredViewAsType(source, R.id.tvShouruSum, "field 'tvShouruSum'", TextView.class);
    target.tvZhichuSum = Utils.findRequiredViewAsType(source, R.id.tvZhichuSum, "field 'tvZhichuSum'", TextView.class);
  }

  @Override
  public void unbind() {
    UserWalletAct target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding on to its views after unbinding.
    target.ivBack = null;
    target.recyclerView = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.llNoData = null;
    target.refreshLayout = null;
    target.tvCharge = null;
    target.tvTx = null;
    target.tvBalance = null;
    target.tvTime = null;
    target.tvShouruSum = null;
    target.tvZhichuSum = null;
  }
}
