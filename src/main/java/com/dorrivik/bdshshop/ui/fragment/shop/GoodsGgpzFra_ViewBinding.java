/*
 * Binds GoodsGgpzFra's list and save button by id and nulls them on unbind. A missing view or a
 * view of the wrong type makes the constructor throw. A second unbind throws because target is
 * cleared first.
 */
package com.dorrivik.bdshshop.ui.fragment.shop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.bdshshop.R;

public class GoodsGgpzFra_ViewBinding implements Unbinder {
  private GoodsGgpzFra target;

  @UiThread
  public GoodsGgpzFra_ViewBinding(GoodsGgpzFra target, View source) {
    this.target = target;

    target.rvGg = Utils.findRequiredViewAsType(source, R.id.rvGg, "field 'rvGg'", RecyclerView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsGgpzFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binder works only once.
    this.target = null;

    target.rvGg = null;
    target.tvSave = null;
  }
}
