/*
 * Binds rvItems and tvCancel from the dialog's inflated view into BottomMenuDialogFra and nulls
 * them on unbind. unbind may run only once; a second call throws IllegalStateException.
 */
package com.dorrivik.bdshshop.ui.fragment.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.baselibrary.widget.MaxHeightRecyclerview;
import com.dorrivik.bdshshop.R;

public class BottomMenuDialogFra_ViewBinding implements Unbinder {
  private BottomMenuDialogFra target;

  public BottomMenuDialogFra_ViewBinding(BottomMenuDialogFra target, View source) {
    this.target = target;

    // Each lookup passes the id, a field description for the error text, and the class the field
    // expects.
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'rvItems'", MaxHeightRecyclerview.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    BottomMenuDialogFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItems = null;
    target.tvCancel = null;
  }
}
