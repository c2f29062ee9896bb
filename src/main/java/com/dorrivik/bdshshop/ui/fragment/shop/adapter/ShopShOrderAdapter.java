/*
 * Binds each DataListBean to the shared item_order row for requests with states "1" to "7". Goods
 * lines come from item.item as DetailListBean entries. The state picks a label and which of tvLeft
 * and tvRight appear; for example, "1" shows 同意 on the right and 拒绝 on the left. Taps on tvLxkf,
 * tvLeft and tvRight go to the host's item-child click listener with the row position. The
 * countdown view and tvQx are hidden on every bind and never shown.
 */
package com.dorrivik.bdshshop.ui.fragment.shop.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aesion.snapupdowntimerview.SnapUpCountDownTimerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.dorrivik.bdshshop.bean.DetailListBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ShopShOrderAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public ShopShOrderAdapter(@Nullable List<DataListBean> data) {
        super(R.layout.item_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        // The child click views are registered again on every bind, so taps carry the row position
        // of the current item.
        helper.addOnClickListener(R.id.tvLxkf, R.id.tvLeft, R.id.tvRight);

        LinearLayout llGoods = helper.getView(R.id.llGoods);
        // Removes the previous item's goods rows from the recycled holder before the new ones are
        // added.
        llGoods.removeAllViews();
        // The goods rows come from item.item, which must be non-null.
        for (int i = 0; i < item.item.size(); i++) {
            DetailListBean secondListBean = item.item.get(i);
            addGoods(llGoods, secondListBean);
        }
        helper.setText(R.id.tvLxkf, "联系客户");

        SnapUpCountDownTimerView countDownTimerView = helper.getView(R.id.countDownTimerView);

        TextView tvState = helper.getView(R.id.tvState);
        TextView tvQx = helper.getView(R.id.tvQx);
        TextView tvLeft = helper.getView(R.id.tvLeft);
        TextView tvRight = helper.getView(R.id.tvRight);
        // Everything is reset to hidden first, so a recycled holder keeps no button from the last
        // item. A state with no case shows no buttons and no tvState text.
        tvState.setText("");
        tvLeft.setVisibility(View.GONE);
        tvRight.setVisibility(View.GONE);

        // No case turns the countdown or tvQx back on, so in this list they always stay hidden.
        countDownTimerView.setVisibility(View.GONE);
        tvQx.setVisibility(View.GONE);

        helper.setText(R.id.tvOrderNum, "订单编号：" + item.orderNumber);
        helper.setText(R.id.tvPrice, item.orderPrice);
        // Both price views show the same order price.
        helper.setText(R.id.tvPrice2, item.orderPrice);

        // A null state throws NullPointerException from the String switch.
        switch (item.state) {
            // The same two view ids carry different labels depending on the state, so a click on
            // tvLeft means reject here but logistics or delete in later states.
            case "1":
                tvState.setText("待处理");
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText("同意");
                tvLeft.setVisibility(View.VISIBLE);
                tvLeft.setText("拒绝");
                break;
            case "2":
                tvState.setText("等待客户寄送商品");
                break;
            // State "3" is the other state that shows both buttons: logistics on the left and
            // confirm receipt on the right.
            case "3":
                tvState.setText("待签收");
                tvLeft.setVisibility(View.VISIBLE);
                tvLeft.setText("查看物流");
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText("确认收货");
                break;
            case "4":
                tvState.setText("已退货");
                tvLeft.setVisibility(View.VISIBLE);
                tvLeft.setText("查看物流");
                break;
            case "5":
                tvState.setText("已退款");
                tvLeft.setVisibility(View.VISIBLE);
                tvLeft.setText("查看物流");
                break;
            // States "6" and "7" both put 删除订单 on tvLeft.
            case "6":
                tvState.setText("已拒绝");
                tvLeft.setVisibility(View.VISIBLE);
                tvLeft.setText("删除订单");
                break;
            case "7":
                tvState.setText("用户已撤销");
                tvLeft.setVisibility(View.VISIBLE);
                tvLeft.setText("删除订单");
                break;

        }

    }

    /**
     * Works like the order adapter's addGoods but reads a DetailListBean. It inflates without a
     * parent, fills thumbnail, name, price and 共N件, and appends the row to llGoods.
     */
    private void addGoods(LinearLayout llGoods, DetailListBean item) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_order, null);

        RoundedImageView ivProductimage = view.findViewById(R.id.ivProductimage);
        TextView tvProductName = view.findViewById(R.id.tvProductName);
        TextView tvAmounts = view.findViewById(R.id.tvAmounts);
        TextView tvSkuprice = view.findViewById(R.id.tvSkuprice);

        GlideUtil.setImag(mContext, item.thumbnail, ivProductimage);
        tvProductName.setText(item.name);
        tvSkuprice.setText(item.price);
        tvAmounts.setText("共" + item.num + "件");
        llGoods.addView(view);
    }

}
