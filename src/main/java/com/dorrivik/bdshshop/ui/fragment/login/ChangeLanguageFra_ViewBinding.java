/*
 * ButterKnife binding for ChangeLanguageFra. The constructor finds the three check icons in the
 * inflated view and assigns them to the fragment's fields, and unbind clears those fields again.
 */
package com.dorrivik.bdshshop.ui.fragment.login;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.bdshshop.R;

public class ChangeLanguageFra_ViewBinding implements Unbinder {
  private ChangeLanguageFra target;

  public ChangeLanguageFra_ViewBinding(ChangeLanguageFra target, View source) {
    this.target = target;

    target.ivZy = Utils.findRequiredViewAsType(source, R.id.ivZy, "field 'ivZy'", ImageView.class);
    target.ivZw = Utils.findRequiredViewAsType(source, R.id.ivZw, "field 'ivZw'", ImageView.class);
    target.ivYw = Utils.findRequiredViewAsType(source, R.id.ivYw, "field 'ivYw'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChangeLanguageFra target = this.target;
    // target is set to null on the first unbind, so any later call fails here instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivZy = null;
    target.ivZw = null;
    target.ivYw = null;
  }
}
