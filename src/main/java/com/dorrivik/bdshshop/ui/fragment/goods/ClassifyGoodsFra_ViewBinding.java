/*
 * Connects ClassifyGoodsFra's annotated view fields to views in an inflated layout and later
 * releases them. The constructor looks up each id in source and stores the cast view in the
 * matching field. unbind sets those fields and the stored target to null, so a second unbind call
 * throws IllegalStateException.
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

public class ClassifyGoodsFra_ViewBinding implements Unbinder {
  private ClassifyGoodsFra target;

  /**
   * findRequiredViewAsType throws an exception naming the quoted field when an id is absent from
   * source or the view has another type, so the inflated layout must contain all thirteen ids with
   * the listed view types.
   */
  public ClassifyGoodsFra_ViewBinding(ClassifyGoodsFra target, View source) {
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
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvXl = Utils.findRequiredViewAsType(source, R.id.tvXl, "field 'tvXl'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassifyGoodsFra target = this.target;
    // Clearing target before the fields makes unbind single-use: a repeated call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so fragment code that runs later must not
    // touch them.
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
    target.tvPrice = null;
    target.tvXl = null;
  }
}
