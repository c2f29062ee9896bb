/*
 * Shows one shop order fetched from the server by the "id" argument, with status-dependent
 * buttons, and carries out the action named by whichever button is tapped. The fetch callback
 * fills every view and sets the labels of tvLeft and tvRight, and onClick passes a tapped label to
 * doOrder, which matches it as a string. The loaded order is kept in orderBean and read later by
 * doOrder. Deleting an order or a shipping event from elsewhere goes back through EventBus and
 * triggers a fresh fetch. Calling the customer stores the number in phone and goes through an
 * EasyPermissions CALL_PHONE check, which reruns the dialing method once the permission is
 * granted.
 */
package com.dorrivik.bdshshop.ui.fragment.shop.order;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aesion.snapupdowntimerview.SnapUpCountDownTimerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.BigDecimalUtils;
import com.dorrivik.baselibrary.utils.FormatTimeUtil;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.baselibrary.utils.TellUtil;
import com.dorrivik.baselibrary.utils.TimeUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.baselibrary.view.NormalDialog;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.adapter.OrderGoodsAdapter;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.dorrivik.bdshshop.bean.ResultBean;
import com.dorrivik.bdshshop.event.DoOrderEvent;
import com.dorrivik.bdshshop.event.DoShopOrderEvent;
import com.dorrivik.bdshshop.ui.act.GoodsDetailAct;
import com.dorrivik.bdshshop.ui.fragment.order.WuLiuInfoFra;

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

