/*
 * Binds OrderEvaluateListFra's logo image, shop-name text and recycler from the inflated view,
 * each required to have its stated type. unbind nulls those three fields and throws if the binding
 * was already cleared.
 */
package com.dorrivik.bdshshop.ui.fragment.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.bdshshop.R;

public class OrderEvaluateListFra_ViewBinding implements Unbinder {
  private OrderEvaluateListFra target;

  public OrderEvaluateListFra_ViewBinding(OrderEvaluateListFra target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws here, and the message names the field.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tvShopName, "field 'tvShopName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderEvaluateListFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvShopName = null;
    target.recyclerView = null;
  }
}
