/*
 * Binds DataListBean rows to item_fl_gl, showing name and sort, and registers tvDelete as a child
 * click so the owner's OnItemChildClickListener receives that row's position.
 */
package com.dorrivik.bdshshop.ui.fragment.shop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;

import java.util.List;

public class FlglAdapter extends BaseQuickAdapter<DataListBean,BaseViewHolder> {
    public FlglAdapter( List<DataListBean> listBeans) {
        super(R.layout.item_fl_gl, listBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        helper.addOnClickListener(R.id.tvDelete);

        helper.setText(R.id.tvName,item.name);
        helper.setText(R.id.tvSort,item.sort);
    }
}
