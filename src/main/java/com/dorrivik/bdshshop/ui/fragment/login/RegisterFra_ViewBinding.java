/*
 * Connects a RegisterFra to its layout: the constructor finds nine views by id in the given root
 * view and stores them in the fragment's fields, and unbind releases them again. Binding has to
 * happen before the fragment touches those fields, and unbind may be called only once on each
 * binding object.
 */
package com.dorrivik.bdshshop.ui.fragment.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.bdshshop.R;

public class RegisterFra_ViewBinding implements Unbinder {
  private RegisterFra target;

  /**
   * Each lookup fails when its id is absent from source or the view is not of the stated class,
   * and the quoted field name is what that failure reports.
   */
  public RegisterFra_ViewBinding(RegisterFra target, View source) {
    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.etPsw, "field 'etPsw'", EditText.class);
    target.cbCheckPass = Utils.findRequiredViewAsType(source, R.id.cb_check_pass, "field 'cbCheckPass'", CheckBox.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tvRegister, "field 'tvRegister'", TextView.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cbAgree, "field 'cbAgree'", CheckBox.class);
    target.tvXy = Utils.findRequiredViewAsType(source, R.id.tvXy, "field 'tvXy'", TextView.class);
    target.tvZc = Utils.findRequiredViewAsType(source, R.id.tvZc, "field 'tvZc'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterFra target = this.target;
    // A second unbind throws here, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field means the fragment no longer holds references to these views after
    // unbind.
    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.etPsw = null;
    target.cbCheckPass = null;
    target.tvRegister = null;
    target.cbAgree = null;
    target.tvXy = null;
    target.tvZc = null;
  }
}
