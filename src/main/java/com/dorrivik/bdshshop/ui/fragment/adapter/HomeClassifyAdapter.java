/*
 * Renders classify entries in one of two ways: as a named text cell, or, when showType is set, as
 * an expand/collapse arrow with no text.
 */
package com.dorrivik.bdshshop.ui.fragment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;

import java.util.List;

public class HomeClassifyAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {
    public HomeClassifyAdapter(List<DataListBean> data) {
        super(R.layout.item_classify_home, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        ImageView ivMore = helper.getView(R.id.ivMore);
        TextView tvName = helper.getView(R.id.tvName);
        // A non-empty showType marks the toggle cell: "0" shows the up arrow, and any other value
        // shows the down arrow.
        if (StringUtil.isNoEmpty(item.showType)) {
            ivMore.setVisibility(View.VISIBLE);
            // The text is cleared because a recycled view may still hold a previous item's name.
            tvName.setText("");
            if (item.showType.equals("0")) {
                ivMore.setImageResource(R.mipmap.ic_up_classify);
            } else {
                ivMore.setImageResource(R.mipmap.ic_down_classify);
            }
        } else {
            // GONE is used so the hidden arrow takes up no space.
            ivMore.setVisibility(View.GONE);
            helper.setText(R.id.tvName, item.name);
        }
    }
}
