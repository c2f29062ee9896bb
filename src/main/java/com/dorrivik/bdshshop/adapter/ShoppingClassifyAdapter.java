/*
 * Binds each category bean's name and icon into an item_classify_shopping row, loading the icon
 * through GlideUtil into a CircleImageView.
 */
package com.dorrivik.bdshshop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ShoppingClassifyAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public ShoppingClassifyAdapter(List<DataListBean> data) {
        super(R.layout.item_classify_shopping, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final DataListBean item) {
        baseViewHolder.setText(R.id.tvName, item.name);
        CircleImageView ivImage = baseViewHolder.getView(R.id.ivImage);
        // The icon is loaded on every bind, so a recycled row replaces the previous category's
        // image.
        GlideUtil.setImag(mContext, item.icon, ivImage);
    }
}
