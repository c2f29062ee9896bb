/*
 * Connects GoodsDetailAct to its inflated layout. One constructor takes the activity's window
 * decor view and hands it to the other, which looks up each required view by resource id and
 * writes it straight into the activity's fields. unbind reverses those assignments and works only
 * once per binding, because a second call throws.
 */
package com.dorrivik.bdshshop.ui.act;

import android.view.View;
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the views of GoodsDetailAct's layout into that activity's package-visible fields. Each bound
 * field is set in the constructor and set back to null in unbind().
 */
public class GoodsDetailAct_ViewBinding implements Unbinder {
  /**
   * Activity being bound. The constructor sets it and unbind nulls it, and unbind treats that null
   * as its "already cleared" marker.
   */
  private GoodsDetailAct target;

  /**
   * Convenience form for an activity. It searches the whole window from its decor view, so
   * setContentView must already have run or every lookup below fails.
   */
  public GoodsDetailAct_ViewBinding(GoodsDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup finds the view under source by id and casts it to the field's type. A missing id
   * or a wrong type makes ButterKnife throw with the quoted field name in the message. So a layout
   * change that drops or retypes one of these views fails here, at bind time, rather than at first
   * use.
   */
  public GoodsDetailAct_ViewBinding(GoodsDetailAct target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tvStock, "field 'tvStock'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tvSales, "field 'tvSales'", TextView.class);
    target.tvHaoping = Utils.findRequiredViewAsType(source, R.id.tvHaoping, "field 'tvHaoping'", TextView.class);
    target.llSelectGg = Utils.findRequiredViewAsType(source, R.id.llSelectGg, "field 'llSelectGg'", LinearLayout.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tvCommentCount, "field 'tvCommentCount'", TextView.class);
    target.tvHaoping2 = Utils.findRequiredViewAsType(source, R.id.tvHaoping2, "field 'tvHaoping2'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivShopLogo = Utils.findRequiredViewAsType(source, R.id.ivShopLogo, "field 'ivShopLogo'", CircleImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tvShopName, "field 'tvShopName'", TextView.class);
    target.tvShopFensi = Utils.findRequiredViewAsType(source, R.id.tvShopFensi, "field 'tvShopFensi'", TextView.class);
    target.tvAttend = Utils.findRequiredViewAsType(source, R.id.tvAttend, "field 'tvAttend'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", NoScrollWebView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.tvGoShop = Utils.findRequiredViewAsType(source, R.id.tvGoShop, "field 'tvGoShop'", TextView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.ivCollect, "field 'ivCollect'", ImageView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tvCollect, "field 'tvCollect'", TextView.class);
    target.llCollect = Utils.findRequiredViewAsType(source, R.id.llCollect, "field 'llCollect'", LinearLayout.class);
    target.tvAddCar = Utils.findRequiredViewAsType(source, R.id.tvAddCar, "field 'tvAddCar'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tvBuy, "field 'tvBuy'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before the field is cleared, so the null check works as a
    // one-shot guard. The first call proceeds, and any later call sees null and throws.
    GoodsDetailAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the views be collected even while the activity object
    // lives on. Any field added to the constructor needs a matching line here.
    target.banner = null;
    target.tvPrice = null;
    target.tvName = null;
    target.tvStock = null;
    target.tvSales = null;
    target.tvHaoping = null;
    target.llSelectGg = null;
    target.tvCommentCount = null;
    target.tvHaoping2 = null;
    target.tvMore = null;
    target.recyclerView = null;
    target.ivShopLogo = null;
    target.tvShopName = null;
    target.tvShopFensi = null;
    target.tvAttend = null;
    target.webView = null;
    target.scrollView = null;
    target.ivBack = null;
    target.ivShare = null;
    target.llTop = null;
    target.tvGoShop = null;
    target.ivCollect = null;
    target.tvCollect = null;
    target.llCollect = null;
    target.tvAddCar = null;
    target.tvBuy = null;
  }
}
