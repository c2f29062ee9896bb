/*
 * Connects the four views used by DownloadAudioDialogFra to its fields by resource id, and clears
 * them again on unbind. ButterKnife.bind in the dialog's onCreateView creates this binding, and
 * the returned Unbinder clears it.
 */
package com.dorrivik.bdshshop.ui.fragment.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.baselibrary.widget.MaxHeightRecyclerview;
import com.dorrivik.bdshshop.R;

public class DownloadAudioDialogFra_ViewBinding implements Unbinder {
  private DownloadAudioDialogFra target;

  public DownloadAudioDialogFra_ViewBinding(DownloadAudioDialogFra target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    // The view with id rv must be a MaxHeightRecyclerview, or the lookup throws.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MaxHeightRecyclerview.class);
    target.tvZjName = Utils.findRequiredViewAsType(source, R.id.tvZjName, "field 'tvZjName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    DownloadAudioDialogFra target = this.target;
    // A second unbind throws, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.rv = null;
    target.tvZjName = null;
    target.tvPrice = null;
  }
}
