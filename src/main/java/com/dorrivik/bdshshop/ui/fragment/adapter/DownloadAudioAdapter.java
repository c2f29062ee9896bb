/*
 * Renders download ranges as bordered boxes showing a "start-end集" label and a price, with the
 * border chosen by the item's isSelect flag.
 */
package com.dorrivik.bdshshop.ui.fragment.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;

import java.util.List;

public class DownloadAudioAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public DownloadAudioAdapter(List<DataListBean> data) {
        super(R.layout.item_download_audio, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        LinearLayout layoutItem = helper.getView(R.id.item);

        // Both branches set a background, so a recycled row never keeps the previous item's
        // highlight.
        if (item.isSelect) {
            layoutItem.setBackgroundResource(R.drawable.bg_border_main_5dp);
        } else {
            layoutItem.setBackgroundResource(R.drawable.bg_border_e5e5e5_5dp);
        }

        // For example, start 1 and end 20 show "1-20集".
        helper.setText(R.id.tvJi, item.start + "-" + item.end + "集");
        helper.setText(R.id.tvPrice, "¥" + item.price);
    }
}
