/*
 * Binds each order goods item into an item_goods_order cell, showing a thumbnail loaded through
 * GlideUtil, the name, the price, an optional sku title and a quantity line.
 */
package com.dorrivik.bdshshop.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 订单界面里面的商品
 */
public class OrderGoodsAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public OrderGoodsAdapter(List<DataListBean> data) {
        super(R.layout.item_goods_order, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DataListBean item) {


        RoundedImageView ivThumbnail = baseViewHolder.getView(R.id.ivThumbnail);

        TextView tvName = baseViewHolder.getView(R.id.tvName);
        TextView tvNum = baseViewHolder.getView(R.id.tvNum);
        TextView tvPrice = baseViewHolder.getView(R.id.tvPrice);
        TextView tvSkuTitle = baseViewHolder.getView(R.id.tvSkuTitle);

        GlideUtil.setImag(mContext, item.thumbnail, ivThumbnail);
        tvName.setText(item.name);
        tvPrice.setText(item.price);

        // An empty sku title is written as "" rather than skipped, so a recycled cell does not
        // keep the title of the item it showed before.
        if (StringUtil.isNoEmpty(item.skuTitle)) {
            tvSkuTitle.setText(item.skuTitle);
        } else {
            tvSkuTitle.setText("");
        }
        // A num of 2 gives "共2件"; num is joined as it is.
        tvNum.setText("共" + item.num + "件");

    }
}
