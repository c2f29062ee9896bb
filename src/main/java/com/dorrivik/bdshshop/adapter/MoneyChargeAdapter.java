/*
 * Shows a list of amount strings as selectable cells and highlights at most one, the cell whose
 * position equals the index last passed to setSelectPosition.
 */
package com.dorrivik.bdshshop.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.bdshshop.R;

import java.util.List;

public class MoneyChargeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MoneyChargeAdapter(List<String> data) {
        super(R.layout.item_money_recharge, data);
    }

    /**
     * -1 matches no position, so nothing is highlighted until a selection is set.
     */
    private int selectPosition = -1;

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // A full rebind is needed because both the old and the new cell must repaint; moving from
        // 1 to 3, for example, restyles both.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        TextView tvMoney = baseViewHolder.getView(R.id.tvMoney);
        // For example, "50" shows as "50元".
        tvMoney.setText(s + "元");

        // Both branches set text colour and background, so a recycled cell never keeps the style
        // of the position it showed before.
        if (baseViewHolder.getPosition() == selectPosition) {
            tvMoney.setTextColor(mContext.getResources().getColor(R.color.white));
            tvMoney.setBackgroundResource(R.drawable.bg_rect_main_2dp);
        } else {
            tvMoney.setTextColor(mContext.getResources().getColor(R.color.txt_33));
            tvMoney.setBackgroundResource(R.drawable.bg_rect_f0f0f0_2dp);
        }
    }
}