public class ShopOrderDetailFra extends TitleFragment implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.ivState)
    ImageView ivState;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.countDownTimerView)
    SnapUpCountDownTimerView countDownTimerView;
    @BindView(R.id.tvQx)
    TextView tvQx;
    @BindView(R.id.tvUserInfo)
    TextView tvUserInfo;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvSname)
    TextView tvSname;
    @BindView(R.id.rvGoods)
    RecyclerView rvGoods;
    @BindView(R.id.llAddress)
    LinearLayout llAddress;
    @BindView(R.id.tvMoney2)
    TextView tvMoney2;
    @BindView(R.id.tvMoney3)
    TextView tvMoney3;
    @BindView(R.id.llMoney)
    LinearLayout llMoney;
    @BindView(R.id.tvPayType)
    TextView tvPayType;
    @BindView(R.id.llPayType)
    LinearLayout llPayType;
    @BindView(R.id.tvRemarks)
    TextView tvRemarks;
    @BindView(R.id.tvOrdernum)
    TextView tvOrdernum;
    @BindView(R.id.tvAdtime)
    TextView tvAdtime;
    @BindView(R.id.llPayTime)
    LinearLayout llPayTime;
    @BindView(R.id.tvPaytime)
    TextView tvPaytime;
    @BindView(R.id.llSendTime)
    LinearLayout llSendTime;
    @BindView(R.id.tvSendtime)
    TextView tvSendtime;
    @BindView(R.id.llShtime)
    LinearLayout llShtime;
    @BindView(R.id.tvShtime)
    TextView tvShtime;
    @BindView(R.id.llPjtime)
    LinearLayout llPjtime;
    @BindView(R.id.tvPjtime)
    TextView tvPjtime;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.llQxtime)
    LinearLayout llQxtime;
    @BindView(R.id.tvQxtime)
    TextView tvQxtime;
    @BindView(R.id.tvLxkf)
    TextView tvLxkf;
    /**
     * Order id read from the fragment arguments and sent as orderId on every detail fetch.
     */
    private String id;
    OrderGoodsAdapter adapter;
    /**
     * Same list instance the adapter was built with, so it is only ever cleared and refilled in
     * place; assigning a new list would leave the adapter showing the old one.
     */
    List<DataListBean> listBeans;
    /**
     * Set only in the fetch success callback; doOrder dereferences it, so it expects a successful
     * fetch first.
     */
    ResultBean orderBean;
    /**
     * Held from ButterKnife.bind so the view bindings can be released later.
     */
    Unbinder unbinder;

    @Override
    public String getTitleName() {
        return "订单信息";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must be inflated and bound before initView runs, because initView uses the
        // bound views.
        rootView = inflater.inflate(R.layout.fra_order_detail, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initView; greenrobot EventBus throws if the same
        // subscriber is registered twice, so each created view must be unregistered here before
        // the next onCreateView.
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        EventBus.getDefault().register(this);
        // Precondition: the caller must pass an arguments Bundle holding "id"; getArguments()
        // returning null would fail here.
        id = getArguments().getString("id");
        listBeans = new ArrayList<>();
        adapter = new OrderGoodsAdapter(listBeans);
        // Opens the product page for the tapped row, using the goodsId of the same position in
        // listBeans.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", listBeans.get(position).goodsId);
                ActivitySwitcher.start(act, GoodsDetailAct.class, bundle);
            }
        });
        rvGoods.setLayoutManager(new LinearLayoutManager(mContext));
        rvGoods.setAdapter(adapter);

        // All three buttons share one listener, which dispatches on their text rather than their
        // id.
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        tvLxkf.setOnClickListener(this);
        // Called last so the adapter and listeners exist before the response callback fills them.
        myorderdetail();
    }

    private void myorderdetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("orderId", id);
        // SpotsCallBack takes mContext and wraps the request; on success the parsed ResultBean
        // arrives on the callback, and errors are ignored, which leaves the views unchanged.
        mOkHttpHelper.post_json(mContext, Url.orderDetails, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean orderBean0) {
                orderBean = orderBean0;
                // Resets every status-dependent control to its hidden default before the switch,
                // so a refetch after a state change (for example after shipping) does not leave
                // buttons or the timer from the previous state visible.
                tvLeft.setVisibility(View.INVISIBLE);
                tvRight.setVisibility(View.INVISIBLE);
                act.right.setVisibility(View.INVISIBLE);
                countDownTimerView.setVisibility(View.GONE);
                tvQx.setVisibility(View.GONE);
                llMoney.setVisibility(View.VISIBLE);
                llPayType.setVisibility(View.VISIBLE);
                // State codes arrive as strings; a value matching no case keeps the defaults
                // above, so both buttons stay invisible.
                switch (orderBean.state) {
                    //待支付
                    case "0":
                        ivState.setImageResource(R.mipmap.ic_dfk_order_detail);
                        tvState.setText("等待客户付款");
                        try {
                            // The payment window ends 30 minutes (1000 * 60 * 30 = 1,800,000 ms)
                            // after createDate. Example: created at 10:00:00 and viewed at
                            // 10:10:00 gives 1,800,000 - 600,000 = 1,200,000 ms remaining,
                            // formatted into a colon-separated string.
                            String msg0 = FormatTimeUtil.formatLongToTimeStr(Long.parseLong(TimeUtil.dateToStamp(orderBean.createDate)) + (1000 * 60 * 30) - System.currentTimeMillis());
                            // Compares zero with the same remaining-milliseconds value as a
                            // decimal string; the timer starts only when that comparison is
                            // negative, otherwise the timer and the tvQx note stay hidden.
                            if (BigDecimalUtils.compare("0", (Long.parseLong(TimeUtil.dateToStamp(orderBean.createDate)) + (1000 * 60 * 30) - System.currentTimeMillis()) + "") < 0) {
                                //获取倒计时时间
                                String[] msg = msg0.split(":");
                                // The second, third and fourth colon-separated fields of the
                                // formatted string become the three values passed to setTime; any
                                // parse failure falls into the catch below, which skips the timer
                                // but still shows the buttons that follow.
                                countDownTimerView.setTime(Integer.parseInt(msg[1]), Integer.parseInt(msg[2]), Integer.parseInt(msg[3]));//设置时间
                                countDownTimerView.setVisibility(View.VISIBLE);
                                countDownTimerView.start();
                            } else {
                                countDownTimerView.setVisibility(View.GONE);
                                tvQx.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // These labels must match doOrder's case strings exactly, because the
                        // click is dispatched on the visible text.
                        tvRight.setVisibility(View.VISIBLE);
                        tvRight.setText("去付款");
                        tvLeft.setVisibility(View.VISIBLE);
                        tvLeft.setText("取消订单");
                        break;
                    //待发货
                    case "1":
                        ivState.setImageResource(R.mipmap.ic_dfh_order_detail);
                        tvState.setText("待发货");
                        tvRight.setVisibility(View.VISIBLE);
                        tvRight.setText("发货");
                        break;
                    //待收货
                    case "2":
                        ivState.setImageResource(R.mipmap.ic_dsh_order_detail);
                        tvState.setText("等待客户收货");
                        // State "2" is the only state that shows act.right and the seven-day
                        // auto-confirm note in tvQx.
                        act.right.setVisibility(View.VISIBLE);
                        tvLeft.setVisibility(View.VISIBLE);
                        tvLeft.setText("查看物流");
                        tvQx.setVisibility(View.VISIBLE);
                        tvQx.setText("发货后七天订单自动确认收货");
                        break;
                    //待评价
                    case "3":
                        ivState.setImageResource(R.mipmap.ic_dpj_order_detail);
                        tvState.setText("等待客户评价");
                        break;
                    //已完成
                    case "4":
                        ivState.setImageResource(R.mipmap.ic_ywc_order_detail);
                        tvState.setText("交易成功");
                        break;
                    //已取消
                    case "5":
                    // Codes "5" and "6" share the closed-order display and also hide the amount
                    // and payment-type rows, which the reset above had made visible.
                    case "6":
                        ivState.setImageResource(R.mipmap.ic_ygb_order_detail);
                        tvState.setText("订单已关闭");
                        tvRight.setVisibility(View.VISIBLE);
                        tvRight.setText("删除订单");
                        llMoney.setVisibility(View.GONE);
                        llPayType.setVisibility(View.GONE);
                        break;
                    //售后中
                    case "7":
                        ivState.setImageResource(R.mipmap.ic_shz_order_detail);
                        tvState.setText("退款售后中");
                        break;
                    //已退款
                    case "8":
                        // Only the text changes here; the state icon keeps whatever image it last
                        // had.
                        tvState.setText("已退款");
                        break;
                }

                tvAddress.setText(orderBean.addressArea + orderBean.addressAddress);
                tvUserInfo.setText(orderBean.addressName + "  " + orderBean.addressPhone);
                tvSname.setText(orderBean.shopName);

                // A null dataList leaves the previous rows in place; otherwise the shared list is
                // refilled in place and the adapter notified.
                if (orderBean.dataList != null) {
                    listBeans.clear();
                    listBeans.addAll(orderBean.dataList);
                    adapter.notifyDataSetChanged();
                }
                // Both amount views show the same orderPrice string unchanged.
                tvMoney2.setText(orderBean.orderPrice);
                tvMoney3.setText(orderBean.orderPrice);
                // A null payType, or a code other than "1" to "4", leaves tvPayType with its
                // previous text.
                if (orderBean.payType != null) {
                    switch (orderBean.payType) {
                        //余额
                        case "1":
                            tvPayType.setText("余额");
                            break;
                        //积分
                        case "2":
                            tvPayType.setText("积分");
                            break;
                        //微信
                        case "3":
                            tvPayType.setText("微信");
                            break;
                        //支付宝
                        case "4":
                            tvPayType.setText("支付宝");
                            break;
                    }

                }
                // An empty note leaves tvRemarks as it was rather than clearing it.
                if (StringUtil.isNoEmpty(orderBean.note)) {
                    tvRemarks.setText(orderBean.note);
                }
                tvOrdernum.setText(orderBean.orderNumber);
                tvAdtime.setText(orderBean.createDate);

                // Each timestamp row below appears only when its date string is non-empty, so an
                // order shows only the steps it has reached.
                if (StringUtil.isNoEmpty(orderBean.payDate)) {
                    llPayTime.setVisibility(View.VISIBLE);
                    tvPaytime.setText(orderBean.payDate);
                } else {
                    llPayTime.setVisibility(View.GONE);
                }

                if (StringUtil.isNoEmpty(orderBean.fahuoDate)) {
                    llSendTime.setVisibility(View.VISIBLE);
                    tvSendtime.setText(orderBean.fahuoDate);
                } else {
                    llSendTime.setVisibility(View.GONE);
                }

                if (StringUtil.isNoEmpty(orderBean.shouhuoDate)) {
                    llShtime.setVisibility(View.VISIBLE);
                    tvShtime.setText(orderBean.shouhuoDate);
                } else {
                    llShtime.setVisibility(View.GONE);
                }

                if (StringUtil.isNoEmpty(orderBean.pingjiaDate)) {
                    llPjtime.setVisibility(View.VISIBLE);
                    tvPjtime.setText(orderBean.pingjiaDate);
                } else {
                    llPjtime.setVisibility(View.GONE);
                }

                if (StringUtil.isNoEmpty(orderBean.cancelDate)) {
                    llQxtime.setVisibility(View.VISIBLE);
                    tvQxtime.setText(orderBean.cancelDate);
                } else {
                    llQxtime.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });

    }

    /**
     * Dispatches on the text of the tapped button: calling the customer, tracking the shipment,
     * deleting with confirmation, or opening the shipping screen. Any other text does nothing.
     */
    private void doOrder(String status) {
        Bundle bundle = new Bundle();
        //联系客户
        switch (status) {
            // tvLxkf's label is not set in this class, so its text from the layout must equal this
            // case string for the call action to run.
            case "联系客户":
                if (StringUtil.isNoEmpty(orderBean.memberPhone)) {
                    // Stored in a field because requiresPermission may be rerun by EasyPermissions
                    // after the permission prompt, when this local context is gone.
                    phone = orderBean.memberPhone;
                    requiresPermission();
                } else {
                    ToastUtil.show("暂无电话信息");
                }
                break;
            case "查看物流":
                // Courier code, tracking number and courier name are passed as separate strings
                // for WuLiuInfoFra.
                bundle.putString("kuaidiCode", orderBean.kuaidiCode);
                bundle.putString("kuaidiDanhao", orderBean.kuaidiDanhao);
                bundle.putString("kuaidiName", orderBean.kuaidiName);
                ActivitySwitcher.startFragment(act, WuLiuInfoFra.class, bundle);
                break;
            case "删除订单":
                new NormalDialog(mContext, "提示", "确定要删除此订单？", "确定", "取消", true)
                        .setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                            @Override
                            public void OnLeftClick() {

                            }

                            @Override
                            public void OnRightClick() {
                                // Only the right button of the confirmation dialog deletes; the
                                // left button just closes it.
                                orderdelete(orderBean.id);
                            }
                        }).show();
                break;
            case "发货":
                // The order id and the address fields are copied into a new DataListBean for the
                // shipping screen.
                DataListBean dataListBean = new DataListBean();
                // Only these five fields are filled; the other fields of the new bean keep their
                // defaults.
                dataListBean.id = orderBean.id;
                dataListBean.addressArea = orderBean.addressArea;
                dataListBean.addressAddress = orderBean.addressAddress;
                dataListBean.addressName = orderBean.addressName;
                dataListBean.addressPhone = orderBean.addressPhone;
                bundle.putSerializable("bean", dataListBean);
                ActivitySwitcher.startFragment(getActivity(), SendGoodsFra.class, bundle);
                break;
        }
    }

    /**
     * Sends the delete request for the given order id under the current user; errors are ignored.
     */
    private void orderdelete(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("orderId", id);
        mOkHttpHelper.post_json(mContext, Url.shopDeleteOrder, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean baseBean) {
                // This fragment also subscribes to DoOrderEvent, so after a successful delete it
                // refetches this same order through orderEvent.
                EventBus.getDefault().post(new DoOrderEvent(2));
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvLeft:
            case R.id.tvRight:
            case R.id.tvLxkf:
                // Each of the three ids is a TextView, so the cast holds; the label text becomes
                // the action key.
                doOrder(((TextView) v).getText().toString());
                break;
        }
    }

    /**
     * Any DoOrderEvent, whatever its code, refetches the whole order; so does a DoShopOrderEvent
     * (SendGoodsFra posts one after shipping).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderEvent(DoOrderEvent event) {
        // Runs on the main thread, as the annotation sets, so the refetch and the view updates it
        // triggers stay on the UI thread.
        myorderdetail();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shopOrderEvent(DoShopOrderEvent event) {
        myorderdetail();
    }

    /**
     * Number to dial, set by doOrder just before requiresPermission and read by it.
     */
    private String phone;


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so EasyPermissions can call onPermissionsGranted or
        // onPermissionsDenied and rerun the method marked with request code 1004.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Request code 1004 ties this method to its permission request, so after a grant
     * EasyPermissions calls it again and the number in phone gets dialed.
     */
    @AfterPermissionGranted(1004)
    private void requiresPermission() {
        String[] perms = {Manifest.permission.CALL_PHONE};
        // Dials at once if CALL_PHONE is already held; otherwise it asks for it, with the given
        // message as the explanation text.
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            TellUtil.tell(mContext, phone);
        } else {
            EasyPermissions.requestPermissions(ShopOrderDetailFra.this.getActivity(), "使用此功能电话权限，是否请求权限？", 1004, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Acts only when a permission is permanently denied and the system will no longer prompt;
        // it then offers to open this app's system settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new NormalDialog(mContext, "提示", "权限未开启，请在系统设置应用管理中开启电话", "去开启", "取消", true).setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                @Override
                public void OnLeftClick() {

                }

                @Override
                public void OnRightClick() {
                    Intent intent = new Intent();
                    // Lets startActivity run from a context that is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // On API 9 and later this opens the app-details settings page for this package
                    // through a package: URI; the other branch names a settings activity directly.
                    if (Build.VERSION.SDK_INT >= 9) {
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
                    } else if (Build.VERSION.SDK_INT <= 8) {
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                        intent.putExtra("com.android.settings.ApplicationPkgName", mContext.getPackageName());
                    }

                    // Launches whichever intent the branch above built for the current API level.
                    mContext.startActivity(intent);
                }
            }).show();
        }
    }
}
