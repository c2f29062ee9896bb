/*
 * Assigns each @BindView field of CircleDetailFra from the inflated layout by view id, and sets
 * the same fields to null again on unbind. The constructor runs inside ButterKnife.bind and unbind
 * runs at most once per binding.
 */
package com.dorrivik.bdshshop.ui.fragment.circle;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.bdshshop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class CircleDetailFra_ViewBinding implements Unbinder {
  private CircleDetailFra target;

  /**
   * Utils.findRequiredViewAsType throws an exception naming the field when a view id is missing or
   * the view has another type, so a layout change fails here at bind time.
   */
  public CircleDetailFra_ViewBinding(CircleDetailFra target, View source) {
    this.target = target;

    target.ivHeadimg = Utils.findRequiredViewAsType(source, R.id.ivHeadimg, "field 'ivHeadimg'", CircleImageView.class);
    target.tvnickname = Utils.findRequiredViewAsType(source, R.id.tvnickname, "field 'tvnickname'", TextView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tvTypeName, "field 'tvTypeName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rvImage, "field 'rvImage'", RecyclerView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tvCreateDate, "field 'tvCreateDate'", TextView.class);
    target.tvPinglun = Utils.findRequiredViewAsType(source, R.id.tvPinglun, "field 'tvPinglun'", TextView.class);
    target.ivDianZan = Utils.findRequiredViewAsType(source, R.id.ivDianZan, "field 'ivDianZan'", ImageView.class);
    target.tvDianZan = Utils.findRequiredViewAsType(source, R.id.tvDianZan, "field 'tvDianZan'", TextView.class);
    target.llDianZan = Utils.findRequiredViewAsType(source, R.id.llDianZan, "field 'llDianZan'", LinearLayout.class);
    target.tvTell = Utils.findRequiredViewAsType(source, R.id.tvTell, "field 'tvTell'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llNo = Utils.findRequiredViewAsType(source, R.id.llNo, "field 'llNo'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tvSend, "field 'tvSend'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target first makes a second unbind throw "Bindings already cleared." instead
    // of writing into the fragment again.
    CircleDetailFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadimg = null;
    target.tvnickname = null;
    target.tvTypeName = null;
    target.tvContent = null;
    target.rvImage = null;
    target.tvCreateDate = null;
    target.tvPinglun = null;
    target.ivDianZan = null;
    target.tvDianZan = null;
    target.llDianZan = null;
    target.tvTell = null;
    target.recyclerView = null;
    target.llNo = null;
    target.scrollView = null;
    target.refreshLayout = null;
    target.etContent = null;
    target.tvSend = null;
  }
}
