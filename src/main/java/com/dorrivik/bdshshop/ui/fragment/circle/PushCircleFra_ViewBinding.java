/*
 * Binds six views from an inflated layout into the fields of PushCircleFra and later clears them.
 * The constructor looks up each id under the given root view and assigns the result to the
 * matching field. unbind nulls those fields and may run only once.
 */
package com.dorrivik.bdshshop.ui.fragment.circle;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.bdshshop.R;

public class PushCircleFra_ViewBinding implements Unbinder {
  private PushCircleFra target;

  /**
   * Each lookup takes the id, a description that names the field in the lookup's error text, and
   * the expected view class.
   */
  public PushCircleFra_ViewBinding(PushCircleFra target, View source) {
    this.target = target;

    target.tvClassifyName = Utils.findRequiredViewAsType(source, R.id.tvClassifyName, "field 'tvClassifyName'", TextView.class);
    target.llClassify = Utils.findRequiredViewAsType(source, R.id.llClassify, "field 'llClassify'", LinearLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rvImages, "field 'rvImages'", RecyclerView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.tvPush = Utils.findRequiredViewAsType(source, R.id.tvPush, "field 'tvPush'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before this.target is nulled, so the fields can still be
    // cleared while a second call throws.
    PushCircleFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClassifyName = null;
    target.llClassify = null;
    target.etContent = null;
    target.rvImages = null;
    target.etPhone = null;
    target.tvPush = null;
  }
}
