/*
 * Shows only each bean's content string in an item_single_choose row; no selection state is kept
 * here.
 */
package com.dorrivik.bdshshop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;

import java.util.List;

public class SingleSelectAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public SingleSelectAdapter(List<DataListBean> data) {
        super(R.layout.item_single_choose, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final DataListBean item) {
        baseViewHolder.setText(R.id.tvContent, item.content);
    }
}
