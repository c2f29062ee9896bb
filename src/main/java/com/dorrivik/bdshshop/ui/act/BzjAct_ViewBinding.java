/*
 * Wires BzjAct's three view fields by id, searching from the window's decor view unless a root
 * view is given. unbind nulls those fields and clears its own target, so a second call throws
 * rather than acting twice.
 */
package com.dorrivik.bdshshop.ui.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.bdshshop.R;

public class BzjAct_ViewBinding implements Unbinder {
  private BzjAct target;

  public BzjAct_ViewBinding(BzjAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public BzjAct_ViewBinding(BzjAct target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tvBottom, "field 'tvBottom'", TextView.class);
  }

  @Override
  public void unbind() {
    BzjAct target = this.target;
    // Clearing target before nulling the fields is what makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvMoney = null;
    target.tvBottom = null;
  }
}
