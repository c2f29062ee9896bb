/*
 * Binds the views of a goods detail screen into the fields of the ShopGoodsDetailAct it is given,
 * and can later clear them again. Construction looks up each view by its resource ID under a root
 * view and stores it, cast to the declared class, in the matching activity field. unbind sets
 * every one of those fields back to null and drops the reference to the activity. The two steps
 * must run in that order, and unbind may succeed only once per binding object.
 */
package com.dorrivik.bdshshop.ui.act;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ymex.widget.banner.Banner;

import com.dorrivik.baselibrary.view.MyScrollView;
import com.dorrivik.baselibrary.view.NoScrollWebView;
import com.dorrivik.bdshshop.R;

public class ShopGoodsDetailAct_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null marks a binding that has already been cleared.
   */
  private ShopGoodsDetailAct target;

  /**
   * Searches the window's decor view, so the activity's content view must already be set before
   * this runs, or the required lookups will not find the IDs.
   */
  public ShopGoodsDetailAct_ViewBinding(ShopGoodsDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException, naming the quoted field in its message, when the ID
   * is absent under source or the view is not of the given class. The lookups run one by one, so a
   * failure partway leaves the fields assigned before it set and the rest untouched.
   */
  public ShopGoodsDetailAct_ViewBinding(ShopGoodsDetailAct target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tvStock, "field 'tvStock'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tvSales, "field 'tvSales'", TextView.class);
    target.tvHaoping = Utils.findRequiredViewAsType(source, R.id.tvHaoping, "field 'tvHaoping'", TextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tvCommentCount, "field 'tvCommentCount'", TextView.class);
    target.tvHaoping2 = Utils.findRequiredViewAsType(source, R.id.tvHaoping2, "field 'tvHaoping2'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", NoScrollWebView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.tvXj = Utils.findRequiredViewAsType(source, R.id.tvXj, "field 'tvXj'", TextView.class);
    target.flXj = Utils.findRequiredViewAsType(source, R.id.flXj, "field 'flXj'", FrameLayout.class);
    target.flDelete = Utils.findRequiredViewAsType(source, R.id.flDelete, "field 'flDelete'", FrameLayout.class);
    target.flEdit = Utils.findRequiredViewAsType(source, R.id.flEdit, "field 'flEdit'", FrameLayout.class);
    target.flSj = Utils.findRequiredViewAsType(source, R.id.flSj, "field 'flSj'", FrameLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopGoodsDetailAct target = this.target;
    // A second call fails here at once rather than silently clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // activity.
    this.target = null;

    // After this point the activity must not touch any of these fields: each one reads null until
    // the views are bound again.
    target.banner = null;
    target.tvPrice = null;
    target.tvName = null;
    target.tvStock = null;
    target.tvSales = null;
    target.tvHaoping = null;
    target.tvCommentCount = null;
    target.tvHaoping2 = null;
    target.tvMore = null;
    target.recyclerView = null;
    target.webView = null;
    target.scrollView = null;
    target.ivBack = null;
    target.ivShare = null;
    target.llTop = null;
    target.tvXj = null;
    target.flXj = null;
    target.flDelete = null;
    target.flEdit = null;
    target.flSj = null;
    target.llBottom = null;
  }
}
