/*
 * Binds ShopDetailAct's header, toolbar, tab strip and pager fields to views found by id under a
 * root view, and clears them in unbind. The one-argument constructor uses the activity's window
 * decor view as that root, so the layout must already be set. Each lookup throws when an id is
 * missing or its view is not the given class, so layout changes show up at bind time. unbind nulls
 * the target reference first, so a repeated call throws, then clears each bound field.
 */
package com.dorrivik.bdshshop.ui.act;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.ui.view.ShopToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShopDetailAct_ViewBinding implements Unbinder {
  private ShopDetailAct target;

  @UiThread
  public ShopDetailAct_ViewBinding(ShopDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailAct_ViewBinding(ShopDetailAct target, View source) {
    this.target = target;

    // ivShopLogo and toolbar must be a CircleImageView and a ShopToolbar in the layout, not just
    // any ImageView or view.
    target.ivShopLogo = Utils.findRequiredViewAsType(source, R.id.ivShopLogo, "field 'ivShopLogo'", CircleImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tvShopName, "field 'tvShopName'", TextView.class);
    target.tvAttend = Utils.findRequiredViewAsType(source, R.id.tvAttend, "field 'tvAttend'", TextView.class);
    target.llShopInfo = Utils.findRequiredViewAsType(source, R.id.llShopInfo, "field 'llShopInfo'", LinearLayout.class);
    target.tvShopFensi = Utils.findRequiredViewAsType(source, R.id.tvShopFensi, "field 'tvShopFensi'", TextView.class);
    target.tvShopHaoping = Utils.findRequiredViewAsType(source, R.id.tvShopHaoping, "field 'tvShopHaoping'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ShopToolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ShopDetailAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShopLogo = null;
    target.tvShopName = null;
    target.tvAttend = null;
    target.llShopInfo = null;
    target.tvShopFensi = null;
    target.tvShopHaoping = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
