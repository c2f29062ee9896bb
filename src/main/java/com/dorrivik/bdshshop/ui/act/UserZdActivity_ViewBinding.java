/*
 * Binds and releases the views of UserZdActivity. The constructor looks up each id in the given
 * source view and assigns it to the matching activity field, and unbind clears those fields. One
 * binding object serves one target and cannot be used again after unbind.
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

public class UserZdActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind. Null marks the bindings as cleared.
   */
  private UserZdActivity target;

  public UserZdActivity_ViewBinding(UserZdActivity target, View source) {
    this.target = target;

    // Each lookup names its field in the failure message. A layout missing one of these ids, or
    // holding a view of another type, stops binding at that field.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tvMonth, "field 'tvMonth'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tvIncome, "field 'tvIncome'", TextView.class);
    target.tvExpenditure = Utils.findRequiredViewAsType(source, R.id.tvExpenditure, "field 'tvExpenditure'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UserZdActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so those views are not held
    // through it after unbind.
    target.ivBack = null;
    target.tvMonth = null;
    target.recyclerView = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.llNoData = null;
    target.tvIncome = null;
    target.tvExpenditure = null;
    target.refreshLayout = null;
  }
}
