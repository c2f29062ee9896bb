/*
 * Connects the dialog fragment's view fields to the views in the inflated layout and disconnects
 * them again. The constructor looks up each required view by id, checks its type and stores it in
 * the matching field of the fragment. unbind sets every one of those fields back to null, and it
 * can be called only once.
 */
package com.dorrivik.bdshshop.ui.fragment.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.bdshshop.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GoodsSkuDialogFra_ViewBinding implements Unbinder {
  private GoodsSkuDialogFra target;

  /**
   * Each lookup fails with an error naming the field if the view is missing or of the wrong type,
   * so the layout must contain all fifteen ids.
   */
  public GoodsSkuDialogFra_ViewBinding(GoodsSkuDialogFra target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvChooseShow = Utils.findRequiredViewAsType(source, R.id.tvChooseShow, "field 'tvChooseShow'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.tvStocks = Utils.findRequiredViewAsType(source, R.id.tvStocks, "field 'tvStocks'", TextView.class);
    target.tvSkuName1 = Utils.findRequiredViewAsType(source, R.id.tvSkuName1, "field 'tvSkuName1'", TextView.class);
    target.flowLayout1 = Utils.findRequiredViewAsType(source, R.id.flowLayout1, "field 'flowLayout1'", TagFlowLayout.class);
    target.tvSkuName2 = Utils.findRequiredViewAsType(source, R.id.tvSkuName2, "field 'tvSkuName2'", TextView.class);
    target.flowLayout2 = Utils.findRequiredViewAsType(source, R.id.flowLayout2, "field 'flowLayout2'", TagFlowLayout.class);
    target.ivReduce = Utils.findRequiredViewAsType(source, R.id.ivReduce, "field 'ivReduce'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayout.class);
    target.tvAddCar = Utils.findRequiredViewAsType(source, R.id.tvAddCar, "field 'tvAddCar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSkuDialogFra target = this.target;
    // A second call throws, because the first call has already cleared the fragment reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment outlive its view without holding on to it.
    target.ivImage = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvChooseShow = null;
    target.ivClose = null;
    target.tvStocks = null;
    target.tvSkuName1 = null;
    target.flowLayout1 = null;
    target.tvSkuName2 = null;
    target.flowLayout2 = null;
    target.ivReduce = null;
    target.tvNum = null;
    target.ivAdd = null;
    target.llNum = null;
    target.tvAddCar = null;
  }
}
