/*
 * Binds sixteen views of the check-in screen into the fields of a SignAct: the back icon, seven
 * day tiles, seven reward labels and a content text. unbind sets them all back to null. SignAct's
 * listeners and network callbacks read these fields, so the fields hold views only between
 * construction of this binding and unbind.
 */
package com.dorrivik.bdshshop.ui.act;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.bdshshop.R;

public class SignAct_ViewBinding implements Unbinder {
  private SignAct target;

  /**
   * Searches the whole window through the activity's decor view, so the content view must be set
   * first.
   */
  public SignAct_ViewBinding(SignAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignAct_ViewBinding(SignAct target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing or has the wrong view type, so binding fails at
    // once instead of leaving a null field for SignAct to hit later.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.flDay1 = Utils.findRequiredViewAsType(source, R.id.flDay1, "field 'flDay1'", FrameLayout.class);
    target.flDay2 = Utils.findRequiredViewAsType(source, R.id.flDay2, "field 'flDay2'", FrameLayout.class);
    target.flDay3 = Utils.findRequiredViewAsType(source, R.id.flDay3, "field 'flDay3'", FrameLayout.class);
    target.flDay4 = Utils.findRequiredViewAsType(source, R.id.flDay4, "field 'flDay4'", FrameLayout.class);
    target.flDay5 = Utils.findRequiredViewAsType(source, R.id.flDay5, "field 'flDay5'", FrameLayout.class);
    target.flDay6 = Utils.findRequiredViewAsType(source, R.id.flDay6, "field 'flDay6'", FrameLayout.class);
    target.flDay7 = Utils.findRequiredViewAsType(source, R.id.flDay7, "field 'flDay7'", FrameLayout.class);
    target.tvIntegral1 = Utils.findRequiredViewAsType(source, R.id.tvIntegral1, "field 'tvIntegral1'", TextView.class);
    target.tvIntegral2 = Utils.findRequiredViewAsType(source, R.id.tvIntegral2, "field 'tvIntegral2'", TextView.class);
    target.tvIntegral3 = Utils.findRequiredViewAsType(source, R.id.tvIntegral3, "field 'tvIntegral3'", TextView.class);
    target.tvIntegral4 = Utils.findRequiredViewAsType(source, R.id.tvIntegral4, "field 'tvIntegral4'", TextView.class);
    target.tvIntegral5 = Utils.findRequiredViewAsType(source, R.id.tvIntegral5, "field 'tvIntegral5'", TextView.class);
    target.tvIntegral6 = Utils.findRequiredViewAsType(source, R.id.tvIntegral6, "field 'tvIntegral6'", TextView.class);
    target.tvIntegral7 = Utils.findRequiredViewAsType(source, R.id.tvIntegral7, "field 'tvIntegral7'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    SignAct target = this.target;
    // Unbinding twice throws, because the target reference is cleared first and the second call
    // then finds null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any SignAct code that touches these fields, such as a network callback
    // that arrives late, sees null.
    target.ivBack = null;
    target.flDay1 = null;
    target.flDay2 = null;
    target.flDay3 = null;
    target.flDay4 = null;
    target.flDay5 = null;
    target.flDay6 = null;
    target.flDay7 = null;
    target.tvIntegral1 = null;
    target.tvIntegral2 = null;
    target.tvIntegral3 = null;
    target.tvIntegral4 = null;
    target.tvIntegral5 = null;
    target.tvIntegral6 = null;
    target.tvIntegral7 = null;
    target.tvContent = null;
  }
}
