/*
 * Binds the confirm TextView of a SubmitSuccessFra from its root view and clears that field again
 * on unbind; a second unbind throws IllegalStateException.
 */
package com.dorrivik.bdshshop.ui.fragment.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.bdshshop.R;

public class SubmitSuccessFra_ViewBinding implements Unbinder {
  private SubmitSuccessFra target;

  public SubmitSuccessFra_ViewBinding(SubmitSuccessFra target, View source) {
    this.target = target;

    // Fails when tvConfirm is absent from source or is not a TextView.
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    SubmitSuccessFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConfirm = null;
  }
}
