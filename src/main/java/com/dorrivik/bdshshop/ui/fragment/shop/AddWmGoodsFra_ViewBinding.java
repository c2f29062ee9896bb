/*
 * Attaches the views of the AddWmGoodsFra layout to that fragment's fields by id, and clears them
 * again in unbind. The constructor looks up each view under the given root view and checks its
 * type; ButterKnife's findRequiredViewAsType throws if a view is missing or of the wrong type.
 * unbind nulls the same fields so the fragment no longer holds views after teardown. It can run
 * only once per binding.
 */
package com.dorrivik.bdshshop.ui.fragment.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.baselibrary.html.RichEditText;
import com.dorrivik.bdshshop.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class AddWmGoodsFra_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it as the guard that detects a second
   * call.
   */
  private AddWmGoodsFra target;

  /**
   * Every view is searched under source, so source must be the inflated root that contains all
   * nine ids.
   */
  public AddWmGoodsFra_ViewBinding(AddWmGoodsFra target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", RoundedImageView.class);
    target.llImage = Utils.findRequiredViewAsType(source, R.id.llImage, "field 'llImage'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.tvClassifyName = Utils.findRequiredViewAsType(source, R.id.tvClassifyName, "field 'tvClassifyName'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", EditText.class);
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rvImages, "field 'rvImages'", RecyclerView.class);
    target.ivAddWebImage = Utils.findRequiredViewAsType(source, R.id.ivAddWebImage, "field 'ivAddWebImage'", TextView.class);
    target.richEditText = Utils.findRequiredViewAsType(source, R.id.richEditText, "field 'richEditText'", RichEditText.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
  }

  @Override
  public void unbind() {
    AddWmGoodsFra target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later call fails at the guard
    // above.
    this.target = null;

    target.ivImage = null;
    target.llImage = null;
    target.etName = null;
    target.tvClassifyName = null;
    target.etPrice = null;
    target.rvImages = null;
    target.ivAddWebImage = null;
    target.richEditText = null;
    target.tvSave = null;
  }
}
