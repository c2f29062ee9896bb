/*
 * Lists DataListBean entries by title, with one info line built from time and date.
 */
package com.dorrivik.bdshshop.ui.fragment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;

import java.util.List;

public class JmAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {
    public JmAdapter(List<DataListBean> data) {
        super(R.layout.item_jm_collect, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        helper.setText(R.id.tvTitle, item.title);
        // time and date are inserted as given, without formatting, separated by a bar and spaces.
        helper.setText(R.id.tvInfo, "时长:" + item.time + "    |     更新" + item.date);
    }
}
