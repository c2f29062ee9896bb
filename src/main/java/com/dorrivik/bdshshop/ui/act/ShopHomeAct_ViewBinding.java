/*
 * Binds the twenty-five dashboard views into the matching fields of a ShopHomeAct and clears them
 * again on unbind. ButterKnife.bind(this) in the activity's onCreate builds this binding through
 * the one-argument constructor. That constructor searches the window's decor view, so it relies on
 * setContentView having run first, which ShopHomeAct does. Each field is assigned once on
 * construction and set to null once on unbind.
 */
package com.dorrivik.bdshshop.ui.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.bdshshop.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShopHomeAct_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null afterwards, marking the binding as cleared.
   */
  private ShopHomeAct target;

  public ShopHomeAct_ViewBinding(ShopHomeAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException naming the field if its ID is missing under source or
   * the view has another class. The lookups do not depend on each other, but a failure leaves the
   * fields assigned before it set.
   */
  public ShopHomeAct_ViewBinding(ShopHomeAct target, View source) {
    this.target = target;

    target.ivShopLogo = Utils.findRequiredViewAsType(source, R.id.ivShopLogo, "field 'ivShopLogo'", CircleImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tvShopName, "field 'tvShopName'", TextView.class);
    target.tvShopPhone = Utils.findRequiredViewAsType(source, R.id.tvShopPhone, "field 'tvShopPhone'", TextView.class);
    target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.llUserInfo, "field 'llUserInfo'", LinearLayout.class);
    target.tvShopFensi = Utils.findRequiredViewAsType(source, R.id.tvShopFensi, "field 'tvShopFensi'", TextView.class);
    target.tvShopHaoping = Utils.findRequiredViewAsType(source, R.id.tvShopHaoping, "field 'tvShopHaoping'", TextView.class);
    target.tvShopXiaoliang = Utils.findRequiredViewAsType(source, R.id.tvShopXiaoliang, "field 'tvShopXiaoliang'", TextView.class);
    target.tvQb = Utils.findRequiredViewAsType(source, R.id.tvQb, "field 'tvQb'", TextView.class);
    target.tvShouruJinri = Utils.findRequiredViewAsType(source, R.id.tvShouruJinri, "field 'tvShouruJinri'", TextView.class);
    target.tvShouruDongjie = Utils.findRequiredViewAsType(source, R.id.tvShouruDongjie, "field 'tvShouruDongjie'", TextView.class);
    target.tvShouruSum = Utils.findRequiredViewAsType(source, R.id.tvShouruSum, "field 'tvShouruSum'", TextView.class);
    target.tvGoodsManager = Utils.findRequiredViewAsType(source, R.id.tvGoodsManager, "field 'tvGoodsManager'", TextView.class);
    target.tvAddGoods = Utils.findRequiredViewAsType(source, R.id.tvAddGoods, "field 'tvAddGoods'", TextView.class);
    target.tvSppj = Utils.findRequiredViewAsType(source, R.id.tvSppj, "field 'tvSppj'", TextView.class);
    target.tvDfh = Utils.findRequiredViewAsType(source, R.id.tvDfh, "field 'tvDfh'", TextView.class);
    target.tvDaifahuo = Utils.findRequiredViewAsType(source, R.id.tvDaifahuo, "field 'tvDaifahuo'", TextView.class);
    target.tvDsh = Utils.findRequiredViewAsType(source, R.id.tvDsh, "field 'tvDsh'", TextView.class);
    target.tvDaishouhuo = Utils.findRequiredViewAsType(source, R.id.tvDaishouhuo, "field 'tvDaishouhuo'", TextView.class);
    target.tvAllOrder = Utils.findRequiredViewAsType(source, R.id.tvAllOrder, "field 'tvAllOrder'", TextView.class);
    target.tvDcl = Utils.findRequiredViewAsType(source, R.id.tvDcl, "field 'tvDcl'", TextView.class);
    target.tvDaichuli = Utils.findRequiredViewAsType(source, R.id.tvDaichuli, "field 'tvDaichuli'", TextView.class);
    target.tvJxz = Utils.findRequiredViewAsType(source, R.id.tvJxz, "field 'tvJxz'", TextView.class);
    target.tvJinxingzhong = Utils.findRequiredViewAsType(source, R.id.tvJinxingzhong, "field 'tvJinxingzhong'", TextView.class);
    target.tvYtk = Utils.findRequiredViewAsType(source, R.id.tvYtk, "field 'tvYtk'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShopHomeAct target = this.target;
    // A binding can be cleared only once; a second call throws here before anything changes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is dropped first, then each field it holds is cleared below.
    this.target = null;

    // Once these are null, any later callback that touches the views, such as teacherinfo's
    // success handler in ShopHomeAct, would hit a NullPointerException.
    target.ivShopLogo = null;
    target.tvShopName = null;
    target.tvShopPhone = null;
    target.llUserInfo = null;
    target.tvShopFensi = null;
    target.tvShopHaoping = null;
    target.tvShopXiaoliang = null;
    target.tvQb = null;
    target.tvShouruJinri = null;
    target.tvShouruDongjie = null;
    target.tvShouruSum = null;
    target.tvGoodsManager = null;
    target.tvAddGoods = null;
    target.tvSppj = null;
    target.tvDfh = null;
    target.tvDaifahuo = null;
    target.tvDsh = null;
    target.tvDaishouhuo = null;
    target.tvAllOrder = null;
    target.tvDcl = null;
    target.tvDaichuli = null;
    target.tvJxz = null;
    target.tvJinxingzhong = null;
    target.tvYtk = null;
    target.ivBack = null;
  }
}
