/*
 * Copies each shop's logo, name and fan count into a search result row, with the fan count after a
 * fixed label.
 */
package com.dorrivik.bdshshop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;

import java.util.List;

/**
 * Search results use item_shop_search: the shop's logo, name and fans.
 */
public class ShopSearchAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public ShopSearchAdapter(List<DataListBean> data) {
        super(R.layout.item_shop_search, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final DataListBean item) {
        // The view from getView goes straight to GlideUtil without a local variable.
        GlideUtil.setImag(mContext, item.shopLogo, baseViewHolder.getView(R.id.ivShopLogo));
        baseViewHolder.setText(R.id.tvShopName, item.shopName);
        // A shopFensi of 120 shows as "粉丝:120".
        baseViewHolder.setText(R.id.tvShopFensi, "粉丝:" + item.shopFensi);
    }
}
