/*
 * Fills each row of item_extension_bind with a user's nickname and head image; the image is loaded
 * into a round view through GlideUtil.
 */
package com.dorrivik.bdshshop.ui.fragment.extension.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ExtensionBindAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {
    public ExtensionBindAdapter(List<DataListBean> data) {
        super(R.layout.item_extension_bind, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        helper.setText(R.id.tvName, item.nickname);

        // The ivIcon view in the layout must be a CircleImageView, or the assignment from getView
        // fails with a ClassCastException.
        CircleImageView ivIcon1 = helper.getView(R.id.ivIcon);
        GlideUtil.setImag(mContext, item.headimg, ivIcon1);
    }
}
