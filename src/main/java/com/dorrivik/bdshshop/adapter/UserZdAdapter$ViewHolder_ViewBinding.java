/*
 * Links a UserZdAdapter.ViewHolder to one inflated row: the constructor finds six views under the
 * source view by id and stores them in the holder's fields, and unbind sets those fields back to
 * null.
 */
package com.dorrivik.bdshshop.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.bdshshop.R;

public class UserZdAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserZdAdapter.ViewHolder target;

  public UserZdAdapter$ViewHolder_ViewBinding(UserZdAdapter.ViewHolder target, View source) {
    this.target = target;

    // These lookups are required and type-checked, so a missing id or a view of another type fails
    // while the binding is being built.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tvCreateDate, "field 'tvCreateDate'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserZdAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind call hits the check above and
    // throws.
    this.target = null;

    target.tvType = null;
    target.tvMoney = null;
    target.tvTitle = null;
    target.tvCreateDate = null;
    target.tvState = null;
    target.llItem = null;
  }
}
