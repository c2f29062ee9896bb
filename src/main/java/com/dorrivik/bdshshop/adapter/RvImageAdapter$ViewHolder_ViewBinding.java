/*
 * Fills RvImageAdapter.ViewHolder's ivImage from the item view at construction and clears it again
 * in unbind. A second unbind throws IllegalStateException because target is already null by then.
 */
package com.dorrivik.bdshshop.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.bdshshop.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class RvImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RvImageAdapter.ViewHolder target;

  public RvImageAdapter$ViewHolder_ViewBinding(RvImageAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if R.id.ivImage is missing from source or is not a
    // RoundedImageView.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    RvImageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
  }
}
