/*
 * Shows keywords as pill-shaped chips: filled with white text when the item's isSelect is true,
 * and outlined in the main color otherwise.
 */
package com.dorrivik.bdshshop.ui.fragment.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;

import java.util.List;

public class KeywordSelectAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {
    public KeywordSelectAdapter(List<DataListBean> data) {
        super(R.layout.item_keyword_select, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        TextView tvKeyword = helper.getView(R.id.tvKeyword);

        tvKeyword.setText(item.name);

        // Each branch sets both the background and the text color, so a recycled chip never shows
        // a mix of the two states.
        if (item.isSelect) {
            tvKeyword.setBackgroundResource(R.drawable.bg_rect_main_50dp);
            tvKeyword.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            tvKeyword.setBackgroundResource(R.drawable.bg_border_main_50dp);
            tvKeyword.setTextColor(mContext.getResources().getColor(R.color.main_color));
        }
    }
}
