/*
 * Fills each item_audio2 row from a DataListBean: the cover image is loaded through GlideUtil,
 * then the name, content and bofang texts are set.
 */
package com.dorrivik.bdshshop.ui.fragment.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;

import java.util.List;

public class Audio2Adapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {
    public Audio2Adapter(List<DataListBean> data) {
        super(R.layout.item_audio2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        ImageView ivCover = helper.getView(R.id.ivCover);
        // The cover is loaded on every bind, so a recycled row's ImageView gets the current item's
        // image rather than keeping the old one.
        GlideUtil.setImag(mContext, item.cover, ivCover);
        helper.setText(R.id.tvName, item.name);
        helper.setText(R.id.tvContent, item.content);
        helper.setText(R.id.tvBofang, item.bofang);
    }
}
