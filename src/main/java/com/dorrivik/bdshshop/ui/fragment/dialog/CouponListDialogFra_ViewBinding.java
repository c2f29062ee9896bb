/*
 * Binds rv and ivClose from the dialog's view into CouponListDialogFra and clears them on unbind,
 * which onDestroyView calls. A second unbind throws IllegalStateException.
 */
package com.dorrivik.bdshshop.ui.fragment.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.baselibrary.widget.MaxHeightRecyclerview;
import com.dorrivik.bdshshop.R;

public class CouponListDialogFra_ViewBinding implements Unbinder {
  private CouponListDialogFra target;

  public CouponListDialogFra_ViewBinding(CouponListDialogFra target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MaxHeightRecyclerview.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Keeping a local before nulling this.target lets the fields still be cleared while making any
    // later unbind call fail.
    CouponListDialogFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.ivClose = null;
  }
}
