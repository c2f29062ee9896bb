/*
 * Connects AboutUsFra's view fields to the views of an inflated layout and clears them again. The
 * constructor looks each id up under the given root view and casts it to the field's type. unbind
 * nulls the same fields so the fragment stops holding the views.
 */
package com.dorrivik.bdshshop.ui.fragment.system;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.bdshshop.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class AboutUsFra_ViewBinding implements Unbinder {
  private AboutUsFra target;

  public AboutUsFra_ViewBinding(AboutUsFra target, View source) {
    this.target = target;

    // Every lookup is required: an id missing from the layout, or a view of a different type,
    // throws here with the quoted field name in the message.
    target.tvYhxy = Utils.findRequiredViewAsType(source, R.id.tvYhxy, "field 'tvYhxy'", TextView.class);
    target.tvYszc = Utils.findRequiredViewAsType(source, R.id.tvYszc, "field 'tvYszc'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.llPhone, "field 'llPhone'", LinearLayout.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    AboutUsFra target = this.target;
    // unbind works once. It clears target first, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYhxy = null;
    target.tvYszc = null;
    target.tvPhone = null;
    target.llPhone = null;
    target.tvEmail = null;
    target.tvAddress = null;
    target.ivLogo = null;
  }
}
