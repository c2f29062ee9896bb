/*
 * Builds the order confirmation screen from a serialized item list and a "type" flag in the
 * arguments, showing the items and letting the user pick an address, pick a coupon and choose to
 * pay with points. It fetches the default address, and separately the platform settings for the
 * points rate, which then triggers the fetch of the user's point balance. refreshTotalMoney
 * recomputes the payable amount and the points fields sent on submit, and runs at start, on
 * checkbox toggle, on coupon return, when the balance arrives and on a "refreshGoods" NormalEvent.
 * Submit posts to one of two endpoints by type, then opens PayOrderFra with the returned order id
 * and money. EventBus registration happens in initView and is undone in onDestroy.
 */
package com.dorrivik.bdshshop.ui.fragment.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.BigDecimalUtils;
import com.dorrivik.baselibrary.utils.ListUtil;
import com.dorrivik.baselibrary.utils.PhoneNumUtils;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.adapter.ConfirmOrderShopAdapter;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.dorrivik.bdshshop.bean.ResultBean;
import com.dorrivik.bdshshop.event.DoOrderEvent;
import com.dorrivik.bdshshop.event.NormalEvent;
import com.dorrivik.bdshshop.ui.fragment.user.AddressListFra;
import com.dorrivik.bdshshop.ui.fragment.user.CouponListFra;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 确认订单
 */
