/*
 * Reuses the parent detail screen's views but replaces initView with a single request for the
 * after-sales record, filling every view in the success callback.
 */
package com.dorrivik.bdshshop.ui.fragment.shop.order;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.bdshshop.adapter.OrderGoodsAdapter;
import com.dorrivik.bdshshop.adapter.RvImageAdapter;
import com.dorrivik.bdshshop.bean.ResultBean;
import com.dorrivik.bdshshop.ui.fragment.order.ShOrderDetailFra;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * An after-sales order's detail ("ordernum" is its id): the goods, the customer's reason, description and pictures,
 * the refund, the shop's refusal or the return shipment.
 */
public class ShopShOrderDetailFra extends ShOrderDetailFra {

    @Override
    public String getTitleName() {
        return "售后详情";
    }

    @Override
    protected void initView() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        // The record is looked up by the "ordernum" argument under the key soId, together with the
        // current user id.
        map.put("soId", getArguments().getString("ordernum"));
        mOkHttpHelper.post_json(mContext, Url.refundOrderDetails, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                // The server state is an index into this array. For example, state "1" shows 待处理
                // and state "6" shows 已拒绝; index 0 is blank.
                String[] states = {"", "待处理", "等待客户寄送商品", "待签收", "已退货", "已退款", "已拒绝", "用户已撤销"};
                tvState.setText(states[Integer.parseInt(bean.state)]);
                tvOrderNum.setText("订单编号：" + bean.orderNumber);
                rvGoods.setLayoutManager(new LinearLayoutManager(mContext));
                rvGoods.setAdapter(new OrderGoodsAdapter(bean.items));
                // When the record has no money of its own, the order price is shown as the refund
                // amount.
                tvRefundMoney.setText("退款金额：¥" + (StringUtil.isNoEmpty(bean.money) ? bean.money : bean.orderPrice));
                tvRefundReason.setText("退款原因：" + bean.reason);
                // Without a description, the note view keeps whatever text the layout gave it.
                if (StringUtil.isNoEmpty(bean.miaoshu)) {
                    tvRefundNote.setText(bean.miaoshu);
                }
                tvApplyDate.setText("申请时间：" + bean.createDate);
                // A refusal reason wins over a return shipment. With neither, the result line is
                // left untouched.
                if (StringUtil.isNoEmpty(bean.jujueReason)) {
                    tvResult.setText("拒绝原因：" + bean.jujueReason);
                } else if (StringUtil.isNoEmpty(bean.kuaidiDanhao)) {
                    tvResult.setText("退货物流：" + bean.kuaidiName + " " + bean.kuaidiDanhao);
                }
                // Pictures are laid out three per row.
                rvImage.setLayoutManager(new GridLayoutManager(mContext, 3));
                rvImage.setAdapter(new RvImageAdapter(mContext, bean.imgs));
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }
}
