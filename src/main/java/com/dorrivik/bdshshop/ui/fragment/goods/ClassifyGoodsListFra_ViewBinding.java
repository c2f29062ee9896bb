/*
 * Connects ClassifyGoodsListFra's eleven annotated view fields to views found in the inflated
 * layout and releases them on unbind. Each lookup by id stores a cast view in its field, and
 * unbind clears the target reference first and then every field.
 */
package com.dorrivik.bdshshop.ui.fragment.goods;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.bdshshop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClassifyGoodsListFra_ViewBinding implements Unbinder {
  private ClassifyGoodsListFra target;

  /**
   * Each required lookup throws an exception naming the quoted field if the id is missing or the
   * view has another type. tvPrice and tvXl are not looked up, since the fragment declares no
   * fields for them.
   */
  public ClassifyGoodsListFra_ViewBinding(ClassifyGoodsListFra target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tvSort, "field 'tvSort'", TextView.class);
    target.llZh = Utils.findRequiredViewAsType(source, R.id.llZh, "field 'llZh'", LinearLayout.class);
    target.ivPrice = Utils.findRequiredViewAsType(source, R.id.ivPrice, "field 'ivPrice'", ImageView.class);
    target.flPrice = Utils.findRequiredViewAsType(source, R.id.flPrice, "field 'flPrice'", FrameLayout.class);
    target.ivXl = Utils.findRequiredViewAsType(source, R.id.ivXl, "field 'ivXl'", ImageView.class);
    target.flXl = Utils.findRequiredViewAsType(source, R.id.flXl, "field 'flXl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ClassifyGoodsListFra target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are null after this, so code that runs later must not use them.
    target.recyclerView = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.llNoData = null;
    target.refreshLayout = null;
    target.tvSort = null;
    target.llZh = null;
    target.ivPrice = null;
    target.flPrice = null;
    target.ivXl = null;
    target.flXl = null;
  }
}
