/*
 * Assigns the ten view fields of a ShopCsDialogFra from its inflated layout, and nulls them again
 * on unbind. ButterKnife.bind in the fragment creates this binding, and the fragment keeps the
 * returned Unbinder for onDestroyView.
 */
package com.dorrivik.bdshshop.ui.fragment.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.bdshshop.R;

public class ShopCsDialogFra_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which serves as the marker that the bindings were already cleared.
     */
    private ShopCsDialogFra target;

    @UiThread
    public ShopCsDialogFra_ViewBinding(ShopCsDialogFra target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted field name appears in that error.
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
        target.tvShuming = Utils.findRequiredViewAsType(source, R.id.tvShuming, "field 'tvShuming'", TextView.class);
        target.tvIsbn = Utils.findRequiredViewAsType(source, R.id.tvIsbn, "field 'tvIsbn'", TextView.class);
        target.tvYeshu = Utils.findRequiredViewAsType(source, R.id.tvYeshu, "field 'tvYeshu'", TextView.class);
        target.tvDingjia = Utils.findRequiredViewAsType(source, R.id.tvDingjia, "field 'tvDingjia'", TextView.class);
        target.tvChubanshe = Utils.findRequiredViewAsType(source, R.id.tvChubanshe, "field 'tvChubanshe'", TextView.class);
        target.tvZuozhe = Utils.findRequiredViewAsType(source, R.id.tvZuozhe, "field 'tvZuozhe'", TextView.class);
        target.tvYizhe = Utils.findRequiredViewAsType(source, R.id.tvYizhe, "field 'tvYizhe'", TextView.class);
        target.tvBianzhe = Utils.findRequiredViewAsType(source, R.id.tvBianzhe, "field 'tvBianzhe'", TextView.class);
        target.tvKaiben = Utils.findRequiredViewAsType(source, R.id.tvKaiben, "field 'tvKaiben'", TextView.class);

    }

    @Override
    public void unbind() {
        ShopCsDialogFra target = this.target;
        // Guards against a double unbind, e.g. onDestroyView running twice for the same binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Dropping the view references lets the destroyed view tree be collected while the
        // fragment instance lives on.
        target.ivClose = null;
        target.tvShuming = null;
        target.tvIsbn = null;
        target.tvYeshu = null;
        target.tvDingjia = null;
        target.tvChubanshe = null;
        target.tvZuozhe = null;
        target.tvYizhe = null;
        target.tvBianzhe = null;
        target.tvKaiben = null;
    }
}
