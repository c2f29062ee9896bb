/*
 * Binds and releases the views of ShoppingFra: the constructor looks up each view in the inflated
 * root by id and stores it in the matching fragment field, and unbind clears them. It has to run
 * before the fragment touches any bound field, such as the banners or refreshLayout, and unbind
 * may run only once.
 */
package com.dorrivik.bdshshop.ui.fragment.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.dorrivik.bdshshop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShoppingFra_ViewBinding implements Unbinder {
  private ShoppingFra target;

  public ShoppingFra_ViewBinding(ShoppingFra target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, with the field named in the
    // message.
    target.flCar = Utils.findRequiredViewAsType(source, R.id.flCar, "field 'flCar'", FrameLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.bannerClassify = Utils.findRequiredViewAsType(source, R.id.bannerClassify, "field 'bannerClassify'", BGABanner.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rvGoods, "field 'rvGoods'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvShopcarNum = Utils.findRequiredViewAsType(source, R.id.tvShopcarNum, "field 'tvShopcarNum'", TextView.class);
  }

  @Override
  public void unbind() {
    ShoppingFra target = this.target;
    // A second unbind throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's hold on the released views.
    target.flCar = null;
    target.tvSearch = null;
    target.banner = null;
    target.bannerClassify = null;
    target.rvGoods = null;
    target.scrollView = null;
    target.refreshLayout = null;
    target.tvShopcarNum = null;
  }
}
