/*
 * Binds ShopInfoFra's ten views: the constructor finds each required view by id in the given root
 * and assigns it to the target's matching field, and unbind sets every one of them back to null.
 */
package com.dorrivik.bdshshop.ui.fragment.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.bdshshop.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ShopInfoFra_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fragment; null once unbound.
   */
  private ShopInfoFra target;

  @UiThread
  public ShopInfoFra_ViewBinding(ShopInfoFra target, View source) {
    this.target = target;

    // The logo must be a RoundedImageView in the layout, because the lookup checks the view's
    // class and otherwise throws an exception naming ivLogo.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", RoundedImageView.class);
    target.tvshopname = Utils.findRequiredViewAsType(source, R.id.tvshopname, "field 'tvshopname'", TextView.class);
    target.tvname = Utils.findRequiredViewAsType(source, R.id.tvname, "field 'tvname'", TextView.class);
    target.tvcontactPhone = Utils.findRequiredViewAsType(source, R.id.tvcontactPhone, "field 'tvcontactPhone'", TextView.class);
    target.tvprovince = Utils.findRequiredViewAsType(source, R.id.tvprovince, "field 'tvprovince'", TextView.class);
    target.tvaddress = Utils.findRequiredViewAsType(source, R.id.tvaddress, "field 'tvaddress'", TextView.class);
    target.ividcardPositive = Utils.findRequiredViewAsType(source, R.id.ividcardPositive, "field 'ividcardPositive'", ImageView.class);
    target.ividcardReverse = Utils.findRequiredViewAsType(source, R.id.ividcardReverse, "field 'ividcardReverse'", ImageView.class);
    target.ivbusinessLicense = Utils.findRequiredViewAsType(source, R.id.ivbusinessLicense, "field 'ivbusinessLicense'", ImageView.class);
    target.ivbusinessPhoto = Utils.findRequiredViewAsType(source, R.id.ivbusinessPhoto, "field 'ivbusinessPhoto'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopInfoFra target = this.target;
    // A second unbind on the same instance throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the views of the released layout.
    target.ivLogo = null;
    target.tvshopname = null;
    target.tvname = null;
    target.tvcontactPhone = null;
    target.tvprovince = null;
    target.tvaddress = null;
    target.ividcardPositive = null;
    target.ividcardReverse = null;
    target.ivbusinessLicense = null;
    target.ivbusinessPhoto = null;
  }
}
