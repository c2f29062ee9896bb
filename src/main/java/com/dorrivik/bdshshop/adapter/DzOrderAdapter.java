/*
 * Renders one custom-order row per DataListBean: order number, product image and name, optional
 * material and stone-quality lines, an optional price pair, and a status text, hint and pair of
 * action buttons chosen by order state. Every optional view is hidden first, and the state then
 * turns back on only what applies to it. Taps on the contact, left and right buttons go to the
 * quick adapter's child-click listener. The left and right buttons carry different labels in
 * different states, so the same id stands for different actions depending on the item's state.
 */
package com.dorrivik.bdshshop.adapter;

import android.view.View;
import android.widget.LinearLayout;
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
 * Description:定制订单
 */
public class DzOrderAdapter extends BaseQuickAdapter<DataListBean, com.chad.library.adapter.base.BaseViewHolder> {


    public DzOrderAdapter(@Nullable List<DataListBean> data) {
        super(R.layout.item_order_dz, data);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, DataListBean item) {
        // Registers the three ids as child clicks, so a tap is delivered to the adapter's
        // child-click listener with the view and position instead of being handled here.
        helper.addOnClickListener(R.id.tvLxkf, R.id.tvLeft, R.id.tvRight);

        TextView tvState = helper.getView(R.id.tvState);
        TextView tvLeft = helper.getView(R.id.tvLeft);
        TextView tvRight = helper.getView(R.id.tvRight);
        TextView tvHint = helper.getView(R.id.tvHint);
        LinearLayout llPrice = helper.getView(R.id.llPrice);
        RoundedImageView ivPicture = helper.getView(R.id.ivPicture);

        // Reset before the switch: states such as "9" turn nothing on, and without this reset a
        // reused row view would still show the previous item's buttons, price block or hint.
        tvLeft.setVisibility(View.GONE);
        tvRight.setVisibility(View.GONE);
        llPrice.setVisibility(View.GONE);
        tvHint.setVisibility(View.GONE);

        helper.setText(R.id.tvOrderNum, "订单编号：" + item.ordernum);//订单号
        helper.setText(R.id.tvCpname, item.cpname);
        GlideUtil.setImag(mContext, item.cpimage, ivPicture);
        // An empty material or stone-quality value clears the text instead of skipping it, because
        // the row view may be reused from another order.
        if (StringUtil.isNoEmpty(item.ccname)) {
            helper.setText(R.id.tvCcname, "材质：" + item.ccname);
        } else {
            helper.setText(R.id.tvCcname, "");
        }
        if (StringUtil.isNoEmpty(item.cccname)) {
            helper.setText(R.id.tvCccname, "原石品质：" + item.cccname);
        } else {
            helper.setText(R.id.tvCccname, "");
        }
        // The price block appears only when both prices are non-empty; if either is missing it
        // stays hidden from the reset above.
        if (StringUtil.isNoEmpty(item.price1) && StringUtil.isNoEmpty(item.price2)) {
            llPrice.setVisibility(View.VISIBLE);
            helper.setText(R.id.tvPrice1, item.price1);
            helper.setText(R.id.tvPrice2, item.price2);
        }

        //订单状态决定状态文字、提示和左右按钮
        switch (item.state) {

            // state must be non-null for the String switch. A value outside "0" to "13" matches no
            // case, so all buttons stay hidden and tvState is not rewritten for this item.
            case "0":
                tvState.setText("待选原石品质");
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText("选择原石品质");
                break;
            case "1":
                tvState.setText("待报价");
                tvLeft.setVisibility(View.VISIBLE);
                tvLeft.setText("取消订单");

                tvHint.setVisibility(View.VISIBLE);
                tvHint.setText("请联系客服为您报价");

                break;
            case "2":
                tvState.setText("待再次确认款式");
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText("确定");

                tvHint.setVisibility(View.VISIBLE);
                tvHint.setText("为避免后期出现问题,请再次确认设计次款式");
                break;
            case "3":
                tvState.setText("待支付");

                tvLeft.setVisibility(View.VISIBLE);
                tvLeft.setText("取消订单");

                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText("支付定金");
                break;

            // States "4" through "7" fall through to one display: the processing-progress button
            // plus a hint built from endtime.
            case "4":
            case "5":
            case "6":
            case "7":
                tvState.setText("加工中");
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText("查看加工进度");
                tvHint.setVisibility(View.VISIBLE);
                tvHint.setText("预计" + item.endtime + "完成定制");
                break;

            case "8":
                tvState.setText("待付尾款");
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText("付尾款");

                tvLeft.setVisibility(View.VISIBLE);
                tvLeft.setText("查看加工进度");
                break;

            case "9":
                tvState.setText("等待平台发货");
                break;
            case "10":
                tvState.setText("平台已发货");

                tvLeft.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.VISIBLE);

                tvLeft.setText("查看物流");
                tvRight.setText("确认收货");
                break;
            case "11":
                tvState.setText("交易成功");

                tvLeft.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.VISIBLE);

                tvLeft.setText("查看物流");
                tvRight.setText("去评价");
                break;
            // Same status text as "11"; here the right button offers deletion instead of a review.
            case "12":
                tvState.setText("交易成功");

                tvLeft.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.VISIBLE);

                tvLeft.setText("查看物流");
                tvRight.setText("删除订单");
                break;
            case "13":
                tvState.setText("已取消");

                tvLeft.setVisibility(View.VISIBLE);
                tvLeft.setText("删除订单");
                break;
        }

    }
}
