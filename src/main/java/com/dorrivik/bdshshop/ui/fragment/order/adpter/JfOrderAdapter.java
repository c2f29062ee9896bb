/*
 * Binds each row of a 积分 order list: the order number, goods image and name, a price line
 * combining cash and 积分, and a status label from the state code. The single bottom button is
 * hidden on every bind and shown as 确认完成 only in state "5". Its taps are reported through the
 * child-click listener registered at the start of convert.
 */
package com.dorrivik.bdshshop.ui.fragment.order.adpter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 功能描述：积分订单
 */
public class JfOrderAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {
    public JfOrderAdapter(@Nullable List<DataListBean> data) {
        super(R.layout.item_order_jf, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        // The listener is registered even while the button is hidden. It only fires once state "5"
        // makes the button visible.
        helper.addOnClickListener(R.id.tvBottom);
        TextView tvState = helper.getView(R.id.tvState);
        TextView tvBottom = helper.getView(R.id.tvBottom);
        RoundedImageView ivGoodsThumbnail = helper.getView(R.id.ivGoodsThumbnail);

        // Recycled rows may still show the button from an earlier order, so it is hidden before
        // the state is read.
        tvBottom.setVisibility(View.GONE);

        helper.setText(R.id.tvOrderNum, "订单编号：" + item.orderNum);


        GlideUtil.setImag(mContext,item.goodsThumbnail,ivGoodsThumbnail);
        helper.setText(R.id.tvGoodsName, item.goodsName);
        // With a non-empty orderPrice, for example orderPrice "10" and orderJifen "200", the line
        // reads ¥10+积分200. Without one it reads 积分200.
        if (StringUtil.isNoEmpty(item.orderPrice)) {
            helper.setText(R.id.tvJf, "¥" + item.orderPrice + "+积分" + item.orderJifen);
        } else {
            helper.setText(R.id.tvJf, "积分" + item.orderJifen);
        }


        // Only codes "0" to "8" are mapped here. Any other code leaves tvState empty.
        tvState.setText("");
        // item.state must not be null, since switching on a null String throws
        // NullPointerException.
        switch (item.state) {
            case "0":
                tvState.setText("待付款");
                break;
            case "1":
                tvState.setText("待接单");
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
                tvBottom.setVisibility(View.VISIBLE);
                tvBottom.setText("确认完成");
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
            default:
                break;
        }
    }
}
