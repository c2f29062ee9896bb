/*
 * Binds ShareDialogFra's view fields: the constructor finds the three LinearLayouts llWx, llQQ and
 * llPyq and the tvCancel TextView by id and stores them on the target, and unbind sets them back
 * to null. Each lookup is required, so a missing id or a view of the wrong type fails when
 * binding.
 */
package com.dorrivik.bdshshop.ui.fragment.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.bdshshop.R;

public class ShareDialogFra_ViewBinding implements Unbinder {
  private ShareDialogFra target;

  @UiThread
  public ShareDialogFra_ViewBinding(ShareDialogFra target, View source) {
    this.target = target;

    // Each id has to resolve to a LinearLayout inside the source view, or the typed lookup fails.
    target.llWx = Utils.findRequiredViewAsType(source, R.id.llWx, "field 'llWx'", LinearLayout.class);
    target.llQQ = Utils.findRequiredViewAsType(source, R.id.llQQ, "field 'llQQ'", LinearLayout.class);
    target.llPyq = Utils.findRequiredViewAsType(source, R.id.llPyq, "field 'llPyq'", LinearLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDialogFra target = this.target;
    // The target is cleared before the fields, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWx = null;
    target.llQQ = null;
    target.llPyq = null;
    target.tvCancel = null;
  }
}
