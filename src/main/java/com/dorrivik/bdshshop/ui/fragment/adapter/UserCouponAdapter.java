/*
 * Shows coupon rows whose tvCount text comes from the count passed to the constructor rather than
 * from each item.
 */
package com.dorrivik.bdshshop.ui.fragment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;

import java.util.List;

public class UserCouponAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    private int count;

    public UserCouponAdapter(List<DataListBean> data,int count) {
        super(R.layout.item_coupon, data);
        this.count=count;
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        // Every row shows the same value; for example, count 3 gives "3张" on each row.
        helper.setText(R.id.tvCount,count+"张");
    }
}
