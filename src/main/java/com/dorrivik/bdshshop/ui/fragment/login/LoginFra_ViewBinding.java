/*
 * Binds the login screen's views to LoginFra's fields and clears them again. The constructor looks
 * up each view by id in the inflated source view and casts it to the field's type, failing on a
 * missing id or a wrong view type. unbind nulls the same fields so the fragment holds no views
 * once its view is gone. Each binding may be unbound only once.
 */
package com.dorrivik.bdshshop.ui.fragment.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.bdshshop.R;

public class LoginFra_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what marks the binding as cleared.
   */
  private LoginFra target;

  public LoginFra_ViewBinding(LoginFra target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws, quoting the field name given here, if the id is absent
    // from source or the view is not of the given class.
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cbAgree, "field 'cbAgree'", CheckBox.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", EditText.class);
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.etPsw, "field 'etPsw'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    target.rbCode = Utils.findRequiredViewAsType(source, R.id.rbCode, "field 'rbCode'", RadioButton.class);
    target.rbPsw = Utils.findRequiredViewAsType(source, R.id.rbPsw, "field 'rbPsw'", RadioButton.class);
    target.rgLoginType = Utils.findRequiredViewAsType(source, R.id.rgLoginType, "field 'rgLoginType'", RadioGroup.class);
    target.llLoginType = Utils.findRequiredViewAsType(source, R.id.llLoginType, "field 'llLoginType'", LinearLayout.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.llCode, "field 'llCode'", LinearLayout.class);
    target.llPsw = Utils.findRequiredViewAsType(source, R.id.llPsw, "field 'llPsw'", LinearLayout.class);
    target.tvYhxy = Utils.findRequiredViewAsType(source, R.id.tvYhxy, "field 'tvYhxy'", TextView.class);
    target.tvYszc = Utils.findRequiredViewAsType(source, R.id.tvYszc, "field 'tvYszc'", TextView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    target.tvForgetPsw = Utils.findRequiredViewAsType(source, R.id.tvForgetPsw, "field 'tvForgetPsw'", TextView.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tvRegister, "field 'tvRegister'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoginFra target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the check above catches any later call.
    this.target = null;

    // Every field set in the constructor is nulled here. A newly bound field needs a line in both
    // places, or the fragment keeps a reference to the old view.
    target.cbAgree = null;
    target.etAccount = null;
    target.etPsw = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.rbCode = null;
    target.rbPsw = null;
    target.rgLoginType = null;
    target.llLoginType = null;
    target.llCode = null;
    target.llPsw = null;
    target.tvYhxy = null;
    target.tvYszc = null;
    target.tvLogin = null;
    target.tvForgetPsw = null;
    target.tvRegister = null;
    target.ivLogo = null;
  }
}
