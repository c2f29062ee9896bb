/*
 * Sets JfOrderFra's tab strip and view pager from the inflated view, checking each by id and type.
 * unbind nulls both again and throws if the binding was already cleared.
 */
package com.dorrivik.bdshshop.ui.fragment.order;

import android.view.View;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.bdshshop.R;
import com.flyco.tablayout.SlidingTabLayout;

public class JfOrderFra_ViewBinding implements Unbinder {
  private JfOrderFra target;

  public JfOrderFra_ViewBinding(JfOrderFra target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    JfOrderFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any repeated unbind hit the check above.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
