/*
 * Binds SjtgFra's eight @BindView fields (balance label, action buttons, tab layout and pager) to
 * views in the inflated root, and clears them on unbind. The constructor runs from
 * ButterKnife.bind in SjtgFra.onCreateView, and the object it returns is the one unbound in
 * onDestroy.
 */
package com.dorrivik.bdshshop.ui.fragment.extension;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorrivik.bdshshop.R;

public class SjtgFra_ViewBinding implements Unbinder {
  private SjtgFra target;

  public SjtgFra_ViewBinding(SjtgFra target, View source) {
    this.target = target;

    // Every view is required and type-checked: a missing id or the wrong view class stops binding
    // with an exception, so the layout must contain all eight.
    target.tvRuler = Utils.findRequiredViewAsType(source, R.id.tvRuler, "field 'tvRuler'", TextView.class);
    target.tvRealization = Utils.findRequiredViewAsType(source, R.id.tvRealization, "field 'tvRealization'", TextView.class);
    target.tvExtensionMoney = Utils.findRequiredViewAsType(source, R.id.tvExtensionMoney, "field 'tvExtensionMoney'", TextView.class);
    target.btExchangeIntegral = Utils.findRequiredViewAsType(source, R.id.btExchangeIntegral, "field 'btExchangeIntegral'", TextView.class);
    target.btJoinExtension = Utils.findRequiredViewAsType(source, R.id.btJoinExtension, "field 'btJoinExtension'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.btMyFollow = Utils.findRequiredViewAsType(source, R.id.btMyFollow, "field 'btMyFollow'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SjtgFra target = this.target;
    // Clearing target first makes a second unbind fail rather than null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRuler = null;
    target.tvRealization = null;
    target.tvExtensionMoney = null;
    target.btExchangeIntegral = null;
    target.btJoinExtension = null;
    target.tabLayout = null;
    target.btMyFollow = null;
    target.viewPager = null;
  }
}
