/*
 * Looks up the rv and tvConfirm views of CancelOrderFra's layout by id and stores them in its
 * fields, then clears them on unbind. Utils.findRequiredViewAsType throws when a view is missing
 * or of the wrong type, naming the field in the message.
 */
package com.dorrivik.bdshshop.ui.fragment.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.baselibrary.widget.MaxHeightRecyclerview;
import com.dorrivik.bdshshop.R;

public class CancelOrderFra_ViewBinding implements Unbinder {
  private CancelOrderFra target;

  public CancelOrderFra_ViewBinding(CancelOrderFra target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MaxHeightRecyclerview.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    CancelOrderFra target = this.target;
    // target is nulled after the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tvConfirm = null;
  }
}
