/*
 * Binds SelectKeywordDialogFra's fields to its inflated layout: the constructor finds the close
 * icon, confirm text and grid by id, and unbind sets them back to null. Each lookup is required,
 * so a missing id or a view of another type fails at bind time.
 */
package com.dorrivik.bdshshop.ui.fragment.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.baselibrary.widget.MaxHeightRecyclerview;
import com.dorrivik.bdshshop.R;

public class SelectKeywordDialogFra_ViewBinding implements Unbinder {
  private SelectKeywordDialogFra target;

  @UiThread
  public SelectKeywordDialogFra_ViewBinding(SelectKeywordDialogFra target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    // The grid must be a MaxHeightRecyclerview in the layout, or the typed lookup fails.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MaxHeightRecyclerview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectKeywordDialogFra target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvConfirm = null;
    target.rv = null;
  }
}
