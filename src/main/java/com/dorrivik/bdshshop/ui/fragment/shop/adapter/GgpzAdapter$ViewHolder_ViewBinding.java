/*
 * Fills the six view fields of a GgpzAdapter.ViewHolder from its item view and clears them on
 * unbind. Each lookup goes through findRequiredViewAsType, which fails with the named field when
 * the id is absent or the view has another type. A second unbind throws because target is already
 * null.
 */
package com.dorrivik.bdshshop.ui.fragment.shop.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.bdshshop.R;

public class GgpzAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GgpzAdapter.ViewHolder target;

  public GgpzAdapter$ViewHolder_ViewBinding(GgpzAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvSkuName = Utils.findRequiredViewAsType(source, R.id.tvSkuName, "field 'tvSkuName'", TextView.class);
    target.ivThumbnail = Utils.findRequiredViewAsType(source, R.id.ivThumbnail, "field 'ivThumbnail'", ImageView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", EditText.class);
    target.etStock = Utils.findRequiredViewAsType(source, R.id.etStock, "field 'etStock'", EditText.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.etWeight, "field 'etWeight'", EditText.class);
    target.etSales = Utils.findRequiredViewAsType(source, R.id.etSales, "field 'etSales'", EditText.class);
  }

  @Override
  public void unbind() {
    GgpzAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the check above.
    this.target = null;

    target.tvSkuName = null;
    target.ivThumbnail = null;
    target.etPrice = null;
    target.etStock = null;
    target.etWeight = null;
    target.etSales = null;
  }
}
