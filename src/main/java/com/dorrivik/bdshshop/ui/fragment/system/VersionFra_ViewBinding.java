/*
 * Looks up three required text views in the given root view and assigns them to the target's
 * fields, then clears those fields and its own target reference when unbind is called.
 */
package com.dorrivik.bdshshop.ui.fragment.system;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.bdshshop.R;

public class VersionFra_ViewBinding implements Unbinder {
  private VersionFra target;

  public VersionFra_ViewBinding(VersionFra target, View source) {
    this.target = target;

    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    target.tvVersionCode = Utils.findRequiredViewAsType(source, R.id.tvVersionCode, "field 'tvVersionCode'", TextView.class);
    target.tvUpDate = Utils.findRequiredViewAsType(source, R.id.tvUpDate, "field 'tvUpDate'", TextView.class);
  }

  @Override
  public void unbind() {
    VersionFra target = this.target;
    // A second unbind call finds the target already nulled and fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHint = null;
    target.tvVersionCode = null;
    target.tvUpDate = null;
  }
}
