/*
 * Binds each employee row of item_yg_shop to a DataListBean, showing the name and phone. It
 * registers the row's five action views for child clicks, so the hosting screen's
 * OnItemChildClickListener receives them and tells them apart by view id.
 */
package com.dorrivik.bdshshop.ui.fragment.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;

import java.util.List;

/**
 * The shop's employees, each with transfer, coupon, edit and delete actions.
 */
public class ShopYgAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public ShopYgAdapter(List<DataListBean> data) {
        super(R.layout.item_yg_shop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        // Registering inside convert also covers rows the recycler reuses for other items.
        helper.addOnClickListener(R.id.tvZje, R.id.tvZjf, R.id.tvZpsq, R.id.tvEdit, R.id.tv_delete);
        helper.setText(R.id.tvName, item.name);
        helper.setText(R.id.tvPhone, item.phone);
    }
}
