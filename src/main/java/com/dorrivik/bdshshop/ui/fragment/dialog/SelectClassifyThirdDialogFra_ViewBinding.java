/*
 * Binds SelectClassifyThirdDialogFra's fields to its inflated layout: the constructor looks up the
 * two buttons and three wheels by id and assigns them, and unbind sets them back to null.
 * findRequiredViewAsType fails when an id is missing or has another view type, so the layout must
 * contain all five.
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

public class SelectClassifyThirdDialogFra_ViewBinding implements Unbinder {
  private SelectClassifyThirdDialogFra target;

  @UiThread
  public SelectClassifyThirdDialogFra_ViewBinding(SelectClassifyThirdDialogFra target,
      View source) {
    this.target = target;

    // Ids are looked up in the view passed as source, which is the dialog's inflated layout.
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    target.wheelViewFirst = Utils.findRequiredViewAsType(source, R.id.wheelViewFirst, "field 'wheelViewFirst'", WheelView.class);
    target.wheelViewSecond = Utils.findRequiredViewAsType(source, R.id.wheelViewSecond, "field 'wheelViewSecond'", WheelView.class);
    target.wheelViewThird = Utils.findRequiredViewAsType(source, R.id.wheelViewThird, "field 'wheelViewThird'", WheelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectClassifyThirdDialogFra target = this.target;
    // Dropping the target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvConfirm = null;
    target.wheelViewFirst = null;
    target.wheelViewSecond = null;
    target.wheelViewThird = null;
  }
}