public class ConfirmOrderFra extends TitleFragment implements View.OnClickListener {

    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.llAddress)
    LinearLayout llAddress;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvSendPrice)
    TextView tvSendPrice;
    @BindView(R.id.tvCouponPrice)
    TextView tvCouponPrice;
    @BindView(R.id.llCoupon)
    LinearLayout llCoupon;
    @BindView(R.id.cbJf)
    CheckBox cbJf;
    @BindView(R.id.tvNums)
    TextView tvNums;
    @BindView(R.id.tvOrderPrice)
    TextView tvOrderPrice;
    Unbinder unbinder;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.tvYhPrice)
    TextView tvYhPrice;
    @BindView(R.id.tvOrderPrice2)
    TextView tvOrderPrice2;
    @BindView(R.id.etRemarks)
    EditText etRemarks;
    List<DataListBean> items;
    ConfirmOrderShopAdapter adapter;
    /**
     * Set either by the default-address response or by the address picker result; submit is
     * refused while it is empty.
     */
    private String addressid;
    /**
     * Delivery fee added to every total; it is not reassigned anywhere in this class.
     */
    private String sendMoney = "12";
    private String sendTime;
    /**
     * Stays null until a coupon is picked, and is sent as is in both submit requests.
     */
    private String memberCouponsId;
    /**
     * Coupon amount subtracted from the total; replaced when the coupon picker returns.
     */
    private String sendMoneyCoupon = "0";
    private String allintegral = "0";//用户总积分
    private String integral = "0";//使用积分
    /**
     * Money deducted by points, recomputed by refreshTotalMoney and reset to "0" whenever the
     * points box is unchecked.
     */
    private String integralMoney = "0";
    /**
     * Null until the first refreshTotalMoney; afterwards the formatted payable amount shown in
     * both price views and sent on submit.
     */
    private String orderPrice;
    private boolean isSelectJf = false;
    private String allGoodsPrice = "0";
    /**
     * Money worth of one point: points × jfRate gives money and total ÷ jfRate gives points. It
     * starts at "1" and is replaced by the server's orderBili.
     */
    private String jfRate = "1";
    private int type;//type为0表示立即购买，否则从购物车提交订单

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_order_confirm, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        EventBus.getDefault().register(this);
        type = getArguments().getInt("type");
        // If no list was passed, setup stops here, so no adapter, click listener or network
        // request is set up.
        items = (ArrayList<DataListBean>) getArguments().getSerializable("list");
        if (items == null) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            // allGoodsMoney holds the item's own amount (price × num); refreshTotalMoney adds them up.
            items.get(i).allGoodsMoney = "" + BigDecimalUtils.multiply(items.get(i).price, items.get(i).num);//商品金额
        }
        adapter = new ConfirmOrderShopAdapter(items);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // This first pass uses the defaults (no coupon, zero balance, fee 12), so it shows goods
        // plus 12 until the server values arrive.
        refreshTotalMoney();
        llAddress.setOnClickListener(this);
        // tvSubmit and llCoupon share the same onClick as llAddress; the switch there separates
        // them by view id.
        tvSubmit.setOnClickListener(this::onClick);
        llCoupon.setOnClickListener(this::onClick);
        cbJf.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The flag is stored before recomputing, because refreshTotalMoney reads it to
                // decide whether the points are deducted.
                isSelectJf = isChecked;
                refreshTotalMoney();
            }
        });
        getAddressList();
        // Runs in parallel with the address request; the points calculation does not depend on the
        // address.
        getPlatformSet();
    }

    private void getAddressList() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        mOkHttpHelper.post_json(getContext(), Url.getDefaultAddress, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                tvAddress.setText(resultBean.province + resultBean.city + resultBean.area + resultBean.address);
                // Shows the name followed by the phone passed through PhoneNumUtils.hindMiddle.
                tvUserName.setText(resultBean.name + PhoneNumUtils.hindMiddle(resultBean.phone));
                addressid = resultBean.addressId;
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    private void getPlatformSet() {
        HashMap<String, Object> params = new HashMap<>();
        mOkHttpHelper.post_json( getContext(), Url.getPlatformSet, params, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean result) {
                // The rate is stored before the balance request starts, so the refresh triggered
                // by getMyInfo already uses the server rate.
                jfRate = result.orderBili;
                getMyInfo();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    private void getMyInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", userId);
        mOkHttpHelper.post_json(getContext(), Url.getMyInfo, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean result) {
                allintegral = result.integral;
                // Recomputes now that the balance is known, updating the points checkbox text and,
                // if checked, the deduction.
                refreshTotalMoney();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    //购买
    private void immediatelypurchase() {
        if (StringUtil.isEmpty(addressid)) {
            ToastUtil.show( getResources().getString(R.string.qxzshdz));
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", userId);
        params.put("addressId", addressid);
        params.put("sendTime", sendTime);
        params.put("sendMoney", sendMoney);

        params.put("memberCouponsId", memberCouponsId);
        params.put("sendMoneyCoupon", sendMoneyCoupon);
        params.put("integral", integral);
        params.put("integralMoney", integralMoney);
        params.put("orderPrice", orderPrice);
        // Only items.get(0) is read on this path; any further items in the list are not sent.
        params.put("goodsId", items.get(0).goodsId);
        params.put("goodsSkuId", items.get(0).goodsSkuId);
        params.put("num", items.get(0).num);
        params.put("note", etRemarks.getText().toString());

        mOkHttpHelper.post_json(getContext(), Url.goodsCreateOrder, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean result) {
                Bundle bundle = new Bundle();
                bundle.putString("orderId", result.orderId);
                bundle.putString("money", result.money);
                // Passes the points this screen chose to spend, taken from local state rather than
                // from the server response.
                bundle.putString("integral", ConfirmOrderFra.this.integral);
                // Type 0 tells PayOrderFra the order came from the immediate purchase path; the
                // cart path passes 1.
                bundle.putInt("type", 0);
                ActivitySwitcher.startFragment(ConfirmOrderFra.this.act, PayOrderFra.class, bundle);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    //购物车提交订单
    private void shopgoodscarpurchase() {
        if (StringUtil.isEmpty(addressid)) {
            ToastUtil.show(getResources().getString(R.string.qxzshdz));
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", userId);
        params.put("addressId", addressid);
        params.put("sendTime", sendTime);
        params.put("sendMoney", sendMoney);

        params.put("memberCouponsId", memberCouponsId);
        params.put("sendMoneyCoupon", sendMoneyCoupon);
        params.put("integral", integral);
        params.put("integralMoney", integralMoney);
        params.put("orderPrice", orderPrice);
        params.put("note", etRemarks.getText().toString());
        List<String> shopCarIds = new ArrayList<>();
        // Collects each item's id and sends them through ListUtil.separateList with a comma
        // separator.
        for (int i = 0; i < items.size(); i++) {
            shopCarIds.add(items.get(i).id);
        }
        params.put("shopCarIds", ListUtil.separateList(shopCarIds, ","));

        mOkHttpHelper.post_json(getContext(), Url.shopcarCreateOrder, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean result) {
                Bundle bundle = new Bundle();
                bundle.putString("orderId", result.orderId);
                bundle.putString("money", result.money);
                bundle.putString("integral", ConfirmOrderFra.this.integral);
                bundle.putInt("type", 1);
                ActivitySwitcher.startFragment(ConfirmOrderFra.this.act, PayOrderFra.class, bundle);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are told apart by result code: 2 for an address and 3 for a coupon. The picked
        // address shows only area and street, unlike the default address, which also includes
        // province and city.
        if (resultCode == 2) {
            DataListBean addressListBean = (DataListBean) data.getSerializableExtra("data");
            tvAddress.setText(addressListBean.area + addressListBean.address);
            tvUserName.setText(addressListBean.name + PhoneNumUtils.hindMiddle(addressListBean.phone));
            addressid = addressListBean.addressId;
        }
        if (resultCode == 3) {
            DataListBean couponBean = (DataListBean) data.getSerializableExtra("data");
            sendMoneyCoupon = couponBean.money;
            tvCouponPrice.setText("-¥" + sendMoneyCoupon);
            memberCouponsId = couponBean.id;
            // The new coupon amount changes the total, so the points deduction and order price are
            // recomputed.
            refreshTotalMoney();
        }
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.llAddress:
                // Both pickers receive isSelect = true, and their request codes 2 and 3 match the
                // result codes handled in onActivityResult.
                bundle.putBoolean("isSelect", true);
                ActivitySwitcher.startFrgForResult(act, AddressListFra.class, bundle, 2);
                break;
            case R.id.llCoupon:
                bundle.putBoolean("isSelect", true);
                ActivitySwitcher.startFrgForResult(act, CouponListFra.class, bundle, 3);
                break;
            case R.id.tvSubmit:
                // Type 0 submits a single item directly; any other value submits the cart items by
                // their ids.
                if (type == 0) {
                    immediatelypurchase();
                } else {
                    shopgoodscarpurchase();
                }
                break;
        }
    }

    @Override
    public String getTitleName() {
        return "提交订单";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register call in initView so this fragment stops receiving order and
        // refresh events once destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Example: goods 100, coupon 10, fee 12 gives total 102. At rate 0.1, 500 points are worth 50,
     * which is not above 102, so checking the box deducts 50 using all 500 points and the order
     * price is 52. With 2000 points, worth 200, it takes ceil(102 / 0.1) = 1020 points to deduct
     * the whole 102, so the price drops to 0.
     */
    private void refreshTotalMoney() {
        String total = "0";
        for (int i = 0; i < items.size(); i++) {
            total = "" + BigDecimalUtils.add(items.get(i).allGoodsMoney, total);
        }

        total = "" + BigDecimalUtils.subtract(total, sendMoneyCoupon);
        total = "" + BigDecimalUtils.add(total, sendMoney);
        tvYhPrice.setText(sendMoneyCoupon);
        // The comparison is strict, so a balance worth exactly the total, such as 1020 points at
        // 0.1 against 102, takes the second branch and spends every point.
        if (BigDecimalUtils.compare(BigDecimalUtils.multiply(jfRate, allintegral) + "", total) > 0) {
            // Rounded up so that the points charged always cover the full total when the rate does
            // not divide it evenly.
            String jfNum = (int) Math.ceil(BigDecimalUtils.divide(total, jfRate)) + "";
            cbJf.setText("使用" + jfNum + "积分抵扣" + total + "元");
            if (isSelectJf) {
                integralMoney = total;
                integral = jfNum;
            } else {
                integralMoney = "0";
                integral = "0";
            }
        } else {
            cbJf.setText("使用" + allintegral + "积分抵扣" + BigDecimalUtils.multiply(jfRate, allintegral) + "元");
            if (isSelectJf) {
                integralMoney = BigDecimalUtils.multiply(jfRate, allintegral) + "";
                integral = allintegral;
            } else {
                integralMoney = "0";
                integral = "0";
            }
        }
        // The payable amount is the total minus the points deduction, formatted through
        // StringUtil.format2.
        orderPrice = StringUtil.format2(Double.parseDouble(BigDecimalUtils.subtract(total, integralMoney) + ""));
        tvOrderPrice.setText(orderPrice);
        tvOrderPrice2.setText(orderPrice);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderEvent(DoOrderEvent orderEvent) {
        // A DoOrderEvent of type 3 closes this screen; other types are ignored here.
        if (orderEvent.getType() == 3) {
            act.finishSelf();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderEvent(NormalEvent orderEvent) {
        // The "refreshGoods" event recomputes the totals from the current item amounts without
        // reloading them.
        if (orderEvent.event.equals("refreshGoods")) {
            refreshTotalMoney();
        }
    }
}
