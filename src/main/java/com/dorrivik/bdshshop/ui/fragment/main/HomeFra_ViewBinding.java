/*
 * Connects HomeFra's @BindView fields to views found by id under a root view, and clears them
 * again. The constructor looks up each id under source and assigns the view to the matching field.
 * Utils.findRequiredViewAsType fails when a view is missing or has another type. unbind nulls the
 * same fields and the stored target, and a second call throws IllegalStateException.
 */
package com.dorrivik.bdshshop.ui.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.dorrivik.bdshshop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFra_ViewBinding implements Unbinder {
  /**
   * This is the fragment whose fields are filled. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private HomeFra target;

  public HomeFra_ViewBinding(HomeFra target, View source) {
    this.target = target;

    // Each lookup passes the field's name for the error message, so a missing or wrongly typed
    // view can be traced to its field. The class argument sets the type the view is cast to.
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.ivScan, "field 'ivScan'", ImageView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.ivMessage, "field 'ivMessage'", ImageView.class);
    target.tvmessageNum = Utils.findRequiredViewAsType(source, R.id.tvmessageNum, "field 'tvmessageNum'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.tvSpgl = Utils.findRequiredViewAsType(source, R.id.tvSpgl, "field 'tvSpgl'", TextView.class);
    target.tvJfsp = Utils.findRequiredViewAsType(source, R.id.tvJfsp, "field 'tvJfsp'", TextView.class);
    target.tvSrtj = Utils.findRequiredViewAsType(source, R.id.tvSrtj, "field 'tvSrtj'", TextView.class);
    target.tvZjgl = Utils.findRequiredViewAsType(source, R.id.tvZjgl, "field 'tvZjgl'", TextView.class);
    target.tvSjtg = Utils.findRequiredViewAsType(source, R.id.tvSjtg, "field 'tvSjtg'", TextView.class);
    target.tvTableMan = Utils.findRequiredViewAsType(source, R.id.tvTableMan, "field 'tvTableMan'", TextView.class);
    target.tvdaijiedanNum = Utils.findRequiredViewAsType(source, R.id.tvdaijiedanNum, "field 'tvdaijiedanNum'", TextView.class);
    target.llDjd = Utils.findRequiredViewAsType(source, R.id.llDjd, "field 'llDjd'", LinearLayout.class);
    target.tvjinxingzhongNum = Utils.findRequiredViewAsType(source, R.id.tvjinxingzhongNum, "field 'tvjinxingzhongNum'", TextView.class);
    target.llJxzdd = Utils.findRequiredViewAsType(source, R.id.llJxzdd, "field 'llJxzdd'", LinearLayout.class);
    target.tvtuikuanNum = Utils.findRequiredViewAsType(source, R.id.tvtuikuanNum, "field 'tvtuikuanNum'", TextView.class);
    target.llTkdd = Utils.findRequiredViewAsType(source, R.id.llTkdd, "field 'llTkdd'", LinearLayout.class);
    target.tvgoodsNum = Utils.findRequiredViewAsType(source, R.id.tvgoodsNum, "field 'tvgoodsNum'", TextView.class);
    target.llSps = Utils.findRequiredViewAsType(source, R.id.llSps, "field 'llSps'", LinearLayout.class);
    target.tvjifenOrderNum = Utils.findRequiredViewAsType(source, R.id.tvjifenOrderNum, "field 'tvjifenOrderNum'", TextView.class);
    target.llJfdd = Utils.findRequiredViewAsType(source, R.id.llJfdd, "field 'llJfdd'", LinearLayout.class);
    target.tvtodayMoney = Utils.findRequiredViewAsType(source, R.id.tvtodayMoney, "field 'tvtodayMoney'", TextView.class);
    target.llJtxse = Utils.findRequiredViewAsType(source, R.id.llJtxse, "field 'llJtxse'", LinearLayout.class);
    // The layout must contain refreshLayout and bannerCv, because HomeFra uses them in its index
    // callbacks.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.bannerCv = Utils.findRequiredViewAsType(source, R.id.bannerCv, "field 'bannerCv'", CardView.class);
    target.tvFlgl = Utils.findRequiredViewAsType(source, R.id.tvFlgl, "field 'tvFlgl'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the fragment reachable so its fields can still be cleared after
    // this.target is reset.
    HomeFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing each view reference lets the view tree be garbage-collected while the fragment
    // object remains. Any HomeFra code that uses these fields after unbind would meet null.
    target.ivScan = null;
    target.ivMessage = null;
    target.tvmessageNum = null;
    target.banner = null;
    target.tvSpgl = null;
    target.tvJfsp = null;
    target.tvSrtj = null;
    target.tvZjgl = null;
    target.tvSjtg = null;
    target.tvTableMan = null;
    target.tvdaijiedanNum = null;
    target.llDjd = null;
    target.tvjinxingzhongNum = null;
    target.llJxzdd = null;
    target.tvtuikuanNum = null;
    target.llTkdd = null;
    target.tvgoodsNum = null;
    target.llSps = null;
    target.tvjifenOrderNum = null;
    target.llJfdd = null;
    target.tvtodayMoney = null;
    target.llJtxse = null;
    target.refreshLayout = null;
    target.bannerCv = null;
    target.tvFlgl = null;
  }
}
