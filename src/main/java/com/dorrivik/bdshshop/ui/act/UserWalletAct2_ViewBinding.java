/*
 * Connects UserWalletAct2's view fields to the views under a root and later clears them again. The
 * one-argument constructor uses the activity window's decor view as that root. The two-argument
 * constructor looks up each id under the given root and casts the view to the field's type. unbind
 * nulls every field and the stored target, and it may be called only once.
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
import com.dorrivik.bdshshop.ui.view.SimpleToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserWalletAct2_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the bindings as cleared.
   */
  private UserWalletAct2 target;

  public UserWalletAct2_ViewBinding(UserWalletAct2 target) {
    // Searches the whole window, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public UserWalletAct2_ViewBinding(UserWalletAct2 target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has a different type,
    // so every id here must exist in act_wallet.
    target.tvBalance1 = Utils.findRequiredViewAsType(source, R.id.tvBalance1, "field 'tvBalance1'", TextView.class);
    target.tvDaymoney = Utils.findRequiredViewAsType(source, R.id.tvDaymoney, "field 'tvDaymoney'", TextView.class);
    target.tvStaymoney = Utils.findRequiredViewAsType(source, R.id.tvStaymoney, "field 'tvStaymoney'", TextView.class);
    target.tvBalance2 = Utils.findRequiredViewAsType(source, R.id.tvBalance2, "field 'tvBalance2'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvAllmoney1 = Utils.findRequiredViewAsType(source, R.id.tvAllmoney1, "field 'tvAllmoney1'", TextView.class);
    target.tvAllmoney2 = Utils.findRequiredViewAsType(source, R.id.tvAllmoney2, "field 'tvAllmoney2'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvTx = Utils.findRequiredViewAsType(source, R.id.tvTx, "field 'tvTx'", TextView.class);
    target.llDdz = Utils.findRequiredViewAsType(source, R.id.llDdz, "field 'llDdz'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserWalletAct2 target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be collected while the activity object still
    // exists.
    target.tvBalance1 = null;
    target.tvDaymoney = null;
    target.tvStaymoney = null;
    target.tvBalance2 = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.llNoData = null;
    target.refreshLayout = null;
    target.tvAllmoney1 = null;
    target.tvAllmoney2 = null;
    target.tvTime = null;
    target.tvTx = null;
    target.llDdz = null;
  }
}
