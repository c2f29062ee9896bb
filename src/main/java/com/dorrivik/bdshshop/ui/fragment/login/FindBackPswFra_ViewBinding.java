/*
 * ButterKnife binding for FindBackPswFra. The constructor finds eight views by id and stores them
 * in the fragment's fields: the phone and code inputs, the two password fields, their two masking
 * check boxes, and the get-code and submit views. unbind sets all eight fields back to null.
 */
package com.dorrivik.bdshshop.ui.fragment.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.bdshshop.R;

public class FindBackPswFra_ViewBinding implements Unbinder {
  private FindBackPswFra target;

  public FindBackPswFra_ViewBinding(FindBackPswFra target, View source) {
    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.etPsw, "field 'etPsw'", EditText.class);
    // The layout id uses underscores (cb_check_pass) while the field is named cbCheckPass. The
    // string argument names the field in the error raised when the view is missing or has the
    // wrong type.
    target.cbCheckPass = Utils.findRequiredViewAsType(source, R.id.cb_check_pass, "field 'cbCheckPass'", CheckBox.class);
    target.etPsw2 = Utils.findRequiredViewAsType(source, R.id.etPsw2, "field 'etPsw2'", EditText.class);
    target.cbCheckPass2 = Utils.findRequiredViewAsType(source, R.id.cb_check_pass2, "field 'cbCheckPass2'", CheckBox.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    FindBackPswFra target = this.target;
    // Guards against a second unbind. target is cleared before the fields, so a repeated call
    // fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.etPsw = null;
    target.cbCheckPass = null;
    target.etPsw2 = null;
    target.cbCheckPass2 = null;
    target.tvSubmit = null;
  }
}
