/*
 * Shows a list of strings, one item_image_single row each, loading each string into the row's
 * ivImage through GlideUtil.
 */
package com.dorrivik.bdshshop.ui.fragment.circle.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.bdshshop.R;

import java.util.List;

/**
 *单张图片
 */
public class CircleImageAdapter extends BaseQuickAdapter<String, BaseViewHolder>{
    public CircleImageAdapter(List<String> data) {
        super(R.layout.item_image_single, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String s) {
        // The view is found on itemView directly instead of through the holder's getView, but it
        // is the same ImageView.
        ImageView ivImage = helper.itemView.findViewById(R.id.ivImage);
        GlideUtil.setImag(mContext, s, ivImage);
    }
}
