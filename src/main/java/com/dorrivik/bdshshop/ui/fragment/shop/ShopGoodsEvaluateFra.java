/*
 * Shows the reviews of the logged-in shop's goods by filling in two hooks of GoodsEvaluatFra.
 * createAdapter wraps the inherited listBeans in ShopGoodsEvaluateAdapter. params() gives the
 * request the shop id taken from userId.
 */
package com.dorrivik.bdshshop.ui.fragment.shop;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.dorrivik.bdshshop.ui.fragment.goods.GoodsEvaluatFra;
import com.dorrivik.bdshshop.ui.fragment.shop.adapter.ShopGoodsEvaluateAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * 商品评价: the reviews of all the shop's goods, each with the shop's reply box.
 */
public class ShopGoodsEvaluateFra extends GoodsEvaluatFra {

    @Override
    protected BaseQuickAdapter<DataListBean, BaseViewHolder> createAdapter() {
        // Wraps the inherited listBeans, so the adapter shows the same rows the base class holds.
        return new ShopGoodsEvaluateAdapter(listBeans);
    }

    @Override
    protected Map<String, Object> params() {
        // Builds a new map on each call that holds only shopId.
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", userId);
        return params;
    }
}
