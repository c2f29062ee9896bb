/*
 * Looks up tvHint and tvConfirm in PaySuccessFra's layout when bound and nulls them on unbind; a
 * second unbind throws IllegalStateException.
 */
package com.dorrivik.bdshshop.ui.fragment.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.bdshshop.R;

public class PaySuccessFra_ViewBinding implements Unbinder {
  private PaySuccessFra target;

  public PaySuccessFra_ViewBinding(PaySuccessFra target, View source) {
    this.target = target;

    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    PaySuccessFra target = this.target;
    // The target field doubles as the bound flag, so unbind runs once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHint = null;
    target.tvConfirm = null;
  }
}
