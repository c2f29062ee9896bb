/*
 * Binds SingleSelectDialogFra's cancel button and item list from a source view. unbind clears both
 * fields and refuses a second call.
 */
package com.dorrivik.bdshshop.ui.fragment.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.baselibrary.widget.MaxHeightRecyclerview;
import com.dorrivik.bdshshop.R;

public class SingleSelectDialogFra_ViewBinding implements Unbinder {
  private SingleSelectDialogFra target;

  public SingleSelectDialogFra_ViewBinding(SingleSelectDialogFra target, View source) {
    this.target = target;

    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    // The view with id rvItem must be a MaxHeightRecyclerview, because the lookup checks the
    // view's type.
    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rvItem, "field 'rvItem'", MaxHeightRecyclerview.class);
  }

  @Override
  public void unbind() {
    SingleSelectDialogFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw.
    this.target = null;

    target.tvCancel = null;
    target.rvItem = null;
  }
}
