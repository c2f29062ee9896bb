/*
 * Connects WmGoodsManagerFra's tabLayout, viewPager and etKeywords fields to the inflated layout
 * by id and clears them again in unbind. A missing or wrongly typed view makes
 * findRequiredViewAsType throw. A second unbind also throws, because target is cleared on the
 * first call.
 */
package com.dorrivik.bdshshop.ui.fragment.shop;

import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorrivik.bdshshop.R;

public class WmGoodsManagerFra_ViewBinding implements Unbinder {
  private WmGoodsManagerFra target;

  public WmGoodsManagerFra_ViewBinding(WmGoodsManagerFra target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.etKeywords = Utils.findRequiredViewAsType(source, R.id.etKeywords, "field 'etKeywords'", EditText.class);
  }

  @Override
  public void unbind() {
    WmGoodsManagerFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.etKeywords = null;
  }
}
