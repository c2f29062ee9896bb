/*
 * Fills RefundOrderFra's view fields from its inflated layout and later clears them. The
 * constructor looks up each id under source with findRequiredViewAsType, which fails when a view
 * is missing or has another type. unbind nulls the same fields and the target.
 */
package com.dorrivik.bdshshop.ui.fragment.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.bdshshop.R;

import org.angmarch.views.NiceSpinner;

public class RefundOrderFra_ViewBinding implements Unbinder {
  private RefundOrderFra target;

  public RefundOrderFra_ViewBinding(RefundOrderFra target, View source) {
    this.target = target;

    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rvGoods, "field 'rvGoods'", RecyclerView.class);
    target.rvReason = Utils.findRequiredViewAsType(source, R.id.rvReason, "field 'rvReason'", RecyclerView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", NiceSpinner.class);
    target.llIsReceive = Utils.findRequiredViewAsType(source, R.id.llIsReceive, "field 'llIsReceive'", LinearLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rvImages, "field 'rvImages'", RecyclerView.class);
    target.submitTv = Utils.findRequiredViewAsType(source, R.id.submitTv, "field 'submitTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RefundOrderFra target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGoods = null;
    target.rvReason = null;
    target.spinner = null;
    target.llIsReceive = null;
    target.etContent = null;
    target.rvImages = null;
    target.submitTv = null;
  }
}
