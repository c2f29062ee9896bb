/*
 * Looks up ChangePswFra's three password fields and its confirm button by id, failing at once if
 * the layout lacks one or gives it another type. unbind nulls them and can run only once.
 */
package com.dorrivik.bdshshop.ui.fragment.system;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.bdshshop.R;

public class ChangePswFra_ViewBinding implements Unbinder {
  private ChangePswFra target;

  public ChangePswFra_ViewBinding(ChangePswFra target, View source) {
    this.target = target;

    target.etPsw = Utils.findRequiredViewAsType(source, R.id.etPsw, "field 'etPsw'", EditText.class);
    target.etNewPsw = Utils.findRequiredViewAsType(source, R.id.etNewPsw, "field 'etNewPsw'", EditText.class);
    target.etNewPsw2 = Utils.findRequiredViewAsType(source, R.id.etNewPsw2, "field 'etNewPsw2'", EditText.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangePswFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing the fields makes the null check above catch any repeated
    // unbind.
    this.target = null;

    target.etPsw = null;
    target.etNewPsw = null;
    target.etNewPsw2 = null;
    target.tvConfirm = null;
  }
}
