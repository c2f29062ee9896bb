/*
 * Connects WmShOrderFra's tab strip and pager to its fields and clears them on unbind. A missing
 * or mistyped view makes the constructor throw.
 */
package com.dorrivik.bdshshop.ui.fragment.order;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorrivik.bdshshop.R;

public class WmShOrderFra_ViewBinding implements Unbinder {
  private WmShOrderFra target;

  public WmShOrderFra_ViewBinding(WmShOrderFra target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    WmShOrderFra target = this.target;
    // A second unbind() throws, because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
