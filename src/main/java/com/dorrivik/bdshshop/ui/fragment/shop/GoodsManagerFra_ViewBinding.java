/*
 * Binds GoodsManagerFra's tab strip, pager and keyword box from the layout by id, and nulls them
 * on unbind. Butter Knife throws from the constructor if a view is missing or has another type.
 * Because target is cleared before the fields, calling unbind a second time throws
 * IllegalStateException.
 */
package com.dorrivik.bdshshop.ui.fragment.shop;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorrivik.bdshshop.R;

public class GoodsManagerFra_ViewBinding implements Unbinder {
  private GoodsManagerFra target;

  @UiThread
  public GoodsManagerFra_ViewBinding(GoodsManagerFra target, View source) {
    this.target = target;

    // The quoted field name appears only in the error if this lookup fails.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.etKeywords = Utils.findRequiredViewAsType(source, R.id.etKeywords, "field 'etKeywords'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsManagerFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.etKeywords = null;
  }
}
