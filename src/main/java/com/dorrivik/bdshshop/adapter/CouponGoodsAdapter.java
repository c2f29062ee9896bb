/*
 * Binds each coupon into a row with a claim button, its price, a minimum-spend line and a validity
 * line. The row then switches between an amount style and a discount style depending on type.
 */
package com.dorrivik.bdshshop.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;

import java.util.List;

/**
 * @Description 优惠券适配器
 */

public class CouponGoodsAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public CouponGoodsAdapter(List<DataListBean> datas) {
        super(R.layout.item_coupon_goods, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        // A tap on tvGet goes to the child-click listener.
        helper.addOnClickListener(R.id.tvGet);
        helper.setText(R.id.tvPrice, item.price);
        helper.setText(R.id.tvFullprice, "满" + item.fullprice + "元可用");
        helper.setText(R.id.tvDaynum, "有效期:" + item.daynum + "天");
        helper.setText(R.id.tvPrice, item.price);
        // zhekou is a decimal string that is multiplied by ten for display, so "0.8" shows as
        // "8.0". When zhekou is empty the tvZk text is left unchanged.
        if (StringUtil.isNoEmpty(item.zhekou))
            helper.setText(R.id.tvZk, Double.parseDouble(item.zhekou) * 10 + "");

        TextView tvRmb = helper.getView(R.id.tvRmb);
        TextView tvZk = helper.getView(R.id.tvZk);
        TextView tvType = helper.getView(R.id.tvType);
        // Type "0" shows the currency sign and the label "店铺满减". Any other value shows the
        // discount text and the label "折扣券". type must not be null.
        if (item.type.equals("0")) {
            tvRmb.setVisibility(View.VISIBLE);
            tvZk.setVisibility(View.GONE);
            tvType.setText("店铺满减");
        } else {
            tvRmb.setVisibility(View.GONE);
            tvZk.setVisibility(View.VISIBLE);
            tvType.setText("折扣券");
        }
    }

}
