/*
 * Binds the eleven views of the VIP purchase screen from a source view into the fields of a
 * VipFra, and clears them again. The constructor resolves each view by id and expected type
 * through ButterKnife's findRequiredViewAsType. The field names do not always match the ids;
 * cbBalance, cbAlipay and cbWeChat come from cb_Balance, cb_Alipay and cb_WeChat. unbind nulls
 * every bound field and can run only once.
 */
package com.dorrivik.bdshshop.ui.fragment.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.bdshshop.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class VipFra_ViewBinding implements Unbinder {
    private VipFra target;

    public VipFra_ViewBinding(VipFra target, View source) {
        this.target = target;

        target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.ivUserIcon, "field 'ivUserIcon'", CircleImageView.class);
        target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tvUserPhone, "field 'tvUserPhone'", TextView.class);
        target.rvItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'rvItems'", RecyclerView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
        target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tvCharge, "field 'tvCharge'", TextView.class);
        // The id uses an underscore (cb_Balance), while the field is cbBalance; the quoted text
        // names the field, not the id.
        target.cbBalance = Utils.findRequiredViewAsType(source, R.id.cb_Balance, "field 'cbBalance'", CheckBox.class);
        target.llBalance = Utils.findRequiredViewAsType(source, R.id.llBalance, "field 'llBalance'", LinearLayout.class);
        target.cbAlipay = Utils.findRequiredViewAsType(source, R.id.cb_Alipay, "field 'cbAlipay'", CheckBox.class);
        target.cbWeChat = Utils.findRequiredViewAsType(source, R.id.cb_WeChat, "field 'cbWeChat'", CheckBox.class);
        target.tvOpenVip = Utils.findRequiredViewAsType(source, R.id.tvOpenVip, "field 'tvOpenVip'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    }

    @Override
    public void unbind() {
        VipFra target = this.target;
        // The first unbind nulls target, so a second call on the same binding fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivUserIcon = null;
        target.tvUserPhone = null;
        // Every field set in the constructor is nulled here, so the fragment keeps no views after
        // its own view is gone.
        target.rvItems = null;
        target.tvBalance = null;
        target.tvCharge = null;
        target.cbBalance = null;
        target.llBalance = null;
        target.cbAlipay = null;
        target.cbWeChat = null;
        target.tvOpenVip = null;
        target.tvTime = null;
    }
}
