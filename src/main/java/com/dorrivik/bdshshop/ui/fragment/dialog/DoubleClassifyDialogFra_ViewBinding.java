/*
 * Connects the four views used by DoubleClassifyDialogFra to its fields by resource id, and clears
 * them again on unbind. ButterKnife.bind in the dialog's onCreateView creates this binding, and
 * onDestroyView releases it.
 */
package com.dorrivik.bdshshop.ui.fragment.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.dorrivik.bdshshop.R;

public class DoubleClassifyDialogFra_ViewBinding implements Unbinder {
  private DoubleClassifyDialogFra target;

  public DoubleClassifyDialogFra_ViewBinding(DoubleClassifyDialogFra target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is of another
    // type, and the quoted field name appears in that error.
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    target.wheelViewFirst = Utils.findRequiredViewAsType(source, R.id.wheelViewFirst, "field 'wheelViewFirst'", WheelView.class);
    target.wheelViewSecond = Utils.findRequiredViewAsType(source, R.id.wheelViewSecond, "field 'wheelViewSecond'", WheelView.class);
  }

  @Override
  public void unbind() {
    DoubleClassifyDialogFra target = this.target;
    // A second unbind throws because the first one already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvConfirm = null;
    target.wheelViewFirst = null;
    target.wheelViewSecond = null;
  }
}
