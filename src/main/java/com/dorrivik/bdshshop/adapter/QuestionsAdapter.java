/*
 * Shows each question bean's title in an item_question row; it binds nothing else and registers no
 * click targets, so taps rely on the adapter's item click listener.
 */
package com.dorrivik.bdshshop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;

import java.util.List;

public class QuestionsAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public QuestionsAdapter(List<DataListBean> data) {
        super(R.layout.item_question, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final DataListBean item) {

        baseViewHolder.setText(R.id.tvTitle, item.title);
    }
}
