/*
 * Holds the UserJjFra it was built for and fills its tvCreatorJianjie field from the given root
 * view. unbind clears that field and drops the target, so a second unbind call throws
 * IllegalStateException.
 */
package com.dorrivik.bdshshop.ui.fragment.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.bdshshop.R;

public class UserJjFra_ViewBinding implements Unbinder {
  private UserJjFra target;

  public UserJjFra_ViewBinding(UserJjFra target, View source) {
    this.target = target;

    target.tvCreatorJianjie = Utils.findRequiredViewAsType(source, R.id.tvCreatorJianjie, "field 'tvCreatorJianjie'", TextView.class);
  }

  @Override
  public void unbind() {
    UserJjFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCreatorJianjie = null;
  }
}
