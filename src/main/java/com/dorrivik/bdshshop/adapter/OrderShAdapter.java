/*
 * Renders order rows. Each row lists every goods item of the order as an inflated child view and
 * shows the order number, the price in two places, a state label and up to two action buttons.
 * convert clears and rebuilds the goods list, hides all optional widgets, and then shows only the
 * ones the state code calls for; addGoods builds one goods view per SecondListBean. Taps on
 * tvLxkf, tvLeft and tvRight reach the owner as child clicks, so their meaning must be read from
 * the row's state.
 */
package com.dorrivik.bdshshop.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aesion.snapupdowntimerview.SnapUpCountDownTimerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.dorrivik.bdshshop.bean.SecondListBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class OrderShAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {


    public OrderShAdapter(List<DataListBean> data) {
        super(R.layout.item_order, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final DataListBean item) {

        baseViewHolder.addOnClickListener(R.id.tvLxkf, R.id.tvLeft, R.id.tvRight);

        LinearLayout llGoods = baseViewHolder.getView(R.id.llGoods);

        // Rows are recycled, so without this the goods views of the previous order would stay and
        // the new ones would be added after them; an order with 4 items ends with exactly 4
        // children.
        llGoods.removeAllViews();
        // Every item is shown, with no cap on the count, and each bind inflates a fresh view per
        // item.
        for (int i = 0; i < item.items.size(); i++) {
            addGoods(llGoods, item.items.get(i));
        }

        SnapUpCountDownTimerView countDownTimerView = baseViewHolder.getView(R.id.countDownTimerView);
        TextView tvState = baseViewHolder.getView(R.id.tvState);
        TextView tvQx = baseViewHolder.getView(R.id.tvQx);
        TextView tvLeft = baseViewHolder.getView(R.id.tvLeft);
        TextView tvRight = baseViewHolder.getView(R.id.tvRight);
        // Reset first so that a row reused from a state with buttons, such as "6", does not keep
        // them when it shows "4", "5" or "7", which set none.
        tvLeft.setVisibility(View.GONE);
        tvRight.setVisibility(View.GONE);

        // No state case shows the countdown view or tvQx again, so in this adapter they stay
        // hidden.
        countDownTimerView.setVisibility(View.GONE);
        tvQx.setVisibility(View.GONE);

        // The label is the string resource ddbh, a full-width colon, then item.orderNumber.
        baseViewHolder.setText(R.id.tvOrderNum, mContext.getResources().getString(R.string.ddbh) + "：" + item.orderNumber);
        baseViewHolder.setText(R.id.tvPrice, item.orderPrice);
        // Both price views show the same orderPrice value.
        baseViewHolder.setText(R.id.tvPrice2, item.orderPrice);

        // State codes run from "1" to "7"; any other code leaves tvState empty. States "1" and "2"
        // both offer the cxtk action, on tvRight and on tvLeft.
        tvState.setText("");
        // item.state must not be null, because a string switch throws NullPointerException on
        // null.
        switch (item.state) {
            case "1":

                tvState.setText(mContext.getResources().getString(R.string.dsh));
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText(mContext.getResources().getString(R.string.cxtk));
                break;

            case "2":

                tvState.setText(mContext.getResources().getString(R.string.ytydjhsp));
                tvLeft.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.VISIBLE);
                tvLeft.setText(mContext.getResources().getString(R.string.cxtk));
                tvRight.setText(mContext.getResources().getString(R.string.jssp));
                break;

            case "3":

                tvState.setText(mContext.getResources().getString(R.string.ddsjqssp));
                tvLeft.setVisibility(View.VISIBLE);
                tvLeft.setText(mContext.getResources().getString(R.string.ckwl));
                break;

            case "4":

                tvState.setText(mContext.getResources().getString(R.string.sjyqs));
                break;

            case "5":

                tvState.setText(mContext.getResources().getString(R.string.ytk));
                break;

            case "6":

                // State "6" is the only one whose tvRight shows the lxkf text; tvLxkf is a
                // separate child click id, so the owner receives different view ids for the two.
                tvState.setText(mContext.getResources().getString(R.string.yjj));
                tvLeft.setVisibility(View.VISIBLE);
                tvLeft.setText(mContext.getResources().getString(R.string.scjl));
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText(mContext.getResources().getString(R.string.lxkf));
                break;

            case "7":

                tvState.setText(mContext.getResources().getString(R.string.ycx));
                break;
        }
    }

    private void addGoods(LinearLayout llGoods, SecondListBean item) {

        //inflate
        View View = LayoutInflater.from(mContext).inflate(R.layout.item_goods_order, null);
        RoundedImageView ivProductimage = View.findViewById(R.id.ivProductimage);
        TextView tvProductName = View.findViewById(R.id.tvProductName);
        TextView tvAmounts = View.findViewById(R.id.tvAmounts);
        TextView tvSkuprice = View.findViewById(R.id.tvSkuprice);

        GlideUtil.setImag(mContext, item.thumbnail, ivProductimage);
        tvProductName.setText(item.name);
        tvSkuprice.setText(item.price);
        // A num of 3 gives "共3件".
        tvAmounts.setText("共" + item.num + "件");

        llGoods.addView(View);
    }
}
