/*
 * Binds each DataListBean to an item_goods_manager row that shows its thumbnail, name, price and
 * sales count, with the row's bottom bar and flXj frame always hidden.
 */
package com.dorrivik.bdshshop.ui.fragment.shop.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ShopGoodsAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public ShopGoodsAdapter(@Nullable List<DataListBean> data) {
        super(R.layout.item_goods_manager, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        FrameLayout flXj = helper.getView(R.id.flXj);
        LinearLayout llBottom = helper.getView(R.id.llBottom);

        RoundedImageView ivThumbnail = helper.getView(R.id.ivThumbnail);
        GlideUtil.setImag(mContext, item.thumbnail, ivThumbnail);

        helper.setText(R.id.tvName, item.name);
        helper.setText(R.id.tvPrice, item.price);
        helper.setText(R.id.tvSales, "销量：" + item.sales);

        // Both are hidden on every bind, so a recycled holder never shows them. This adapter
        // registers no child click listeners, so nothing in those views is wired up here.
        llBottom.setVisibility(View.GONE);
        flXj.setVisibility(View.GONE);
    }

}
