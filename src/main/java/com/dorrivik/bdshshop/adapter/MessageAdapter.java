/*
 * Fills one message row per DataListBean by copying three string fields straight into text views,
 * with no formatting and no click wiring.
 */
package com.dorrivik.bdshshop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;

import java.util.List;

/**
 * Message rows use item_message: the message's title, content and date.
 */
public class MessageAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public MessageAdapter(List<DataListBean> data) {
        super(R.layout.item_message, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final DataListBean item) {
        baseViewHolder.setText(R.id.tvTitle, item.title);
        baseViewHolder.setText(R.id.tvContent, item.content);
        // createDate is shown exactly as the bean holds it, so any date formatting must happen
        // before the list reaches this adapter.
        baseViewHolder.setText(R.id.tvDate, item.createDate);
    }
}
