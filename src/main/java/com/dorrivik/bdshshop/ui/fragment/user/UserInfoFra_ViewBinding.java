/*
 * Binds UserInfoFra's view fields to its layout's views, and unbinds them. The constructor
 * resolves eight ids from the source view, covering the avatar, the head row, the nickname field,
 * both radio buttons, their group, the birthday text and the birthday row, and assigns each typed
 * view to the target. unbind nulls all eight fields and clears the target so that later view
 * access does not reach a discarded layout.
 */
package com.dorrivik.bdshshop.ui.fragment.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.bdshshop.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoFra_ViewBinding implements Unbinder {
  private UserInfoFra target;

  /**
   * Each lookup fails, naming the field, if the id is missing or the view's class differs from the
   * requested one.
   */
  public UserInfoFra_ViewBinding(UserInfoFra target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", CircleImageView.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.llHead, "field 'llHead'", LinearLayout.class);
    target.etnickname = Utils.findRequiredViewAsType(source, R.id.etnickname, "field 'etnickname'", EditText.class);
    target.rbNan = Utils.findRequiredViewAsType(source, R.id.rbNan, "field 'rbNan'", RadioButton.class);
    target.rbNv = Utils.findRequiredViewAsType(source, R.id.rbNv, "field 'rbNv'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.tvBrithday = Utils.findRequiredViewAsType(source, R.id.tvBrithday, "field 'tvBrithday'", TextView.class);
    target.llBirthday = Utils.findRequiredViewAsType(source, R.id.llBirthday, "field 'llBirthday'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserInfoFra target = this.target;
    // unbind may succeed only once, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.llHead = null;
    target.etnickname = null;
    target.rbNan = null;
    target.rbNv = null;
    target.radioGroup = null;
    target.tvBrithday = null;
    target.llBirthday = null;
  }
}
