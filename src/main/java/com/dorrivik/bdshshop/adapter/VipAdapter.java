/*
 * Shows DataListBean options in item_vip_kc rows and highlights one of them. The row whose
 * position equals selectPosition gets a filled background and white text, and every other row gets
 * a bordered background with main-color text.
 */
package com.dorrivik.bdshshop.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;

import java.util.List;

public class VipAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is highlighted before any selection is made.
     */
    private int selectPosition = 0;

    public VipAdapter(List<DataListBean> datas) {
        super(R.layout.item_vip_kc, datas);
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // A full refresh is needed because both the previously selected row and the newly selected
        // row must be redrawn.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        LinearLayout llItem = helper.getView(R.id.llItem);
        TextView tvTimes = helper.getView(R.id.tvtimes);
        TextView tvPrice = helper.getView(R.id.tvprice);
        TextView tvRmb=helper.getView(R.id.tvRmb);

        if (helper.getPosition() == selectPosition) {
            llItem.setBackgroundResource(R.drawable.bg_rect_main_5dp);
            tvTimes.setTextColor(mContext.getResources().getColor(R.color.white));
            tvPrice.setTextColor(mContext.getResources().getColor(R.color.white));
            tvRmb.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            llItem.setBackgroundResource(R.drawable.bg_border_main_5dp);
            tvTimes.setTextColor(mContext.getResources().getColor(R.color.main_color));
            tvPrice.setTextColor(mContext.getResources().getColor(R.color.main_color));
            tvRmb.setTextColor(mContext.getResources().getColor(R.color.main_color));
        }

        // The title goes into tvtimes and the money into tvprice.
        helper.setText(R.id.tvtimes, item.title);
        helper.setText(R.id.tvprice, item.money);

    }

}
