/*
 * Assigns the hint, close, list and confirm views of a SingleChooseDialogFra from its layout, and
 * nulls them on unbind.
 */
package com.dorrivik.bdshshop.ui.fragment.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.baselibrary.widget.MaxHeightRecyclerview;
import com.dorrivik.bdshshop.R;

public class SingleChooseDialogFra_ViewBinding implements Unbinder {
    private SingleChooseDialogFra target;

    @UiThread
    public SingleChooseDialogFra_ViewBinding(SingleChooseDialogFra target, View source) {
        this.target = target;

        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
        // The list view must be a MaxHeightRecyclerview, or findRequiredViewAsType throws.
        target.rvItem = Utils.findRequiredViewAsType(source, R.id.rvItem, "field 'rvItem'", MaxHeightRecyclerview.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);

    }

    @Override
    public void unbind() {
        SingleChooseDialogFra target = this.target;
        // Clearing target marks the binding as spent, so a second unbind throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.tvHint = null;
        target.ivClose = null;
        target.rvItem = null;
        target.tvConfirm = null;
    }
}
