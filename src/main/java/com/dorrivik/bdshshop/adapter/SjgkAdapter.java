/*
 * Fills an item_sjgk row with labelled order number, contact name, contact phone (passed through
 * PhoneNumUtils.hindMiddle) and submit time.
 */
package com.dorrivik.bdshshop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.PhoneNumUtils;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;

import java.util.List;

public class SjgkAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public SjgkAdapter(List<DataListBean> data) {
        super(R.layout.item_sjgk, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final DataListBean item) {

        // Taps on tvDelete and tvLxkf reach the owner as child clicks, which must use the position
        // to find the row's bean.
        baseViewHolder.addOnClickListener(R.id.tvDelete, R.id.tvLxkf);

        baseViewHolder.setText(R.id.tvordernum, "订单编号：" + item.ordernum);
        baseViewHolder.setText(R.id.tvname, "联系人：" + item.name);
        baseViewHolder.setText(R.id.tvphone, "联系电话：" + PhoneNumUtils.hindMiddle(item.phone));
        baseViewHolder.setText(R.id.tvadtime, "提交时间：" + item.adtime);
    }
}
