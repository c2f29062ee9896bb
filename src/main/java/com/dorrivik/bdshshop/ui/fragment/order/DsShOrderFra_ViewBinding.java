/*
 * Assigns DsShOrderFra's tabLayout and viewPager from the given root view and sets them back to
 * null in unbind.
 */
package com.dorrivik.bdshshop.ui.fragment.order;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorrivik.bdshshop.R;

public class DsShOrderFra_ViewBinding implements Unbinder {
  private DsShOrderFra target;

  public DsShOrderFra_ViewBinding(DsShOrderFra target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw, so both views must exist in
    // the layout.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DsShOrderFra target = this.target;
    // Calling unbind a second time throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
