package com.dorrivik.bdshshop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;

import java.util.List;

/**
 * Search results use item_shop_search; convert binds no data, so each row shows the layout as it
 * is.
 */
public class ShopSearchAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public ShopSearchAdapter(List<DataListBean> data) {
        super(R.layout.item_shop_search, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final DataListBean item) {

    }
}
