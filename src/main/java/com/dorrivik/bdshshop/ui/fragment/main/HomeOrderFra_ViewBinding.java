/*
 * Assigns HomeOrderFra's tabLayout and viewPager from views found by id under a root view. unbind
 * nulls both fields and the target.
 */
package com.dorrivik.bdshshop.ui.fragment.main;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorrivik.bdshshop.R;

public class HomeOrderFra_ViewBinding implements Unbinder {
  private HomeOrderFra target;

  public HomeOrderFra_ViewBinding(HomeOrderFra target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HomeOrderFra target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
