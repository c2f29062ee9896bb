/*
 * Renders an order list in which each row shows order number, price and goods count, a nested
 * three-column grid of up to three goods, and two action buttons whose labels and visibility
 * depend on the order's state code. Taps on the buttons reach the owner as child clicks on tvLeft
 * and tvRight. A tap on any nested goods cell is sent on through this adapter's own item click
 * listener as a tap on the whole row.
 */
package com.dorrivik.bdshshop.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.dorrivik.bdshshop.ui.fragment.order.adpter.OrderGoodsAdapter;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    private final String statu;

    public OrderAdapter(List<DataListBean> data, String statu) {
        super(R.layout.item_order_sh_ds, data);

        this.statu = statu;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DataListBean item) {

        // These child clicks reach the adapter's child click listener, and the button labels
        // change with state, so the handler must check the row's state to know which action was
        // tapped.
        baseViewHolder.addOnClickListener(R.id.tvLeft, R.id.tvRight);

        // show at most the first three goods
        OrderGoodsAdapter orderGoodsAdapter;
        // With five goods, subList(0, 3) shows the first three; subList is a view on item.items,
        // not a copy. tvGoodsNum still shows item.goodsNum, not the shown count.
        if (item.items.size() > 3) {
            orderGoodsAdapter = new OrderGoodsAdapter(item.items.subList(0, 3));
        } else {
            orderGoodsAdapter = new OrderGoodsAdapter(item.items);
        }
        RecyclerView rvGoods = baseViewHolder.getView(R.id.rvGoods);
        // A new layout manager and inner adapter are made on every bind, replacing those of
        // whatever order the recycled row showed before.
        rvGoods.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvGoods.setAdapter(orderGoodsAdapter);

        TextView tvState = baseViewHolder.getView(R.id.tvState);
        TextView tvLeft = baseViewHolder.getView(R.id.tvLeft);
        TextView tvRight = baseViewHolder.getView(R.id.tvRight);
        // Both buttons start hidden so that a row reused from a "0" order does not keep its
        // buttons when it shows an "8" order, which sets none.
        tvLeft.setVisibility(View.GONE);
        tvRight.setVisibility(View.GONE);

        // tvDanhao is blanked on every bind and never filled here.
        baseViewHolder.setText(R.id.tvDanhao, "");
        baseViewHolder.setText(R.id.tvOrderNum, "订单编号：" + item.orderNum);
        baseViewHolder.setText(R.id.tvOrderPrice, item.orderPrice);
        baseViewHolder.setText(R.id.tvGoodsNum, "共" + item.goodsNum + "件");

        // a click on an inner goods item counts as a click on the whole order
        orderGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The outer item click listener must be set before a goods cell is tapped, since
                // getOnItemClickListener() is used with no null check.
                getOnItemClickListener().onItemClick(OrderAdapter.this, baseViewHolder.itemView, baseViewHolder.getPosition());
            }
        });

        // item.state is compared as a string. Codes not listed here leave tvState empty.
        tvState.setText("");
        // item.state must not be null, because a string switch throws NullPointerException on
        // null. States "5" and "7" share the same left label, so the left-button handler must use
        // the state to tell them apart.
        switch (item.state) {
            case "0":

                tvState.setText("待付款");

                tvLeft.setVisibility(View.VISIBLE);
                tvLeft.setText("取消订单");
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText("支付");

                break;
            case "5":

                tvState.setText("待收货");
                tvLeft.setVisibility(View.VISIBLE);
                tvLeft.setText("申请售后");
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText("确认收货");
                break;
            case "7":
                tvState.setText("已完成");
                tvLeft.setVisibility(View.VISIBLE);
                tvLeft.setText("申请售后");
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText("评价");
                break;
            case "8":
                tvState.setText("已取消");
                break;
        }

    }
}
