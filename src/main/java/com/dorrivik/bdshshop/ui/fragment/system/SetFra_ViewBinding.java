/*
 * Connects seventeen views of the settings layout to SetFra's fields and clears them again. SetFra
 * keeps the instance returned by ButterKnife.bind and calls unbind from onDestroyView, so the
 * fields are valid only between those two points. The fields set here match the @BindView list in
 * SetFra one for one; the quoted strings name each field only for error messages.
 */
package com.dorrivik.bdshshop.ui.fragment.system;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.bdshshop.R;

public class SetFra_ViewBinding implements Unbinder {
    private SetFra target;

    /**
     * Each lookup is required and typed: a missing id or a view of another class stops binding
     * with an exception rather than leaving a null field.
     */
    public SetFra_ViewBinding(SetFra target, View source) {
        this.target = target;

        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        target.llChangePhone = Utils.findRequiredViewAsType(source, R.id.llChangePhone, "field 'llChangePhone'", LinearLayout.class);
        target.tvCzdlmm = Utils.findRequiredViewAsType(source, R.id.tvCzdlmm, "field 'tvCzdlmm'", TextView.class);
        target.tvIntegralBili = Utils.findRequiredViewAsType(source, R.id.tvIntegralBili, "field 'tvIntegralBili'", TextView.class);
        target.llDkbl = Utils.findRequiredViewAsType(source, R.id.llDkbl, "field 'llDkbl'", LinearLayout.class);
        target.tvSendType = Utils.findRequiredViewAsType(source, R.id.tvSendType, "field 'tvSendType'", TextView.class);
        target.llPsfs = Utils.findRequiredViewAsType(source, R.id.llPsfs, "field 'llPsfs'", LinearLayout.class);
        target.tvIfAcceptCoupon = Utils.findRequiredViewAsType(source, R.id.tvIfAcceptCoupon, "field 'tvIfAcceptCoupon'", TextView.class);
        target.llPsq = Utils.findRequiredViewAsType(source, R.id.llPsq, "field 'llPsq'", LinearLayout.class);
        target.tvSendFreeMoney = Utils.findRequiredViewAsType(source, R.id.tvSendFreeMoney, "field 'tvSendFreeMoney'", TextView.class);
        target.llQsj = Utils.findRequiredViewAsType(source, R.id.llQsj, "field 'llQsj'", LinearLayout.class);
        target.tvChucanTime = Utils.findRequiredViewAsType(source, R.id.tvChucanTime, "field 'tvChucanTime'", TextView.class);
        target.llCcsj = Utils.findRequiredViewAsType(source, R.id.llCcsj, "field 'llCcsj'", LinearLayout.class);
        // The layout id is the lowercase llnotify while the field is llNotify; the id must match
        // the layout and the field name must match the fragment.
        target.llNotify = Utils.findRequiredViewAsType(source, R.id.llnotify, "field 'llNotify'", LinearLayout.class);
        target.switchNotify = Utils.findRequiredViewAsType(source, R.id.switch_notify, "field 'switchNotify'", Switch.class);
        target.tvZxzh = Utils.findRequiredViewAsType(source, R.id.tvZxzh, "field 'tvZxzh'", TextView.class);
        target.tvTcdl = Utils.findRequiredViewAsType(source, R.id.tvTcdl, "field 'tvTcdl'", TextView.class);
    }

    @Override
    public void unbind() {
        SetFra target = this.target;
        // target serves as a once-only guard: it is cleared before the fields, and a repeated
        // unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the destroyed view hierarchy be collected while the fragment
        // instance lives on.
        target.tvPhone = null;
        target.llChangePhone = null;
        target.tvCzdlmm = null;
        target.tvIntegralBili = null;
        target.llDkbl = null;
        target.tvSendType = null;
        target.llPsfs = null;
        target.tvIfAcceptCoupon = null;
        target.llPsq = null;
        target.tvSendFreeMoney = null;
        target.llQsj = null;
        target.tvChucanTime = null;
        target.llCcsj = null;
        target.llNotify = null;
        target.switchNotify = null;
        target.tvZxzh = null;
        target.tvTcdl = null;
    }
}
