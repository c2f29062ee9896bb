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

/**
 * Fills the fourteen view fields of AddGoodsFra directly. Each field in AddGoodsFra must keep this
 * name and a compatible type, and each id must be in the inflated layout.
 */
public class AddGoodsFra_ViewBinding implements Unbinder {
  private AddGoodsFra target;

  public AddGoodsFra_ViewBinding(AddGoodsFra target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", RoundedImageView.class);
    target.llImage = Utils.findRequiredViewAsType(source, R.id.llImage, "field 'llImage'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.tvClassifyName = Utils.findRequiredViewAsType(source, R.id.tvClassifyName, "field 'tvClassifyName'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", EditText.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.etWeight, "field 'etWeight'", EditText.class);
    target.etStock = Utils.findRequiredViewAsType(source, R.id.etStock, "field 'etStock'", EditText.class);
    target.tvAddGg = Utils.findRequiredViewAsType(source, R.id.tvAddGg, "field 'tvAddGg'", TextView.class);
    target.rvGg = Utils.findRequiredViewAsType(source, R.id.rvGg, "field 'rvGg'", RecyclerView.class);
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rvImages, "field 'rvImages'", RecyclerView.class);
    // ivAddWebImage is bound as a TextView, so the view with this id in the layout must be a
    // TextView or a subclass of it.
    target.ivAddWebImage = Utils.findRequiredViewAsType(source, R.id.ivAddWebImage, "field 'ivAddWebImage'", TextView.class);
    // RichEditText comes from baselibrary, so the layout must use that class for this id.
    target.richEditText = Utils.findRequiredViewAsType(source, R.id.richEditText, "field 'richEditText'", RichEditText.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
    target.tvGgpz = Utils.findRequiredViewAsType(source, R.id.tvGgpz, "field 'tvGgpz'", TextView.class);
  }

  @Override
  public void unbind() {
    AddGoodsFra target = this.target;
    // unbind works only once. A second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is set back to null here, so the fragment holds no views
    // after unbinding.
    target.ivImage = null;
    target.llImage = null;
    target.etName = null;
    target.tvClassifyName = null;
    target.etPrice = null;
    target.etWeight = null;
    target.etStock = null;
    target.tvAddGg = null;
    target.rvGg = null;
    target.rvImages = null;
    target.ivAddWebImage = null;
    target.richEditText = null;
    target.tvSave = null;
    target.tvGgpz = null;
  }
}
