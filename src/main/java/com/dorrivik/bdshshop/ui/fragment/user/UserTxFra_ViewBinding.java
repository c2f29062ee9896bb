/*
 * Holds the UserTxFra it was built for and fills its eight view fields from the given root view by
 * id. Each field must exist in the layout with the given type. unbind sets all eight to null and
 * drops the target, and a second call throws IllegalStateException.
 */
package com.dorrivik.bdshshop.ui.fragment.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.bdshshop.R;

public class UserTxFra_ViewBinding implements Unbinder {
  private UserTxFra target;

  public UserTxFra_ViewBinding(UserTxFra target, View source) {
    this.target = target;

    // Every lookup uses findRequiredViewAsType, so a missing id or wrong view type fails here,
    // before the fragment's initView runs.
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tvAllMoney, "field 'tvAllMoney'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'etMoney'", EditText.class);
    target.tvNeedJf = Utils.findRequiredViewAsType(source, R.id.tvNeedJf, "field 'tvNeedJf'", TextView.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.etBankName, "field 'etBankName'", EditText.class);
    target.etBankNumber = Utils.findRequiredViewAsType(source, R.id.etBankNumber, "field 'etBankNumber'", EditText.class);
    target.etBankKaihuhang = Utils.findRequiredViewAsType(source, R.id.etBankKaihuhang, "field 'etBankKaihuhang'", EditText.class);
  }

  @Override
  public void unbind() {
    UserTxFra target = this.target;
    // A null target means unbind already ran, which this check reports as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the fragment from holding views after unbind.
    target.tvAllMoney = null;
    target.tvMoney = null;
    target.tvSubmit = null;
    target.etMoney = null;
    target.tvNeedJf = null;
    target.etBankName = null;
    target.etBankNumber = null;
    target.etBankKaihuhang = null;
  }
}
