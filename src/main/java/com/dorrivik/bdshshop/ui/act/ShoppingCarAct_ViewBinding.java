/*
 * Looks up ten views of the shopping cart screen by resource id inside a source view and stores
 * each one in the matching field of a ShoppingCarAct. unbind sets those fields back to null. The
 * binding keeps the target from construction until unbind, so each instance can be unbound only
 * once.
 */
package com.dorrivik.bdshshop.ui.act;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.bdshshop.R;

public class ShoppingCarAct_ViewBinding implements Unbinder {
  private ShoppingCarAct target;

  /**
   * Uses the activity's decor view as the search root, which covers every view in its window, so
   * the content view must already be set.
   */
  public ShoppingCarAct_ViewBinding(ShoppingCarAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingCarAct_ViewBinding(ShoppingCarAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is not in the source or the view has a different type, so a
    // layout missing any of these ids fails here at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cbAll, "field 'cbAll'", CheckBox.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tvBuy, "field 'tvBuy'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvManger = Utils.findRequiredViewAsType(source, R.id.tvManger, "field 'tvManger'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    ShoppingCarAct target = this.target;
    // A second unbind throws rather than passing silently, because the target reference is cleared
    // here before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.llNoData = null;
    target.cbAll = null;
    target.tvTotalPrice = null;
    target.tvBuy = null;
    target.ivBack = null;
    target.tvManger = null;
    target.tvDelete = null;
  }
}
