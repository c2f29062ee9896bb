/*
 * Shows one order's details for the current shop and lets the shop act on it. initView reads the
 * order id from the arguments and calls myorderdetail, which posts shopId and orderId and fills
 * every view from the returned ResultBean. Each load shows at most two bottom buttons, chosen by
 * order state, and onBtnDo acts on whatever label a button currently carries: confirm completion,
 * or call the customer or the rider. Calls go through the shared phone field and
 * requiresPermission, which EasyPermissions re-runs after the CALL_PHONE grant, and any
 * DoOrderEvent on the bus triggers a reload.
 */
package com.dorrivik.bdshshop.ui.fragment.order;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.baselibrary.utils.TellUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.baselibrary.view.NormalDialog;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.ResultBean;
import com.dorrivik.bdshshop.event.DoOrderEvent;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class JfOrderDetailFra extends TitleFragment implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    Unbinder unbinder;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.ivGoodsThumbnail)
    RoundedImageView ivGoodsThumbnail;
    @BindView(R.id.tvGoodsName)
    TextView tvGoodsName;
    @BindView(R.id.tvGoodsNum)
    TextView tvGoodsNum;
    @BindView(R.id.tvJf)
    TextView tvJf;
    @BindView(R.id.tvSendMoney)
    TextView tvSendMoney;
    @BindView(R.id.llPsf)
    LinearLayout llPsf;
    @BindView(R.id.tvSendMoneyCoupon)
    TextView tvSendMoneyCoupon;
    @BindView(R.id.llYhq)
    LinearLayout llYhq;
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
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvRight)
    TextView tvRight;
    /**
     * Order id from the "id" fragment argument, sent as orderId by both the detail and the
     * confirm-completion requests.
     */
    private String id;
    /**
     * Number to dial; set just before requiresPermission because that method takes no argument and
     * may be re-invoked by EasyPermissions after the permission dialog.
     */
    private String phone;
    /**
     * Last loaded order; onBtnDo reads its phone fields, so it only holds data once myorderdetail
     * has succeeded.
     */
    ResultBean orderBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before initView, because initView sets listeners on the bound tvLeft
        // and tvRight.
        rootView = inflater.inflate(R.layout.fra_order_detail_jf, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public String getTitleName() {
        return "订单详情";
    }

    /**
     * Registers this fragment on the EventBus; onDestroy is the matching unregister.
     */
    private void initView() {
        EventBus.getDefault().register(this);
        // Requires arguments holding an "id" entry; getArguments() is dereferenced with no null
        // check.
        id = getArguments().getString("id");
        tvLeft.setOnClickListener(this);
        // Same listener as tvLeft, supplied as a method reference; onClick tells the two apart by
        // view id.
        tvRight.setOnClickListener(this::onClick);
        myorderdetail();
    }

    /**
     * Reused for the first load, after confirm completion and on every DoOrderEvent, so all view
     * updates happen in the success callback. On error nothing changes and the views keep their
     * earlier content.
     */
    private void myorderdetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", userId);
        map.put("orderId", id);
        mOkHttpHelper.post_json(mContext, Url.dianshangJifenOrderDetails, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                orderBean = bean;
                // Both buttons are hidden first so a reload into a state with fewer buttons does
                // not leave stale ones; states "0", "1", "6" and "8" end with none visible.
                tvLeft.setVisibility(View.GONE);
                tvRight.setVisibility(View.GONE);
                // The button labels set here are the exact strings onBtnDo switches on, so
                // changing a label without changing the matching case leaves the button doing
                // nothing. A state code outside "0" to "8" leaves tvState's previous text.
                switch(orderBean.state) {
                    case "0":
                        tvState.setText("待付款");
                        break;
                    case "1":
                        tvState.setText("待接单");
                        break;
                    case "2":
                        tvState.setText("骑手待接单");
                        tvRight.setText("联系用户");
                        tvRight.setVisibility(View.VISIBLE);
                        break;
                    case "3":
                        tvState.setText("等待骑手取件");
                        tvRight.setText("联系用户");
                        tvRight.setVisibility(View.VISIBLE);
                        tvLeft.setText("联系骑手");
                        tvLeft.setVisibility(View.VISIBLE);
                        break;
                    case "4":
                        tvState.setText("骑手配送中");
                        tvRight.setText("联系用户");
                        tvRight.setVisibility(View.VISIBLE);
                        tvLeft.setText("联系骑手");
                        tvLeft.setVisibility(View.VISIBLE);
                        break;
                    case "5":
                        tvState.setText("等待送达");
                        tvRight.setText("确认完成");
                        tvRight.setVisibility(View.VISIBLE);
                        tvLeft.setText("联系用户");
                        tvLeft.setVisibility(View.VISIBLE);
                        break;
                    case "6":
                        tvState.setText("待评价");
                        break;
                    case "7":
                        tvState.setText("已完成");
                        tvRight.setText("联系用户");
                        tvRight.setVisibility(View.VISIBLE);
                        tvLeft.setText("联系骑手");
                        tvLeft.setVisibility(View.VISIBLE);
                        break;
                    case "8":
                        tvState.setText("已取消");
                        break;
                }
                GlideUtil.setImag(mContext, orderBean.goodsThumbnail, ivGoodsThumbnail);
                tvGoodsName.setText(orderBean.goodsName);
                // A price is shown only when non-empty: orderPrice "5" with orderJifen "100" gives
                // "¥5+积分100", while an empty price gives "积分100".
                if (StringUtil.isNoEmpty(orderBean.orderPrice)) {
                    tvJf.setText("¥" + orderBean.orderPrice + "+积分" + orderBean.orderJifen);
                } else {
                    tvJf.setText("积分" + orderBean.orderJifen);
                }
                tvSendMoney.setText(orderBean.sendMoney);
                tvSendMoneyCoupon.setText(orderBean.sendMoneyCoupon);
                // Unlike tvJf this always joins both values, so orderJifen "100" with orderPrice
                // "5" reads "100+¥5".
                tvOrderPrice.setText(orderBean.orderJifen + "+¥" + orderBean.orderPrice);
                // Name and phone run together on the first line; province, city, area and street
                // address follow on the second.
                tvAddress.setText(orderBean.addressName + orderBean.addressPhone + "\n" + orderBean.addressProvince + orderBean.addressCity + orderBean.addressArea + orderBean.addressAddress);
                // When the note is empty tvNote is not touched and keeps whatever text it already
                // had.
                if (StringUtil.isNoEmpty(orderBean.note)) {
                    tvNote.setText(orderBean.note);
                }
                // The null check guards the String switch; a code outside "1" to "9" leaves
                // tvPaytype unchanged.
                if (orderBean.payType != null) {
                    switch (orderBean.payType) {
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
                // The delivery-date row is shown only when a date is present and hidden otherwise,
                // so a reload can hide it again.
                if (StringUtil.isNoEmpty(orderBean.songdaDate)) {
                    llSongdaDate.setVisibility(View.VISIBLE);
                    tvSongdaDate.setText(orderBean.songdaDate);
                } else {
                    llSongdaDate.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Dispatches on the visible button label rather than on the order state. Both contact cases
     * fall back to a toast when the chosen number is empty.
     */
    private void onBtnDo(String btnName) {
        switch (btnName) {
            case "确认完成":
                new NormalDialog(mContext, "提示", "确定商品已送达吗？", "确定", "取消", true)
                        .setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                            @Override
                            public void OnLeftClick() {

                            }

                            @Override
                            public void OnRightClick() {
                                // Runs only from the dialog's right button; the left button only
                                // dismisses.
                                dianshangJifenOrderQuerenwancheng(id);
                            }
                        })
                        .show();
                break;
            case "联系用户":
                if (StringUtil.isNoEmpty(orderBean.addressPhone)) {
                    phone = orderBean.addressPhone;
                    requiresPermission();//获取电话权限
                } else {
                    ToastUtil.show("暂无电话信息");
                }
                break;
            case "联系骑手":
                if (StringUtil.isNoEmpty(orderBean.qishouPhone)) {
                    phone = orderBean.qishouPhone;
                    requiresPermission();//获取电话权限
                } else {
                    ToastUtil.show("暂无电话信息");
                }
                break;
        }
    }

    /**
     * After the server accepts, posts DoOrderEvent(11) and reloads. This fragment is itself
     * subscribed, so its orderEvent handler also calls myorderdetail and the details are requested
     * again.
     */
    private void dianshangJifenOrderQuerenwancheng(String orderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", userId);
        map.put("orderId", orderId);
        mOkHttpHelper.post_json(getContext(), Url.dianshangJifenOrderQuerenwancheng, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                EventBus.getDefault().post(new DoOrderEvent(11));
                myorderdetail();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvLeft:
                onBtnDo(tvLeft.getText().toString());
                break;
            case R.id.tvRight:
                onBtnDo(tvRight.getText().toString());
                break;
        }
    }

    /**
     * Delivered on the main thread, so myorderdetail and the view updates it triggers run on the
     * UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderEvent(DoOrderEvent orderEvent) {
        myorderdetail();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied and re-runs the method annotated with request code 1004.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);//获取权限结果回调
    }

    /**
     * The 1004 here must match the request code passed to requestPermissions below, or the call
     * will not be retried after the grant.
     */
    @AfterPermissionGranted(1004)
    private void requiresPermission() {
        String[] perms = {Manifest.permission.CALL_PHONE};//要求的permission,看具体是哪个权限
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            // Dials the number stored in the phone field by onBtnDo.
            TellUtil.tell(mContext, phone);
        } else {
            EasyPermissions.requestPermissions(getActivity(), "使用此功能电话权限，是否请求权限？", 1004, perms);//请求权限的方法
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        //拒绝了请求电话权限，弹框提示用户前往设置权限
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new NormalDialog(mContext, "提示", "权限未开启，请在系统设置应用管理中开启电话", "去开启", "取消", true)
                    .setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                        @Override
                        public void OnLeftClick() {

                        }

                        @Override
                        public void OnRightClick() {
                            Intent intent = new Intent();
                            // Needed in case mContext is not an Activity, since starting an
                            // activity from a non-Activity context requires a new task.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // API 9 and above open the app-details screen for this package; the
                            // second branch builds an explicit settings intent for older releases.
                            if (Build.VERSION.SDK_INT >= 9) {
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
                            } else if (Build.VERSION.SDK_INT <= 8) {
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                                intent.putExtra("com.android.settings.ApplicationPkgName", mContext.getPackageName());
                            }
                            mContext.startActivity(intent);
                        }
                    })
                    .show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in initView so the bus no longer delivers events to this fragment
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
