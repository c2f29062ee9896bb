/*
 * Looks up each bound view by id in the inflated layout and assigns it to the matching
 * HomeRecommendFra field. unbind clears those fields again and may be called only once per
 * binding.
 */
package com.dorrivik.bdshshop.ui.fragment.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.dorrivik.bdshshop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeRecommendFra_ViewBinding implements Unbinder {
  private HomeRecommendFra target;

  /**
   * Each lookup throws if the id is missing from source or the view has the wrong type, so the
   * layout must contain all nine views.
   */
  public HomeRecommendFra_ViewBinding(HomeRecommendFra target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.flPhb = Utils.findRequiredViewAsType(source, R.id.flPhb, "field 'flPhb'", FrameLayout.class);
    target.flJxfl = Utils.findRequiredViewAsType(source, R.id.flJxfl, "field 'flJxfl'", FrameLayout.class);
    target.tvChangeCnxh = Utils.findRequiredViewAsType(source, R.id.tvChangeCnxh, "field 'tvChangeCnxh'", TextView.class);
    target.rvCnxh = Utils.findRequiredViewAsType(source, R.id.rvCnxh, "field 'rvCnxh'", RecyclerView.class);
    target.tvChangeZjgx = Utils.findRequiredViewAsType(source, R.id.tvChangeZjgx, "field 'tvChangeZjgx'", TextView.class);
    target.rvZjgx = Utils.findRequiredViewAsType(source, R.id.rvZjgx, "field 'rvZjgx'", RecyclerView.class);
    target.rvZshy = Utils.findRequiredViewAsType(source, R.id.rvZshy, "field 'rvZshy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeRecommendFra target = this.target;
    // target is cleared before the fields, so a second unbind call fails here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the views once the view hierarchy is
    // gone.
    target.banner = null;
    target.refreshLayout = null;
    target.flPhb = null;
    target.flJxfl = null;
    target.tvChangeCnxh = null;
    target.rvCnxh = null;
    target.tvChangeZjgx = null;
    target.rvZjgx = null;
    target.rvZshy = null;
  }
}
