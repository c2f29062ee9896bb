/*
 * Shows one shop order loaded from the server. The order id comes from the fragment arguments, and
 * myorderdetail posts it together with the shop's userId. The success callback then fills in the
 * state label, goods list, money lines, address, payment type and dates. The response is kept in
 * orderBean, and the call button later reads the customer's phone number from it. Any DoOrderEvent
 * on the EventBus reloads the same order. Calling the customer goes through EasyPermissions: the
 * number is stored in a field, CALL_PHONE is checked or requested, and a permanent denial offers a
 * shortcut to the app's system settings.
 */
package com.dorrivik.bdshshop.ui.fragment.order;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.dorrivik.baselibrary.utils.DoubleCalculationUtil;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.baselibrary.utils.TellUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.baselibrary.view.NormalDialog;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.adapter.OrderGoodsAdapter;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.dorrivik.bdshshop.bean.ResultBean;
import com.dorrivik.bdshshop.event.DoOrderEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class DsOrderDetailFra extends TitleFragment implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.tvState)
    TextView tvState;

    Unbinder unbinder;
    /**
     * Order id taken from the "id" argument; it is sent as orderId when loading and passed on as
     * orderId to ShOrderDetailFra.
     */
    private String id;

    @BindView(R.id.rvGoods)
    RecyclerView rvGoods;
    OrderGoodsAdapter adapter;
    /**
     * The adapter holds this same list instance, so reloads change it in place (clear, then
     * addAll) rather than replacing it.
     */
    List<DataListBean> listBeans;
    /**
     * The last successful response, or null until the first load returns; onClick checks it before
     * reading the phone number.
     */
    ResultBean orderBean;
    @BindView(R.id.tvSendMoney)
    TextView tvSendMoney;
    @BindView(R.id.llPsf)
    LinearLayout llPsf;
    @BindView(R.id.tvSendMoneyCoupon)
    TextView tvSendMoneyCoupon;
    @BindView(R.id.llYhq)
    LinearLayout llYhq;
    @BindView(R.id.tvIntegralMoney)
    TextView tvIntegralMoney;
    @BindView(R.id.llJf)
    LinearLayout llJf;
    @BindView(R.id.tvAllYhMoney)
    TextView tvAllYhMoney;
    @BindView(R.id.tvOrderPrice)
    TextView tvOrderPrice;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvNote)
    TextView tvNote;
    @BindView(R.id.tvOrderNum)
    TextView tvOrderNum;
    @BindView(R.id.tvSongdaDate)
    TextView tvSongdaDate;
    @BindView(R.id.llSongdaDate)
    LinearLayout llSongdaDate;
    @BindView(R.id.tvPaytype)
    TextView tvPaytype;
    @BindView(R.id.tvCreateDate)
    TextView tvCreateDate;
    @BindView(R.id.tvLxyh)
    TextView tvLxyh;
    @BindView(R.id.tvXq)
    TextView tvXq;

    /**
     * Binding has to happen before initView, because initView and the load it starts write into
     * the bound views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_order_detail_ds, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public String getTitleName() {
        return "订单详情";
    }


    private void initView() {
        // Each registration here is paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        // Requires the fragment to be started with arguments carrying "id"; without arguments,
        // getArguments() returns null and this line throws.
        id = getArguments().getString("id");
        listBeans = new ArrayList<>();
        adapter = new OrderGoodsAdapter(listBeans);
        // Taps on goods rows are accepted but have no effect.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {

            }
        });
        rvGoods.setLayoutManager(new LinearLayoutManager(mContext));
        rvGoods.setAdapter(adapter);

        tvXq.setOnClickListener(this);
        // The method reference sends this view to the same onClick handler that tvXq uses.
        tvLxyh.setOnClickListener(this::onClick);
        // The load runs last, after the views, list and adapter exist, because the callback writes
        // into all of them.
        myorderdetail();
    }


    private void myorderdetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", userId);
        map.put("orderId", id);
        // The body carries the shop id (userId) and the order id; the result is parsed as a
        // ResultBean and handed to onSuccess or onError.
        mOkHttpHelper.post_json(mContext, Url.dianshangOrderDetails, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                orderBean = bean;
                // Hides the host's right-hand title view on every successful load.
                act.right.setVisibility(View.INVISIBLE);
                // Maps the server state codes 0 to 11 to labels, with 4 and 5 sharing one label;
                // codes 9, 10 and 11 also reveal tvXq. Any other code leaves tvState with the text
                // it already had.
                switch (orderBean.state) {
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
                        tvXq.setVisibility(View.VISIBLE);
                        break;
                    case "10":
                        tvState.setText("已退款");
                        tvXq.setVisibility(View.VISIBLE);
                        break;
                    case "11":
                        tvState.setText("已拒绝");
                        tvXq.setVisibility(View.VISIBLE);
                        break;
                }
                // If items is null, the goods already on screen stay; otherwise the list is
                // replaced wholesale and the adapter redraws.
                if (orderBean.items != null) {
                    listBeans.clear();
                    listBeans.addAll(orderBean.items);
                    adapter.notifyDataSetChanged();
                }

                tvSendMoney.setText(orderBean.sendMoney);
                tvSendMoneyCoupon.setText(orderBean.sendMoneyCoupon);
                // The points row shows only when integral is non-empty and not "0"; for example,
                // integral "200" with integralMoney "2" fills in both numbers, while "0" or empty
                // hides llJf.
                if (StringUtil.isNoEmpty(orderBean.integral) && !orderBean.integral.equals("0")) {
                    tvIntegralMoney.setText("使用" + orderBean.integral + "积分抵" + orderBean.integralMoney + "元");
                } else {
                    llJf.setVisibility(View.GONE);
                }
                tvOrderPrice.setText(orderBean.orderPrice);
                // The total discount is goodsPrice minus orderPrice, computed from the strings by
                // BigDecimalUtils; for example, 30.00 − 25.50 gives 4.50, which KeepDecimal then
                // formats for display.
                tvAllYhMoney.setText(DoubleCalculationUtil.KeepDecimal(BigDecimalUtils.subtract(orderBean.goodsPrice, orderBean.orderPrice)));

                // The first line joins the name and phone with no separator; the second joins
                // province, city, area and street.
                tvAddress.setText(orderBean.addressName + orderBean.addressPhone + "\n" + orderBean.addressProvince + orderBean.addressCity + orderBean.addressArea + orderBean.addressAddress);
                // An empty note leaves the text that the layout already shows.
                if (StringUtil.isNoEmpty(orderBean.note)) {
                    tvNote.setText(orderBean.note);
                }
                // A null paytype is skipped, and codes outside 1 to 9 leave tvPaytype unchanged.
                if (orderBean.paytype != null) {
                    switch (orderBean.paytype) {
                        case "1":
                            tvPaytype.setText("积分");
                            break;
                        case "2":
                            tvPaytype.setText("微信");
                            break;
                        case "3":
                            tvPaytype.setText("平台钱包");
                            break;
                        case "4":
                            tvPaytype.setText("店铺会员钱包");
                            break;
                        case "5":
                            tvPaytype.setText("会员清零购");
                            break;
                        case "6":
                            tvPaytype.setText("积分+微信");
                            break;
                        case "7":
                            tvPaytype.setText("积分+平台钱包");
                            break;
                        case "8":
                            tvPaytype.setText("积分+店铺会员钱包");
                            break;
                        case "9":
                            tvPaytype.setText("积分+会员清零购");
                            break;
                    }
                }
                tvOrderNum.setText(orderBean.orderNum);
                tvCreateDate.setText(orderBean.createDate);
                // The delivery-date row is shown or hidden on every load, depending on whether
                // songdaDate has a value.
                if (StringUtil.isNoEmpty(orderBean.songdaDate)) {
                    llSongdaDate.setVisibility(View.VISIBLE);
                    tvSongdaDate.setText(orderBean.songdaDate);
                } else {
                    llSongdaDate.setVisibility(View.GONE);
                }

            }

            // On failure the views and orderBean keep whatever they held before.
            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = null;
        switch (v.getId()) {
            // tvXq becomes visible only for states 9, 10 and 11; it opens ShOrderDetailFra for
            // this order with type 0.
            case R.id.tvXq:
                bundle = new Bundle();
                bundle.putString("orderId", id);
                bundle.putInt("type", 0);
                ActivitySwitcher.startFragment(act, ShOrderDetailFra.class, bundle);
                break;
            case R.id.tvLxyh:
                // Calling needs a loaded order with a phone number. The number goes into a field
                // because requiresPermission takes no arguments and EasyPermissions may re-run it
                // after the grant.
                if (orderBean != null && StringUtil.isNoEmpty(orderBean.addressPhone)) {
                    phone = orderBean.addressPhone;
                    requiresPermission();
                } else {
                    ToastUtil.show("暂无电话信息");
                }
                break;
        }

    }


    /**
     * Every DoOrderEvent, whichever order it concerns, re-fetches this order on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderEvent(DoOrderEvent event) {
        myorderdetail();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 动态权限申请 打电话
     */
    private String phone;

    /**
     * Forwarding the result lets EasyPermissions dispatch it to onPermissionsGranted or
     * onPermissionsDenied, and re-invoke the method annotated with the matching request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 1004 must equal the request code passed to requestPermissions below, so that after a grant
     * this method runs again and dials the stored phone.
     */
    @AfterPermissionGranted(1004)
    private void requiresPermission() {
        String[] perms = {Manifest.permission.CALL_PHONE};
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            TellUtil.tell(mContext, phone);
        } else {
            EasyPermissions.requestPermissions(getActivity(), "使用此功能电话权限，是否请求权限？", 1004, perms);
        }
    }

    /**
     * Left empty because dialing after a grant happens through the annotated requiresPermission
     * re-run.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // Only a permanent denial shows the dialog; after an ordinary denial nothing happens, and
        // the next tap asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            new NormalDialog(mContext, "提示", "权限未开启，请在系统设置应用管理中开启电话", "去开启", "取消", true).setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                @Override
                public void OnLeftClick() {

                }

                @Override
                public void OnRightClick() {
                    Intent intent = new Intent();
                    // NEW_TASK lets startActivity run even when mContext is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // API 9 and later open the app-details screen for this package; older builds
                    // target the settings component by class name and pass the package as an
                    // extra.
                    if (Build.VERSION.SDK_INT >= 9) {
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
                    } else if (Build.VERSION.SDK_INT <= 8) {
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                        intent.putExtra("com.android.settings.ApplicationPkgName", mContext.getPackageName());
                    }
                    mContext.startActivity(intent);
                }
            }).show();
        }
    }


}
