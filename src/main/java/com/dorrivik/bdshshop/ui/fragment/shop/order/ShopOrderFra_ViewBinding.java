/*
 * Binds ShopOrderFra's tab strip, date-filter frame and pager to their ids in the given view,
 * failing on any missing or mistyped view. On unbind it clears the three fields and its own target
 * reference.
 */
package com.dorrivik.bdshshop.ui.fragment.shop.order;

import android.view.View;
import android.widget.FrameLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.bdshshop.R;
import com.flyco.tablayout.SlidingTabLayout;

public class ShopOrderFra_ViewBinding implements Unbinder {
  private ShopOrderFra target;

  public ShopOrderFra_ViewBinding(ShopOrderFra target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.flSearch = Utils.findRequiredViewAsType(source, R.id.flSearch, "field 'flSearch'", FrameLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ShopOrderFra target = this.target;
    // A null target means unbind already ran, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.flSearch = null;
    target.viewPager = null;
  }
}
