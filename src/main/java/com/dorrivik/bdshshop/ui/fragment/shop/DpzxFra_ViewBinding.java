/*
 * Attaches the views of the DpzxFra layout to that fragment's fields by id and clears them in
 * unbind. The constructor looks up each of the eleven views under the given root view, and
 * ButterKnife's findRequiredViewAsType throws if one is missing or of the wrong type. unbind nulls
 * the same fields so the fragment no longer holds views after teardown. It can run only once per
 * binding.
 */
package com.dorrivik.bdshshop.ui.fragment.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.bdshshop.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class DpzxFra_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; its null state is how a repeated unbind is
   * detected.
   */
  private DpzxFra target;

  /**
   * source must be the inflated fra_dpzx root, because every required id is looked up beneath it.
   */
  public DpzxFra_ViewBinding(DpzxFra target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", RoundedImageView.class);
    target.llImage = Utils.findRequiredViewAsType(source, R.id.llImage, "field 'llImage'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    // tvPhone is bound as an EditText, matching the field's declared type in DpzxFra, even though
    // its name starts with tv.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", EditText.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.llPhone, "field 'llPhone'", LinearLayout.class);
    target.ivShopYignyezhizhao = Utils.findRequiredViewAsType(source, R.id.ivShopYignyezhizhao, "field 'ivShopYignyezhizhao'", ImageView.class);
    target.ivShopXuhezheng = Utils.findRequiredViewAsType(source, R.id.ivShopXuhezheng, "field 'ivShopXuhezheng'", ImageView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    DpzxFra target = this.target;
    // Calling unbind twice throws rather than nulling fields on a fragment that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, so the guard above catches any later call.
    this.target = null;

    target.ivImage = null;
    target.llImage = null;
    target.etName = null;
    target.tvCity = null;
    target.etAddress = null;
    target.ivLogo = null;
    target.tvPhone = null;
    target.llPhone = null;
    target.ivShopYignyezhizhao = null;
    target.ivShopXuhezheng = null;
    target.tvSubmit = null;
  }
}
