/*
 * Fills the four view fields of the target from the source layout, failing if any id is absent or
 * of the wrong type, and nulls them on unbind.
 */
package com.dorrivik.bdshshop.ui.fragment.system;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.bdshshop.R;

public class YzsfFra_ViewBinding implements Unbinder {
  private YzsfFra target;

  public YzsfFra_ViewBinding(YzsfFra target, View source) {
    this.target = target;

    // Each lookup passes a field description that is used in the exception text when the view is
    // missing.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    YzsfFra target = this.target;
    // Calling unbind twice throws, because the first call clears the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCode = null;
    target.tvGetCode = null;
    target.tvNext = null;
    target.etPhone = null;
  }
}
