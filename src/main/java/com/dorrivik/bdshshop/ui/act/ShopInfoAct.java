/*
 * Shows a shop's details, fetched from Url.shopDetails for the shop id in the intent, and opens
 * the shop's coupon list on request. The response is kept in shopBean, and the coupon button reads
 * it. Until the request succeeds, a tap on that button only shows a toast.
 */
package com.dorrivik.bdshshop.ui.act;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dorrivik.baselibrary.act.BaseFragAct;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.ListUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.ResultBean;
import com.dorrivik.bdshshop.ui.fragment.dialog.CouponListDialogFra;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 店铺详情: a mall shop's details ("id") and the coupons it offers, claimed in CouponListDialogFra.
 */
public class ShopInfoAct extends BaseFragAct {
    /**
     * Null until the shopDetails request succeeds. The coupon click checks it before reading
     * dataList.
     */
    private ResultBean shopBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_shop_info);
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        findViewById(R.id.tvCoupon).setOnClickListener(v -> {
            // Covers both a tap before the response arrives and a shop with no coupons, so the
            // dialog never opens on a null or empty list.
            if (shopBean == null || ListUtil.isEmpty(shopBean.dataList)) {
                ToastUtil.show("暂无可领取的优惠券");
                return;
            }
            new CouponListDialogFra().setData(shopBean.dataList).show(getSupportFragmentManager(), "");
        });
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        // The shop id comes from the "id" extra. uid is the inherited userId of the signed-in
        // account.
        params.put("shopId", getIntent().getStringExtra("id"));
        mOkHttpHelper.post_json(mContext, Url.shopDetails, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                // Kept so that later coupon taps see this response's dataList.
                shopBean = bean;
                GlideUtil.setImag(mContext, bean.shopLogo, findViewById(R.id.ivShopLogo));
                ((TextView) findViewById(R.id.tvShopName)).setText(bean.shopName);
                ((TextView) findViewById(R.id.tvShopPhone)).setText("电话：" + bean.shopPhone);
                ((TextView) findViewById(R.id.tvShopAddress)).setText("地址：" + bean.shopAddress);
                ((TextView) findViewById(R.id.tvJianjie)).setText(bean.jianjie);
                ((TextView) findViewById(R.id.tvShopFensi)).setText("粉丝：" + bean.shopFensi + "  好评率：" + bean.shopHaoping + "%");
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }
}
