/*
 * Fills tabLayout and viewPager of JfGoodsFra from the inflated view, finding each by id and
 * casting it, and fails when a view is absent. unbind clears the target reference and then both
 * fields, so a second call throws IllegalStateException.
 */
package com.dorrivik.bdshshop.ui.fragment.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorrivik.bdshshop.R;

public class JfGoodsFra_ViewBinding implements Unbinder {
    private JfGoodsFra target;

    @UiThread
    public JfGoodsFra_ViewBinding(JfGoodsFra target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JfGoodsFra target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields so the check above rejects any later call.
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}
