/*
 * Connects each annotated view field of MineFra to the view with the matching id inside the given
 * root view. Utils.findRequiredViewAsType fails with an exception when the id is absent or the
 * view has another type, so the layout must contain every id listed. unbind reverses the work
 * once: it drops the target and nulls every field it set. Views registered in MineFra only through
 * findViewById are not handled here.
 */
package com.dorrivik.bdshshop.ui.fragment.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.bdshshop.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFra_ViewBinding implements Unbinder {

    /**
     * The fragment whose fields were filled; it stays set until unbind, and null then marks the
     * bindings as cleared.
     */
    private MineFra target;

    /**
     * source is the root view to search; the quoted field name in each call is only used to build
     * the error message when a lookup fails.
     */
    public MineFra_ViewBinding(MineFra target, View source) {
        this.target = target;

        // Each lookup is independent, so their order does not matter, but every field assigned
        // here must also be nulled in unbind.
        target.ivlogo = Utils.findRequiredViewAsType(source, R.id.ivlogo, "field 'ivlogo'", CircleImageView.class);
        target.tvshopname = Utils.findRequiredViewAsType(source, R.id.tvshopname, "field 'tvshopname'", TextView.class);
        target.tvQd = Utils.findRequiredViewAsType(source, R.id.tvQd, "field 'tvQd'", TextView.class);
        target.llInfo = Utils.findRequiredViewAsType(source, R.id.llInfo, "field 'llInfo'", LinearLayout.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
        target.llDj = Utils.findRequiredViewAsType(source, R.id.llDj, "field 'llDj'", LinearLayout.class);
        target.tvHy = Utils.findRequiredViewAsType(source, R.id.tvHy, "field 'tvHy'", TextView.class);
        target.llHy = Utils.findRequiredViewAsType(source, R.id.llHy, "field 'llHy'", LinearLayout.class);
        target.tvSp = Utils.findRequiredViewAsType(source, R.id.tvSp, "field 'tvSp'", TextView.class);
        target.llSp = Utils.findRequiredViewAsType(source, R.id.llSp, "field 'llSp'", LinearLayout.class);
        target.tvQz = Utils.findRequiredViewAsType(source, R.id.tvQz, "field 'tvQz'", TextView.class);
        target.llQz = Utils.findRequiredViewAsType(source, R.id.llQz, "field 'llQz'", LinearLayout.class);
        target.tvGwc = Utils.findRequiredViewAsType(source, R.id.tvGwc, "field 'tvGwc'", TextView.class);
        target.llGwc = Utils.findRequiredViewAsType(source, R.id.llGwc, "field 'llGwc'", LinearLayout.class);
        target.tvYhqNum = Utils.findRequiredViewAsType(source, R.id.tvYhqNum, "field 'tvYhqNum'", TextView.class);
        target.tvYhq = Utils.findRequiredViewAsType(source, R.id.tvYhq, "field 'tvYhq'", TextView.class);
        target.tvDfk = Utils.findRequiredViewAsType(source, R.id.tvDfk, "field 'tvDfk'", TextView.class);
        target.tvCount1 = Utils.findRequiredViewAsType(source, R.id.tvCount1, "field 'tvCount1'", TextView.class);
        target.tvDsh = Utils.findRequiredViewAsType(source, R.id.tvDsh, "field 'tvDsh'", TextView.class);
        target.tvCount3 = Utils.findRequiredViewAsType(source, R.id.tvCount3, "field 'tvCount3'", TextView.class);
        target.tvYwc = Utils.findRequiredViewAsType(source, R.id.tvYwc, "field 'tvYwc'", TextView.class);
        target.tvCount4 = Utils.findRequiredViewAsType(source, R.id.tvCount4, "field 'tvCount4'", TextView.class);
        target.tvCgdd = Utils.findRequiredViewAsType(source, R.id.tvCgdd, "field 'tvCgdd'", TextView.class);
        target.tvCount5 = Utils.findRequiredViewAsType(source, R.id.tvCount5, "field 'tvCount5'", TextView.class);
        target.llWdqb = Utils.findRequiredViewAsType(source, R.id.llWdqb, "field 'llWdqb'", LinearLayout.class);
        target.llWdjf = Utils.findRequiredViewAsType(source, R.id.llWdjf, "field 'llWdjf'", LinearLayout.class);
        target.llAddress = Utils.findRequiredViewAsType(source, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
        target.llYggl = Utils.findRequiredViewAsType(source, R.id.llYggl, "field 'llYggl'", LinearLayout.class);
        target.llBzj = Utils.findRequiredViewAsType(source, R.id.llBzj, "field 'llBzj'", LinearLayout.class);
        target.tvDprz = Utils.findRequiredViewAsType(source, R.id.tvDprz, "field 'tvDprz'", TextView.class);
        target.tvCjwt = Utils.findRequiredViewAsType(source, R.id.tvCjwt, "field 'tvCjwt'", TextView.class);
        target.tvYjfk = Utils.findRequiredViewAsType(source, R.id.tvYjfk, "field 'tvYjfk'", TextView.class);
        target.tvGlwm = Utils.findRequiredViewAsType(source, R.id.tvGlwm, "field 'tvGlwm'", TextView.class);
        target.tvSet = Utils.findRequiredViewAsType(source, R.id.tvSet, "field 'tvSet'", TextView.class);
        target.tvQsrz = Utils.findRequiredViewAsType(source, R.id.tvQsrz, "field 'tvQsrz'", TextView.class);
        target.tvEmployeesNum = Utils.findRequiredViewAsType(source, R.id.tvEmployeesNum, "field 'tvEmployeesNum'", TextView.class);
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tvIntegral, "field 'tvIntegral'", TextView.class);
        target.tvBzj = Utils.findRequiredViewAsType(source, R.id.tvBzj, "field 'tvBzj'", TextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
        target.tvCztc = Utils.findRequiredViewAsType(source, R.id.tvCztc, "field 'tvCztc'", TextView.class);
    }

    /**
     * Lets the fragment drop its references to the view hierarchy; it may run only once per
     * binding.
     */
    @Override
    public void unbind() {
        MineFra target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are nulled, so a repeated call is rejected even
        // if clearing the fields fails partway.
        this.target = null;

        // Nulling each field releases the fragment's hold on views from a destroyed layout; code
        // that touches these fields after unbind sees null.
        target.ivlogo = null;
        target.tvshopname = null;
        target.tvQd = null;
        target.llInfo = null;
        target.tvLevel = null;
        target.llDj = null;
        target.tvHy = null;
        target.llHy = null;
        target.tvSp = null;
        target.llSp = null;
        target.tvQz = null;
        target.llQz = null;
        target.tvGwc = null;
        target.llGwc = null;
        target.tvYhqNum = null;
        target.tvYhq = null;
        target.tvDfk = null;
        target.tvCount1 = null;
        target.tvDsh = null;
        target.tvCount3 = null;
        target.tvYwc = null;
        target.tvCount4 = null;
        target.tvCgdd = null;
        target.tvCount5 = null;
        target.llWdqb = null;
        target.llWdjf = null;
        target.llAddress = null;
        target.llYggl = null;
        target.llBzj = null;
        target.tvDprz = null;
        target.tvCjwt = null;
        target.tvYjfk = null;
        target.tvGlwm = null;
        target.tvSet = null;
        target.tvQsrz = null;
        target.tvEmployeesNum = null;
        target.tvIntegral = null;
        target.tvBzj = null;
        target.tvBalance = null;
        target.tvCztc = null;
    }
}
