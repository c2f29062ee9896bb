/*
 * Read-only list of the goods in an order being confirmed, showing the image, SKU title, name,
 * price and quantity with no click handling.
 */
package com.dorrivik.bdshshop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * @Description 确认订单 商品
 */

public class ConfirmOrderShopAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public ConfirmOrderShopAdapter(List<DataListBean> datas) {
        super(R.layout.item_confirm_order, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        RoundedImageView ivThumbnail = helper.getView(R.id.ivThumbnail);

        GlideUtil.setImag(mContext, item.thumbnail, ivThumbnail);
        helper.setText(R.id.tvSkuTitle, item.skuTitle);
        helper.setText(R.id.tvName, item.name);
        helper.setText(R.id.tvPrice, item.price);
        // The quantity gets an "x" prefix, so a num of "2" shows as "x2".
        helper.setText(R.id.tvNum, "x" + item.num);
    }

}
