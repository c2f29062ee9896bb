/*
 * Shows the details of one takeaway order for a shop and lets the shop act on it. myorderdetail
 * posts the shop and order ids, then rebuilds the whole screen from the response: the status text,
 * up to three bottom buttons, the goods list, money lines, address, payment type and dates. Each
 * button's text is also its action. onClick reads the text and onBottomBtnDo dispatches on it,
 * either to a server action, a phone call or another fragment. After each server action the detail
 * is reloaded and a DoOrderEvent is posted on EventBus. This fragment also subscribes to that
 * event, so it reloads again.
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

/**
 * 外卖订单详情
 */
public class WmOrderDetailFra extends TitleFragment implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    Unbinder unbinder;
    /**
     * These views are filled by ButterKnife.bind in onCreateView from the fra_order_detail_wm
     * layout, so they are null before that call.
     */
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.tvSendMoney)
    TextView tvSendMoney;
    @BindView(R.id.tvSendMoneyCoupon)
    TextView tvSendMoneyCoupon;
    @BindView(R.id.tvIntegralMoney)
    TextView tvIntegralMoney;
    @BindView(R.id.tvOrderPrice)
    TextView tvOrderPrice;
    @BindView(R.id.tvAllYhMoney)
    TextView tvAllYhMoney;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvNote)
    TextView tvNote;
    @BindView(R.id.tvPaytype)
    TextView tvPaytype;
    @BindView(R.id.tvOrderNum)
    TextView tvOrderNum;
    @BindView(R.id.tvCreateDate)
    TextView tvCreateDate;
    /**
     * Row holding tvSongdaDate; each detail load shows it only when songdaDate is non-empty and
     * hides it otherwise.
     */
    @BindView(R.id.llSongdaDate)
    LinearLayout llSongdaDate;
    @BindView(R.id.tvSongdaDate)
    TextView tvSongdaDate;
    @BindView(R.id.rvGoods)
    RecyclerView rvGoods;
    /**
     * tvLeft, tvMiddle and tvRight are the bottom buttons; their text is set per order state and
     * is also the key onBottomBtnDo matches on.
     */
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvMiddle)
    TextView tvMiddle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    /**
     * Hidden when the order's integral value is empty or "0".
     */
    @BindView(R.id.llJf)
    LinearLayout llJf;
    @BindView(R.id.llYhq)
    LinearLayout llYhq;
    @BindView(R.id.llPsf)
    LinearLayout llPsf;



    /**
     * id is the order id from the arguments and is sent as orderId in every request; phone is kept
     * in a field so requiresPermission can still dial it when EasyPermissions calls it again after
     * the grant.
     */
    private String id, phone;
    /**
     * Latest detail response; it stays null until the first successful load.
     */
    ResultBean orderBean;
    OrderGoodsAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so loads clear and refill it in place
     * rather than replacing it.
     */
    List<DataListBean> listBeans;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_order_detail_wm, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // initView must run after ButterKnife.bind, because it uses the bound views.
        initView();
        return rootView;
    }

    private void initView() {
        // Paired with unregister in onDestroyView, so each new view registers once. EventBus
        // throws if an already registered subscriber registers again.
        EventBus.getDefault().register(this);
        // The fragment must be started with arguments holding "id"; null arguments make this line
        // throw.
        id = getArguments().getString("id");

        listBeans = new ArrayList<>();
        adapter = new OrderGoodsAdapter(listBeans);
        // Item clicks are accepted but do nothing.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            }
        });
        rvGoods.setLayoutManager(new LinearLayoutManager(mContext));
        rvGoods.setAdapter(adapter);

        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        tvMiddle.setOnClickListener(this);

        // First load; later loads come from actions and from DoOrderEvent.
        myorderdetail();
    }


    /**
     * Posts shopId and orderId as JSON. On success it replaces orderBean and rewrites every field
     * on screen, so it is safe to call repeatedly.
     */
    private void myorderdetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", userId);
        map.put("orderId", id);
        mOkHttpHelper.post_json(mContext, Url.waimaiOrderDetails, map,
                new SpotsCallBack<ResultBean>(mContext) {
                    @Override
                    public void onSuccess(Response response, ResultBean bean) {
                        orderBean = bean;

                        // act.right is a view owned by the host activity; it is hidden on every
                        // successful load.
                        act.right.setVisibility(View.INVISIBLE);

                        // All three buttons are hidden first so buttons from a previous state do
                        // not linger; a state string matching no case leaves them all hidden and
                        // tvState unchanged. A null state makes the String switch throw.
                        tvMiddle.setVisibility(View.GONE);//中间按钮
                        tvLeft.setVisibility(View.GONE);//左边按钮
                        tvRight.setVisibility(View.GONE);//右边按钮

                        //订单状态（0待付款1待接单2骑手待接单3等待骑手取件4骑手配送中5等待取餐6待评价7已完成8已取消9待审核10已退款11已拒绝）
                        switch (orderBean.state) {
                            // The labels set below must match the case strings in onBottomBtnDo
                            // exactly. For example, state "1" puts the reject label on tvLeft;
                            // tapping it sends that text through onClick to onBottomBtnDo, which
                            // opens the confirmation dialog.
                            case "0":
                                tvState.setText("待付款");
                                break;
                            case "1":
                                tvState.setText("待接单");

                                tvLeft.setVisibility(View.VISIBLE);//左边按钮
                                tvRight.setVisibility(View.VISIBLE);//右边按钮
                                tvMiddle.setVisibility(View.VISIBLE);//中间按钮

                                tvLeft.setText("拒单");
                                tvMiddle.setText("接单");
                                tvRight.setText("联系用户");
                                break;
                            case "2":
                                tvState.setText("骑手待接单");

                                tvRight.setVisibility(View.VISIBLE);//右边按钮

                                tvRight.setText("联系用户");
                                break;
                            case "3":
                                tvState.setText("等待骑手取件");

                                tvRight.setVisibility(View.VISIBLE);//右边按钮
                                tvMiddle.setVisibility(View.VISIBLE);//中间按钮

                                tvMiddle.setText("联系骑手");
                                tvRight.setText("联系用户");
                                break;
                            // In state "4", as in "3" and "6", the middle button calls the rider
                            // and the right one calls the customer.
                            case "4":
                                tvRight.setVisibility(View.VISIBLE);//右边按钮
                                tvMiddle.setVisibility(View.VISIBLE);//中间按钮

                                tvMiddle.setText("联系骑手");
                                tvRight.setText("联系用户");

                                tvState.setText("骑手配送中");
                                break;
                            // State "5" is the only state whose middle button triggers
                            // waimaiOrderQucanwancheng.
                            case "5":
                                tvRight.setVisibility(View.VISIBLE);//右边按钮
                                tvMiddle.setVisibility(View.VISIBLE);//中间按钮

                                tvMiddle.setText("取餐完成");
                                tvRight.setText("联系用户");

                                tvState.setText("等待取餐");
                                break;
                            case "6":
                                tvState.setText("待评价");

                                tvRight.setVisibility(View.VISIBLE);//右边按钮
                                tvMiddle.setVisibility(View.VISIBLE);//中间按钮

                                tvMiddle.setText("联系骑手");
                                tvRight.setText("联系用户");
                                break;
                            // Only state "7" shows the review button, which opens
                            // OrderEvaluateListFra.
                            case "7":
                                tvState.setText("已完成");

                                tvLeft.setVisibility(View.VISIBLE);//左边按钮
                                tvRight.setVisibility(View.VISIBLE);//右边按钮
                                tvMiddle.setVisibility(View.VISIBLE);//中间按钮

                                tvLeft.setText("查看评价");
                                tvMiddle.setText("联系骑手");
                                tvRight.setText("联系用户");
                                break;
                            case "8":
                                tvState.setText("已取消");
                                break;
                            // Here the customer-call label sits on tvLeft instead of tvRight,
                            // which works because dispatch is by text, not by button.
                            case "9":
                                tvState.setText("待审核");
                                tvMiddle.setVisibility(View.VISIBLE);//中间按钮
                                tvLeft.setVisibility(View.VISIBLE);//左边按钮

                                tvLeft.setText("联系用户");
                                tvMiddle.setText("退款详情");
                                break;
                            case "10":
                                tvState.setText("已退款");

                                tvMiddle.setVisibility(View.VISIBLE);//中间按钮

                                tvMiddle.setText("退款详情");
                                break;
                            case "11":
                                tvState.setText("已拒绝");
                                break;

                        }

                        // A null item list keeps whatever goods were shown before.
                        if (orderBean.items != null) {
                            listBeans.clear();
                            listBeans.addAll(orderBean.items);

                            adapter.notifyDataSetChanged();
                        }

                        tvSendMoney.setText(orderBean.sendMoney);
                        tvSendMoneyCoupon.setText(orderBean.sendMoneyCoupon);

                        // Example: integral "200" and integralMoney "2" give the text
                        // "使用200积分抵2元"; an empty or "0" integral hides the row instead.
                        if (StringUtil.isNoEmpty(orderBean.integral) && !orderBean.integral.equals("0")) {
                            tvIntegralMoney.setText("使用" + orderBean.integral + "积分抵" + orderBean.integralMoney + "元");
                        } else {
                            llJf.setVisibility(View.GONE);
                        }

                        tvOrderPrice.setText(orderBean.orderPrice);

                        // Total discount is goodsPrice minus orderPrice, formatted by KeepDecimal;
                        // for example, goods "30.00" and order "25.50" give 4.5 before formatting.
                        tvAllYhMoney.setText(DoubleCalculationUtil.KeepDecimal(BigDecimalUtils.subtract(orderBean.goodsPrice, orderBean.orderPrice)));

                        // Name and phone on the first line, full address on the second; string
                        // concatenation turns any null part into the text "null".
                        tvAddress.setText(orderBean.addressName + orderBean.addressPhone + "\n" +
                                orderBean.addressProvince + orderBean.addressCity + orderBean.addressArea + orderBean.addressAddress);

                        // An empty note leaves tvNote's existing text in place.
                        if (StringUtil.isNoEmpty(orderBean.note)) {
                            tvNote.setText(orderBean.note);
                        }

                        // A null or unlisted payType leaves tvPaytype as it was.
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

                        if (StringUtil.isNoEmpty(orderBean.songdaDate)) {
                            llSongdaDate.setVisibility(View.VISIBLE);
                            tvSongdaDate.setText(orderBean.songdaDate);
                        } else {
                            llSongdaDate.setVisibility(View.GONE);
                        }

                    }

                    // Failures add no handling of their own here; the screen keeps its last
                    // content.
                    @Override
                    public void onError(Response response, int code, Exception e) {
                    }
                });
    }


    /**
     * 外卖拒单
     */
    private void waimaiOrderJudan() {
        // Same payload as the detail request. This method is reached only from the confirmation
        // dialog's right button.
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", userId);
        map.put("orderId", id);
        mOkHttpHelper.post_json(mContext, Url.waimaiOrderJudan, map,
                new SpotsCallBack<ResultBean>(mContext) {
                    @Override
                    public void onSuccess(Response response, ResultBean bean) {
                        // Reloads this screen, then posts code 12 for other subscribers. Because
                        // this fragment also subscribes, orderEvent triggers a second reload.
                        myorderdetail();
                        EventBus.getDefault().post(new DoOrderEvent(12));
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                    }
                });
    }

    /**
     * 外卖接单
     */
    private void waimaiOrderJiedan() {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", userId);
        map.put("orderId", id);
        mOkHttpHelper.post_json(mContext, Url.waimaiOrderJiedan, map,
                new SpotsCallBack<ResultBean>(mContext) {
                    @Override
                    public void onSuccess(Response response, ResultBean bean) {
                        // Same pattern as the reject action: reload, then post event code 13,
                        // which reloads this screen once more.
                        myorderdetail();
                        EventBus.getDefault().post(new DoOrderEvent(13));
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                    }
                });
    }

    /**
     * 外卖取餐完成
     */
    private void waimaiOrderQucanwancheng() {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", userId);
        map.put("orderId", id);
        mOkHttpHelper.post_json(mContext, Url.waimaiOrderQucanwancheng, map,
                new SpotsCallBack<ResultBean>(mContext) {
                    @Override
                    public void onSuccess(Response response, ResultBean bean) {
                        // Reload, then post event code 14; the event causes a further reload here.
                        myorderdetail();
                        EventBus.getDefault().post(new DoOrderEvent(14));
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                    }
                });
    }

    /**
     * Dispatches on the visible button text. Any text not listed does nothing, and call, review
     * and refund cases read orderBean, so they rely on a finished load.
     */
    private void onBottomBtnDo(String value) {
        // Only the two navigation cases fill this bundle.
        Bundle bundle = new Bundle();
        switch (value) {
            case "拒单":
                // Only the right button runs the reject request; the left button just closes the
                // dialog.
                new NormalDialog(mContext, "提示", "确定拒绝该订单吗？", "确定", "取消", true).setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                    @Override
                    public void OnRightClick() {
                        waimaiOrderJudan();
                    }

                    @Override
                    public void OnLeftClick() {
                    }
                }).show();
                break;
            case "接单":
                waimaiOrderJiedan();
                break;
            case "联系用户":
                // The number is stored before requiresPermission so the call can still be placed
                // if the permission has to be requested first.
                if (StringUtil.isNoEmpty(orderBean.addressPhone)) {
                    phone = orderBean.addressPhone;
                    requiresPermission();
                } else {
                    ToastUtil.show("暂无电话信息");
                }
                break;
            case "联系骑手":
                if (StringUtil.isNoEmpty(orderBean.qishouPhone)) {
                    phone = orderBean.qishouPhone;
                    requiresPermission();
                } else {
                    ToastUtil.show("暂无电话信息");
                }
                break;
            case "取餐完成":
                waimaiOrderQucanwancheng();
                break;
            case "查看评价":
                // The review list receives the order id, type 1, and the shop name and logo from
                // the loaded order.
                bundle.putString("orderId", id);//传一个订单id
                bundle.putInt("type", 1);
                bundle.putString("shopname", orderBean.shopname);
                bundle.putString("logo", orderBean.logo);
                ActivitySwitcher.startFragment(act, OrderEvaluateListFra.class, bundle);
                break;
            case "退款详情":
                bundle.putString("orderId", id);//传一个订单id
                bundle.putInt("type", 1);
                // The refund details screen gets only the order id and type 1.
                ActivitySwitcher.startFragment(act, ShOrderDetailFra.class, bundle);
                break;
        }
    }


    @Override
    public String getTitleName() {
        return "订单详情";
    }

    @Override
    public void onDestroyView() {
        // Unregistering here stops DoOrderEvent from calling myorderdetail on views that are being
        // torn down.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onClick(View view) {
        // The button's current text, not its id, decides the action, so one button can do
        // different things in different states.
        switch (view.getId()) {
            case R.id.tvLeft:
                onBottomBtnDo(tvLeft.getText().toString());
                break;
            case R.id.tvMiddle:
                onBottomBtnDo(tvMiddle.getText().toString());
                break;
            case R.id.tvRight:
                onBottomBtnDo(tvRight.getText().toString());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderEvent(DoOrderEvent event) {
        myorderdetail();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding to EasyPermissions lets it call the PermissionCallbacks below and re-run
        // methods annotated with the matching request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //将处理权限回调给EasyPermissions框架
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * The request code 1004 here must match the code passed to requestPermissions, so that
     * EasyPermissions re-invokes this method once the call permission is granted.
     */
    @AfterPermissionGranted(1004)
    private void requiresPermission() {
        String perms[] = {Manifest.permission.CALL_PHONE};
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            // Dials the number last stored in phone, which is either the customer's or the
            // rider's, depending on the button that was tapped.
            TellUtil.tell(mContext, phone);
        } else {
            // 没有权限，申请权限。
            EasyPermissions.requestPermissions(getActivity(), "使用此功能电话权限，是否请求权限？",
                    1004, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }


    /**
     * An ordinary denial does nothing; the dialog appears only when the permission is permanently
     * denied.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // 用户点击了禁止授权，并勾选了“以后不再询问”
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new NormalDialog(mContext, "提示", "权限未开启，请在系统设置应用管理中开启电话", "去开启", "取消", true).setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                @Override
                public void OnRightClick() {
                    //直接跳转到应用权限界面，可以直接开启权限
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // From API 9 the app's details page opens through the settings action with a
                    // package URI; the older branch names the settings component directly and
                    // passes the package as an extra.
                    if (Build.VERSION.SDK_INT >= 9) {
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
                    } else if (Build.VERSION.SDK_INT <= 8) {
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                        intent.putExtra("com.android.settings.ApplicationPkgName",
                                mContext.getPackageName());
                    }
                    // FLAG_ACTIVITY_NEW_TASK is added above because the activity is started from
                    // mContext.
                    mContext.startActivity(intent);
                }

                @Override
                public void OnLeftClick() {

                }
            }).show();
        }
    }
}
