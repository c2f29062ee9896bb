/*
 * Fills each coupon row from a DataListBean with the amount, the minimum order total, the end date
 * and whether the coupon is platform-wide or limited to one shop, then picks which value view to
 * show from the coupon type.
 */
package com.dorrivik.bdshshop.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;

import java.util.List;

/**
 * Description:优惠券
 */
public class CouponUserAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {


    public CouponUserAdapter(@Nullable List<DataListBean> data) {
        super(R.layout.item_coupon_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        helper.setText(R.id.tvPrice, item.price);
        helper.setText(R.id.tvFullprice, "订单满" + item.fullprice + "元可用");
        helper.setText(R.id.tvDaynum, "有效期:" + item.endtime + "截止");
        // htype must be non-null, since equals is called on it; any value other than "0" takes the
        // single-shop branch and shows sname.
        if (item.htype.equals("0")) {//0全平台 1指定店铺
            helper.setText(R.id.tvSname, "全平台可用");
        } else {
            helper.setText(R.id.tvSname, "仅限" + item.sname + "店铺使用");
        }

        helper.setText(R.id.tvPrice, item.price);
        if (StringUtil.isNoEmpty(item.zhekou)) {
            // The discount string is scaled by ten for display, so "0.8" shows as "8.0". A
            // non-numeric value throws NumberFormatException, and an empty one leaves tvZk
            // untouched.
            helper.setText(R.id.tvZk, "" + Double.parseDouble(item.zhekou) * 10);
        }

        TextView tvRmb = helper.getView(R.id.tvRmb);
        TextView tvZk = helper.getView(R.id.tvZk);
        TextView tvType = helper.getView(R.id.tvType);

        // type must be non-null. Type "0" shows the currency sign and hides the discount figure;
        // every other value, including unknown ones, is shown as a discount coupon.
        if (item.type.equals("0")) { //0满减券 1折扣券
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
