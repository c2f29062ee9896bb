/*
 * A single-choice list in which each row shows a label taken from name or content and a checked or
 * unchecked icon. The checked row is the one whose position equals the last value passed to
 * setSelectPoi.
 */
package com.dorrivik.bdshshop.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;

import java.util.List;

public class SingleChooseAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public SingleChooseAdapter(List<DataListBean> data) {
        super(R.layout.item_single_select, data);
    }

    /**
     * -1 matches no row, so every icon shows uncheck until a choice is set.
     */
    private int selectPoi = -1;

    public void setSelectPoi(int selectPoi) {
        this.selectPoi = selectPoi;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final DataListBean item) {
        if (StringUtil.isNoEmpty(item.content)) {
            baseViewHolder.setText(R.id.tvName, item.content);
        }

        // name is applied after content, so when both are non-empty the row shows name; when both
        // are empty, tvName is not set in this bind.
        if (StringUtil.isNoEmpty(item.name)) {
            baseViewHolder.setText(R.id.tvName, item.name);
        }

        ImageView ivChoose = baseViewHolder.getView(R.id.ivChoose);

        // Both branches set an icon, so recycled rows always repaint.
        if (baseViewHolder.getPosition() == selectPoi) {
            ivChoose.setImageResource(R.mipmap.checked);
        } else {
            ivChoose.setImageResource(R.mipmap.uncheck);
        }
    }
}
