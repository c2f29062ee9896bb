/*
 * Binds and releases the views of QuanZiFra: the constructor looks up each view in the inflated
 * root by id and stores it in the matching fragment field, and unbind clears those fields again.
 * Construction has to come before the fragment touches any bound field, and unbind may run only
 * once.
 */
package com.dorrivik.bdshshop.ui.fragment.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorrivik.bdshshop.R;

public class QuanZiFra_ViewBinding implements Unbinder {
  private QuanZiFra target;

  public QuanZiFra_ViewBinding(QuanZiFra target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is absent from the layout or
    // the view has another type, so a layout mismatch shows up at bind time.
    target.tvPush = Utils.findRequiredViewAsType(source, R.id.tvPush, "field 'tvPush'", TextView.class);
    target.rbQz = Utils.findRequiredViewAsType(source, R.id.rbQz, "field 'rbQz'", RadioButton.class);
    target.rbBs = Utils.findRequiredViewAsType(source, R.id.rbBs, "field 'rbBs'", RadioButton.class);
    target.rbZc = Utils.findRequiredViewAsType(source, R.id.rbZc, "field 'rbZc'", RadioButton.class);
    target.rbStq = Utils.findRequiredViewAsType(source, R.id.rbStq, "field 'rbStq'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.llQuanZi = Utils.findRequiredViewAsType(source, R.id.llQuanZi, "field 'llQuanZi'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QuanZiFra target = this.target;
    // A second unbind throws, since target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's hold on the views while the fragment object itself
    // lives on.
    target.tvPush = null;
    target.rbQz = null;
    target.rbBs = null;
    target.rbZc = null;
    target.rbStq = null;
    target.rg = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.llQuanZi = null;
    target.llNoData = null;
  }
}
