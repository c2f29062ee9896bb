/*
 * Binds each row of a shop order list: a nested grid of up to three goods, the order number, price
 * and item count, and a status label taken from the order's state code. The two action buttons are
 * hidden on every bind and shown again only for states that need a decision. Taps on the buttons
 * are reported through the adapter's child-click listener. Each bind builds a fresh
 * OrderGoodsAdapter, so the grid always shows the current item's goods.
 */
package com.dorrivik.bdshshop.ui.fragment.order.adpter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.dorrivik.bdshshop.bean.DetailListBean;
import com.dorrivik.bdshshop.bean.SecondListBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class DsShOrderAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {
    public DsShOrderAdapter(@Nullable List<DataListBean> data) {
        super(R.layout.item_order_sh_ds, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {

        // Taps on either button go to the adapter's OnItemChildClickListener rather than the row
        // click, so the listener has to tell the buttons apart by view id.
        helper.addOnClickListener(R.id.tvLeft, R.id.tvRight);

        // item.items must not be null, since its size is read below.
        List<SecondListBean> secondList;

        // Only the first three goods are shown in the grid
        if (item.items.size() > 3) {
            // subList is a view of item.items, not a copy. For example, five goods give indices 0
            // to 2, while exactly three goods take the else branch and all three are shown.
            secondList = item.items.subList(0, 3);
            OrderGoodsAdapter rvAdapter = new OrderGoodsAdapter(secondList);

            RecyclerView rvGoods = helper.getView(R.id.rvGoods);
            // A new layout manager and adapter are set on every bind because the recycled row may
            // still hold an earlier order's goods.
            rvGoods.setLayoutManager(new GridLayoutManager(mContext, 3));
            rvGoods.setAdapter(rvAdapter);

        } else {
            OrderGoodsAdapter rvAdapter = new OrderGoodsAdapter(item.items);

            RecyclerView rvGoods = helper.getView(R.id.rvGoods);
            rvGoods.setLayoutManager(new GridLayoutManager(mContext, 3));
            rvGoods.setAdapter(rvAdapter);
        }

        TextView tvState = helper.getView(R.id.tvState);
        TextView tvLeft = helper.getView(R.id.tvLeft);
        TextView tvRight = helper.getView(R.id.tvRight);


        // Recycled rows keep the visibility set for an earlier order, so both buttons are reset
        // here. Only states "1" and "9" show them again.
        tvLeft.setVisibility(View.GONE);
        tvRight.setVisibility(View.GONE);

        // The values are shown as given. orderPrice gets no currency sign, and goodsNum is
        // wrapped, so 2 gives 共2件.
        helper.setText(R.id.tvOrderNum, "订单编号：" + item.orderNum);
        helper.setText(R.id.tvOrderPrice, item.orderPrice);
        helper.setText(R.id.tvGoodsNum, "共" + item.goodsNum + "件");

        // item.state must not be null, since a switch on a null String throws. An unmatched code
        // leaves tvState empty.
        tvState.setText("");
        switch (item.state) {
            case "0":
                tvState.setText("待付款");
                break;
            case "1":
                tvState.setText("待接单");
                tvLeft.setVisibility(View.VISIBLE);
                tvLeft.setText("拒单");
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText("接单");
                break;
            case "2":
                tvState.setText("骑手待接单");
                break;
            case "3":
                tvState.setText("等待骑手取件");
                break;
            case "4":
                tvState.setText("骑手配送中");
                break;
            case "5":
                tvState.setText("等待送达");
                break;
            case "6":
                tvState.setText("待评价");
                break;
            case "7":
                tvState.setText("已完成");
                break;
            case "8":
                tvState.setText("已取消");
                break;
            case "9":
                tvState.setText("待审核");
                // State "9" reuses the same two view ids as state "1", so a click on tvLeft means
                // 拒单 or 拒绝 depending on the row's state.
                tvLeft.setVisibility(View.VISIBLE);
                tvLeft.setText("拒绝");
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText("同意");
                break;
            case "10":
                tvState.setText("已退款");
                break;
            case "11":
                tvState.setText("已拒绝");
                break;
            default:
                break;
        }
    }

    /**
     * Inflates one item_goods_order view, fills its image, name, price and 共n件 count from
     * detailListBean, and appends it to llGoods. Each call adds another view.
     */
    private void addGoods(LinearLayout llGoods, DetailListBean detailListBean) {

        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_goods_order, null);

        RoundedImageView ivProductimage = inflate.findViewById(R.id.ivProductimage);
        TextView tvProductName = inflate.findViewById(R.id.tvProductName);
        TextView tvAmounts = inflate.findViewById(R.id.tvAmounts);
        TextView tvSkuprice = inflate.findViewById(R.id.tvSkuprice);

        GlideUtil.setImag(mContext, detailListBean.thumbnail, ivProductimage);
        tvProductName.setText(detailListBean.name);
        tvSkuprice.setText(detailListBean.price);
        tvAmounts.setText("共" + detailListBean.num + "件");

        llGoods.addView(inflate);

    }
}
