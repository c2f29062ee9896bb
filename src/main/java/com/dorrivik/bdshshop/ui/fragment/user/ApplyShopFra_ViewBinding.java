/*
 * Connects the shop-application form's fields to the views of its layout and releases them
 * afterwards. The constructor performs one required lookup per field under the given root, and
 * unbind reverses every assignment in the same order. A field added on one side must also be added
 * on the other.
 */
package com.dorrivik.bdshshop.ui.fragment.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.baselibrary.view.MyScrollView;
import com.dorrivik.bdshshop.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ApplyShopFra_ViewBinding implements Unbinder {
  /**
   * Holds the form only between construction and unbind. It is null afterwards, which doubles as
   * the cleared flag.
   */
  private ApplyShopFra target;

  /**
   * Any missing id or wrong view class throws in this constructor, and the lookups after it are
   * then not made.
   */
  public ApplyShopFra_ViewBinding(ApplyShopFra target, View source) {
    this.target = target;

    // The field scrollView maps to the id scroll_view, so a search for the field's name in the
    // layout will not find this id.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", MyScrollView.class);
    // The logo must be a RoundedImageView in the layout, not a plain ImageView, because the lookup
    // casts to the requested class.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", RoundedImageView.class);
    target.etshopname = Utils.findRequiredViewAsType(source, R.id.etshopname, "field 'etshopname'", EditText.class);
    target.etname = Utils.findRequiredViewAsType(source, R.id.etname, "field 'etname'", EditText.class);
    target.etphone = Utils.findRequiredViewAsType(source, R.id.etphone, "field 'etphone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    target.etpassword = Utils.findRequiredViewAsType(source, R.id.etpassword, "field 'etpassword'", EditText.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    target.ivAddress = Utils.findRequiredViewAsType(source, R.id.ivAddress, "field 'ivAddress'", ImageView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.ivCardZ = Utils.findRequiredViewAsType(source, R.id.ivCardZ, "field 'ivCardZ'", ImageView.class);
    target.ivCardF = Utils.findRequiredViewAsType(source, R.id.ivCardF, "field 'ivCardF'", ImageView.class);
    target.ivYyzz = Utils.findRequiredViewAsType(source, R.id.ivYyzz, "field 'ivYyzz'", ImageView.class);
    // The agreement box is bound as a CheckBox so its checked state can be read.
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cbAgree, "field 'cbAgree'", CheckBox.class);
    target.tvFwtk = Utils.findRequiredViewAsType(source, R.id.tvFwtk, "field 'tvFwtk'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.llShopType = Utils.findRequiredViewAsType(source, R.id.llShopType, "field 'llShopType'", LinearLayout.class);
    target.tvwaimaiType = Utils.findRequiredViewAsType(source, R.id.tvwaimaiType, "field 'tvwaimaiType'", TextView.class);
    target.tvsendType = Utils.findRequiredViewAsType(source, R.id.tvsendType, "field 'tvsendType'", TextView.class);
    target.etmemberCode = Utils.findRequiredViewAsType(source, R.id.etmemberCode, "field 'etmemberCode'", EditText.class);
  }

  @Override
  public void unbind() {
    ApplyShopFra target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the form's view fields are all null, so form code running after the view is
    // destroyed must not touch them.
    target.scrollView = null;
    target.ivLogo = null;
    target.etshopname = null;
    target.etname = null;
    target.etphone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.etpassword = null;
    target.tvArea = null;
    target.ivAddress = null;
    target.etAddress = null;
    target.ivCardZ = null;
    target.ivCardF = null;
    target.ivYyzz = null;
    target.cbAgree = null;
    target.tvFwtk = null;
    target.tvSubmit = null;
    target.llShopType = null;
    target.tvwaimaiType = null;
    target.tvsendType = null;
    target.etmemberCode = null;
  }
}
