/*
 * Assigns the hint, close, confirm and wheel views of a SingleChooseDialogFra2 from its layout,
 * and nulls them on unbind so the destroyed view tree can be collected.
 */
package com.dorrivik.bdshshop.ui.fragment.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.dorrivik.bdshshop.R;

public class SingleChooseDialogFra2_ViewBinding implements Unbinder {
    private SingleChooseDialogFra2 target;

    @UiThread
    public SingleChooseDialogFra2_ViewBinding(SingleChooseDialogFra2 target, View source) {
        this.target = target;

        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
        // Throws if the wheelView id is missing or the view is not a WheelView.
        target.wheelView = Utils.findRequiredViewAsType(source, R.id.wheelView, "field 'wheelView'", WheelView.class);

    }

    @Override
    public void unbind() {
        SingleChooseDialogFra2 target = this.target;
        // target becomes null after the first unbind, so a repeated call throws instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.tvHint = null;
        target.ivClose = null;
        target.tvConfirm = null;
        target.wheelView = null;
    }
}
