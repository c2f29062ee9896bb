/*
 * Fills each row of a quick adapter list with a shop's name and round logo, the logo loaded
 * through GlideUtil. It registers clicks on tvAttend with the adapter's child click handling, and
 * shows the good-rating percentage only when state is not "0".
 */
package com.dorrivik.bdshshop.ui.fragment.extension.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ExtensionAttendAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {
    /**
     * Fixed for the adapter's lifetime and compared with "0" on every bind, so it must not be
     * null.
     */
    private final String state;

    public ExtensionAttendAdapter(List<DataListBean> data, String state) {
        super(R.layout.item_extension_attend, data);
        this.state = state;
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {

        helper.addOnClickListener(R.id.tvAttend);
        helper.setText(R.id.tvName, item.shopname);
        if (state.equals("0")) {
            //好评率
            helper.setVisible(R.id.tvNum1, false);
        } else {
            helper.setVisible(R.id.tvNum1, true);
            // Example: a haopinglv of 98 is shown as 好评率：98%.
            helper.setText(R.id.tvNum1, "好评率：" + item.haopinglv + "%");
        }

        CircleImageView ivIcon1 = helper.getView(R.id.ivIcon);
        GlideUtil.setImag(mContext, item.logo, ivIcon1);
    }
}
