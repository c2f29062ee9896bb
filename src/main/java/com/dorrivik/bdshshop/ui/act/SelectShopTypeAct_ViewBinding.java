/*
 * Binds the two choice TextViews of a SelectShopTypeAct by id and clears them in unbind. A lookup
 * throws if either id is missing or has another view type, and a second unbind throws because the
 * target is already null.
 */
package com.dorrivik.bdshshop.ui.act;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.bdshshop.R;

public class SelectShopTypeAct_ViewBinding implements Unbinder {
  private SelectShopTypeAct target;

  @UiThread
  public SelectShopTypeAct_ViewBinding(SelectShopTypeAct target) {
    // Uses the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectShopTypeAct_ViewBinding(SelectShopTypeAct target, View source) {
    this.target = target;

    target.tvDs = Utils.findRequiredViewAsType(source, R.id.tvDs, "field 'tvDs'", TextView.class);
    target.tvWm = Utils.findRequiredViewAsType(source, R.id.tvWm, "field 'tvWm'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectShopTypeAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDs = null;
    target.tvWm = null;
  }
}
