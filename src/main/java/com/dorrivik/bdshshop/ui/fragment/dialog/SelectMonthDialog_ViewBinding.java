/*
 * Binds SelectMonthDialog's fields to its inflated layout: the constructor finds the two buttons
 * and the year and month wheels by id, and unbind sets them back to null. Every lookup is
 * required, so the layout must provide all four views with matching types.
 */
package com.dorrivik.bdshshop.ui.fragment.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.dorrivik.bdshshop.R;

public class SelectMonthDialog_ViewBinding implements Unbinder {
  private SelectMonthDialog target;

  @UiThread
  public SelectMonthDialog_ViewBinding(SelectMonthDialog target, View source) {
    this.target = target;

    // Views come from the source passed in, which is the dialog's inflated layout.
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    target.wheelViewYear = Utils.findRequiredViewAsType(source, R.id.wheelViewYear, "field 'wheelViewYear'", WheelView.class);
    target.wheelViewMonth = Utils.findRequiredViewAsType(source, R.id.wheelViewMonth, "field 'wheelViewMonth'", WheelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMonthDialog target = this.target;
    // Once target is cleared, calling unbind again throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvConfirm = null;
    target.wheelViewYear = null;
    target.wheelViewMonth = null;
  }
}
