/*
 * Fills the fragment's annotated view fields from its inflated layout and clears them again. The
 * constructor looks up each id in the source view and casts it to the field's type, using Butter
 * Knife's required lookup, which throws if a view is missing or has the wrong type. unbind nulls
 * every field and the stored target.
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

public class HomeClassifyFra_ViewBinding implements Unbinder {
  private HomeClassifyFra target;

  /**
   * All ten fields are assigned here, before initView uses them.
   */
  public HomeClassifyFra_ViewBinding(HomeClassifyFra target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.rvClassify = Utils.findRequiredViewAsType(source, R.id.rvClassify, "field 'rvClassify'", RecyclerView.class);
    target.tvMoreMfct = Utils.findRequiredViewAsType(source, R.id.tvMoreMfct, "field 'tvMoreMfct'", TextView.class);
    target.rvCnxh = Utils.findRequiredViewAsType(source, R.id.rvCnxh, "field 'rvCnxh'", RecyclerView.class);
    target.tvMoreXstj = Utils.findRequiredViewAsType(source, R.id.tvMoreXstj, "field 'tvMoreXstj'", TextView.class);
    target.rvZjgx = Utils.findRequiredViewAsType(source, R.id.rvZjgx, "field 'rvZjgx'", RecyclerView.class);
    target.rvZshy = Utils.findRequiredViewAsType(source, R.id.rvZshy, "field 'rvZshy'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.flPhb = Utils.findRequiredViewAsType(source, R.id.flPhb, "field 'flPhb'", FrameLayout.class);
    target.flJxfl = Utils.findRequiredViewAsType(source, R.id.flJxfl, "field 'flJxfl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    HomeClassifyFra target = this.target;
    // Clearing the target first means a second unbind throws instead of running the nulling twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.rvClassify = null;
    target.tvMoreMfct = null;
    target.rvCnxh = null;
    target.tvMoreXstj = null;
    target.rvZjgx = null;
    target.rvZshy = null;
    target.refreshLayout = null;
    target.flPhb = null;
    target.flJxfl = null;
  }
}
