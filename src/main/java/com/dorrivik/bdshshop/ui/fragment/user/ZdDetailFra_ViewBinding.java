/*
 * Looks up the four text views of ZdDetailFra by id in the given root view and assigns them to its
 * fields, failing at once if an id is missing or a view has a different class. unbind clears them
 * again.
 */
package com.dorrivik.bdshshop.ui.fragment.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.bdshshop.R;

public class ZdDetailFra_ViewBinding implements Unbinder {
  private ZdDetailFra target;

  public ZdDetailFra_ViewBinding(ZdDetailFra target, View source) {
    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvAdtime = Utils.findRequiredViewAsType(source, R.id.tvAdtime, "field 'tvAdtime'", TextView.class);
    target.tvObjid = Utils.findRequiredViewAsType(source, R.id.tvObjid, "field 'tvObjid'", TextView.class);
  }

  @Override
  public void unbind() {
    ZdDetailFra target = this.target;
    // Clearing target first makes any second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvTitle = null;
    target.tvAdtime = null;
    target.tvObjid = null;
  }
}
