/*
 * Copies each required view out of the inflated layout into the matching field of an
 * AddJfGoodsFra, checking its type as it does so, and unbind later clears those same fields. The
 * constructor is the only place target is set, so the binding exists from construction until the
 * single call to unbind.
 */
package com.dorrivik.bdshshop.ui.fragment.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.baselibrary.html.RichEditText;
import com.dorrivik.bdshshop.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class AddJfGoodsFra_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null means the bindings were already cleared.
   */
  private AddJfGoodsFra target;

  public AddJfGoodsFra_ViewBinding(AddJfGoodsFra target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the layout or the view has a
    // different type. The layout and the field types must therefore agree.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", RoundedImageView.class);
    target.llImage = Utils.findRequiredViewAsType(source, R.id.llImage, "field 'llImage'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.rbJf = Utils.findRequiredViewAsType(source, R.id.rbJf, "field 'rbJf'", RadioButton.class);
    target.rbXj = Utils.findRequiredViewAsType(source, R.id.rbXj, "field 'rbXj'", RadioButton.class);
    target.rgJsfs = Utils.findRequiredViewAsType(source, R.id.rgJsfs, "field 'rgJsfs'", RadioGroup.class);
    target.etIntegral = Utils.findRequiredViewAsType(source, R.id.etIntegral, "field 'etIntegral'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", EditText.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.llPrice, "field 'llPrice'", LinearLayout.class);
    target.etStock = Utils.findRequiredViewAsType(source, R.id.etStock, "field 'etStock'", EditText.class);
    target.tvShangjiaTime = Utils.findRequiredViewAsType(source, R.id.tvShangjiaTime, "field 'tvShangjiaTime'", TextView.class);
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rvImages, "field 'rvImages'", RecyclerView.class);
    target.ivAddWebImage = Utils.findRequiredViewAsType(source, R.id.ivAddWebImage, "field 'ivAddWebImage'", TextView.class);
    target.richEditText = Utils.findRequiredViewAsType(source, R.id.richEditText, "field 'richEditText'", RichEditText.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.etWeight, "field 'etWeight'", EditText.class);
  }

  @Override
  public void unbind() {
    AddJfGoodsFra target = this.target;
    // unbind may run only once. A second call fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later call sees null and
    // throws.
    this.target = null;

    // After this point the fragment holds no view references, so code must not touch these fields
    // once unbind has run.
    target.ivImage = null;
    target.llImage = null;
    target.etName = null;
    target.rbJf = null;
    target.rbXj = null;
    target.rgJsfs = null;
    target.etIntegral = null;
    target.etPrice = null;
    target.llPrice = null;
    target.etStock = null;
    target.tvShangjiaTime = null;
    target.rvImages = null;
    target.ivAddWebImage = null;
    target.richEditText = null;
    target.tvSave = null;
    target.etWeight = null;
  }
}
