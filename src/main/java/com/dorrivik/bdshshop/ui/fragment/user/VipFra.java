/*
 * Sells a VIP membership: it loads the plans into a three-column grid, shows the user's masked
 * phone, avatar, balance and VIP status, and pays for the chosen plan by Alipay, WeChat or account
 * balance. Tapping tvOpenVip needs a payMethod. buyVipCreateOrder then creates the order and
 * stores ordernum and paymoney, and pay() sends it to one of three calls that post to the same
 * endpoint with payType "3", "2" or "1". The Alipay result comes back from a worker thread through
 * mHandler, and WeChat success comes as a "WxPaySuccess" NormalEvent. onResume refreshes the
 * balance and the password flag each time the screen returns.
 */
package com.dorrivik.bdshshop.ui.fragment.user;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.baselibrary.AppConsts;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.BigDecimalUtils;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.PhoneNumUtils;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.baselibrary.view.InputPswDialogFra;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.adapter.VipAdapter;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.dorrivik.bdshshop.bean.PayResult;
import com.dorrivik.bdshshop.bean.ResultBean;
import com.dorrivik.bdshshop.bean.WxPayBean;
import com.dorrivik.bdshshop.event.NormalEvent;
import com.dorrivik.bdshshop.ui.fragment.system.ChangePayPswFra;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购买VIP
 */
public class VipFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.ivUserIcon)
    CircleImageView ivUserIcon;
    @BindView(R.id.tvUserPhone)
    TextView tvUserPhone;
    @BindView(R.id.rvItems)
    RecyclerView rvItems;
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.tvCharge)
    TextView tvCharge;
    @BindView(R.id.cb_Balance)
    CheckBox cbBalance;
    @BindView(R.id.llBalance)
    LinearLayout llBalance;
    @BindView(R.id.cb_Alipay)
    CheckBox cbAlipay;
    @BindView(R.id.cb_WeChat)
    CheckBox cbWeChat;
    @BindView(R.id.tvOpenVip)
    TextView tvOpenVip;
    @BindView(R.id.tvTime)
    TextView tvTime;
    Unbinder unbinder;

    VipAdapter adapter;
    List<DataListBean> items;

    /**
     * Index into items of the chosen plan; it starts at 0, so the first plan is bought if the user
     * taps none.
     */
    private int selectPosition = 0;
    /**
     * Set by getMyBalance from whether the server returned a non-empty payPassword; when it is
     * false, balance payment opens ChangePayPswFra instead.
     */
    private boolean isHavePsw = false;
    /**
     * balance stays null until getMyBalance succeeds; paymoney is the chosen plan's price,
     * captured when the order is created; ordernum is the created order's id, sent as orderId by
     * every payment call.
     */
    private String balance, payMethod, paymoney = "0", ordernum;

    /**
     * Shown while the Alipay SDK runs and dismissed in onResume when the user comes back to this
     * screen.
     */
    private ProgressDialog loadingDialog;
    /**
     * The what value that marks an Alipay result message for mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_vip, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public String getTitleName() {
        return "VIP会员";
    }

    private void initView() {
        // Registers with EventBus so onPay can receive the WeChat result; onDestroyView
        // unregisters it.
        EventBus.getDefault().register(this);
        items = new ArrayList<>();
        adapter = new VipAdapter(items);
        rvItems.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvItems.setAdapter(adapter);
        // An item tap moves both the adapter's highlight and selectPosition, so the order always
        // uses the highlighted plan.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int pos) {
                adapter.setSelectPosition(pos);
                selectPosition = pos;
            }
        });

        tvUserPhone.setText(PhoneNumUtils.hindMiddle(AppConsts.userPhone));
        GlideUtil.setImag(mContext, AppConsts.userIcon, ivUserIcon);
        tvOpenVip.setOnClickListener(this);
        loadingDialog = new ProgressDialog(getContext());
        loadingDialog.setMessage("处理中，请稍候...");
        loadingDialog.setIndeterminate(true);
        loadingDialog.setCancelable(true);

        // The three boxes act as one choice: checking one sets payMethod and unchecks the other
        // two. Unchecking the chosen box clears payMethod, so no method is selected.
        cbAlipay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    payMethod = "alipay";
                    // Unchecking the other boxes fires their listeners with false; they leave
                    // payMethod alone because it no longer names them.
                    cbWeChat.setChecked(false);
                    cbBalance.setChecked(false);
                } else if ("alipay".equals(payMethod)) {
                    payMethod = null;
                }
            }
        });
        cbWeChat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    payMethod = "wechat";
                    cbAlipay.setChecked(false);
                    cbBalance.setChecked(false);
                } else if ("wechat".equals(payMethod)) {
                    payMethod = null;
                }
            }
        });
        cbBalance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    payMethod = "balance";
                    cbAlipay.setChecked(false);
                    cbWeChat.setChecked(false);
                } else if ("balance".equals(payMethod)) {
                    payMethod = null;
                }
            }
        });
        tvCharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens recharge; when the user returns, onResume reloads the balance shown here.
                ActivitySwitcher.startFragment(act, RechargeFra.class);
            }

        });
        // The plan list is fetched once per view creation into a freshly created items list.
        getVipList();
    }

    //查询余额
    private void getMyBalance() {
        Map<String, Object> params = new HashMap<>();
        // Posts the user id to Url.getInfo; the SpotsCallBack answers on success with the account
        // info.
        params.put("uid", userId);
        mOkHttpHelper.post_json(getContext(), Url.getInfo, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Any non-empty payPassword from the server counts as having a payment password.
                if (StringUtil.isNoEmpty(resultBean.payPassword)) {
                    isHavePsw = true;
                } else isHavePsw = false;
                balance = resultBean.money;
                tvBalance.setText("余额支付(¥" + balance + ")");
                // "1" shows the VIP expiry time; any other value shows the not-yet-VIP text.
                if (resultBean.isVip.equals("1")) {
                    tvTime.setText("会员到期时间：" + resultBean.vipEndTime);
                } else {
                    tvTime.setText("您当前未开通珠穆朗玛VIP：");
                }
            }

            // Failures are ignored here, so the previous balance and status texts stay on screen.
            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    //支付
    private void pay() {

        // Runs only after order creation, and onClick makes sure payMethod is set before the order
        // is created.
        switch (payMethod) {
            case "alipay":
                aliPay();
                break;
            case "wechat":
                wxPay();
                break;
            case "balance":
                // Stops when the balance compares below the plan price, e.g. balance "50" against
                // price "99"; equal amounts go through.
                if (BigDecimalUtils.compare(balance, paymoney) < 0) {
                    ToastUtil.show("账户余额不足");
                    return;
                }
                // With no payment password set, the user goes to set one first; the order that was
                // just created is left unpaid.
                if (!isHavePsw) {
                    ActivitySwitcher.startFragment(act, ChangePayPswFra.class);
                    return;
                }
                // Asks for the payment password and passes what the user enters straight to
                // balancePay.
                new InputPswDialogFra()
                        .setOnSuccessListener(new InputPswDialogFra.OnSuccessListener() {
                            @Override
                            public void onSuccess(String psw) {
                                balancePay(psw);
                            }
                        }).show(getActivity().getSupportFragmentManager(), "Menu");
                break;
        }
    }

    private void wxPay() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("orderId", ordernum);
        // payType "2" selects WeChat on the shared buyVipOrderPay endpoint.
        params.put("payType", "2");
        mOkHttpHelper.post_json(getContext(), Url.buyVipOrderPay, params, new SpotsCallBack<WxPayBean>(mContext) {
            @Override
            public void onSuccess(Response response, WxPayBean resultBean) {
                // Builds the WeChat request from the server's signed order fields; only
                // packageValue is fixed on the client.
                IWXAPI api = WXAPIFactory.createWXAPI(mContext, null);
                PayReq request = new PayReq();
                request.appId = resultBean.getBody().getAppid();
                request.partnerId = resultBean.getBody().getPartnerid();
                request.prepayId = resultBean.getBody().getPrepayid();
                request.packageValue = "Sign=WXPay";
                request.nonceStr = resultBean.getBody().getNoncestr();
                request.timeStamp = resultBean.getBody().getTimestamp();
                request.sign = resultBean.getBody().getSign();
                // Hands off to WeChat; the outcome does not come back here but arrives later as
                // the NormalEvent handled by onPay.
                api.sendReq(request);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });

    }

    private void aliPay() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("orderId", ordernum);
        // payType "3" selects Alipay on the shared buyVipOrderPay endpoint.
        params.put("payType", "3");
        mOkHttpHelper.post_json(getContext(), Url.buyVipOrderPay, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The dialog is shown before the SDK starts and is dismissed in onResume, not in
                // mHandler.
                loadingDialog.show();
                // payV2 blocks until the payment ends, so it runs on a new thread and posts its
                // result map to mHandler.
                final Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(act);
                        Map<String, String> result = alipay.payV2(resultBean.payInfo, true);

                        Message msg = new Message();
                        msg.obj = result;
                        msg.what = SDK_PAY_FLAG;
                        mHandler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });

    }

    //支付宝支付结果
    private Handler mHandler = new Handler() {
        // Handles the Alipay result on the looper thread mHandler was created on, not on the
        // payment thread.
        @Override
        public void handleMessage(Message msg) {
            Log.e("handleMessage", msg.what + "");
            // Messages with any other what value are only logged.
            if (msg.what == SDK_PAY_FLAG) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // Only status "9000" counts as success and closes the host activity; every
                    // other status shows the failure toast.
                    ToastUtil.show("购买成功！");
                    act.finishSelf();
                } else {
                    ToastUtil.show("支付失败！");
                }
            }
        }
    };

    //余额支付
    private void balancePay(String psw) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("orderId", ordernum);
        // payType "1" selects balance payment, and the entered password goes along for the server
        // to check.
        params.put("payType", "1");
        params.put("payPassword", psw);
        mOkHttpHelper.post_json(getContext(), Url.buyVipOrderPay, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show("购买成功！");

                // Closes the host activity once the server accepts the balance payment.
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    private void getVipList() {
        HashMap<String, Object> params = new HashMap<>();
        // Sends no parameters; the plan list does not depend on the user.
        mOkHttpHelper.post_json(getContext(), Url.getVipList, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // A null dataList leaves the grid empty; plans are appended to items, not swapped
                // in.
                if (resultBean.dataList != null) {
                    items.addAll(resultBean.dataList);
                    adapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });

    }

    private void buyVipCreateOrder() {
        // With no plans loaded, tapping the button does nothing and shows no message.
        if (items.isEmpty()) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("vipId", items.get(selectPosition).id);
        // The price is captured before the request, so the balance check in pay() compares against
        // this plan's price.
        paymoney = items.get(selectPosition).money;

        mOkHttpHelper.post_json(getContext(), Url.buyVipCreateOrder, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The order id must be stored before pay(), because every payment call sends it as
                // orderId.
                ordernum = resultBean.orderId;
                pay();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPay(NormalEvent payEvent) {
        // Only the "WxPaySuccess" event acts; any other NormalEvent is ignored.
        if (payEvent.event.equals("WxPaySuccess")) {
            ToastUtil.show("购买成功！");
            act.finishSelf();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from the Alipay SDK lands here, which is where the loading dialog is closed.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Reloads the balance and password flag on each resume, e.g. after recharging or setting a
        // payment password.
        getMyBalance();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in initView, and the view fields are cleared after it.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvOpenVip:
                // Without a chosen payment method, no order is created.
                if (payMethod == null) {
                    ToastUtil.show("请选择支付方式！");
                    return;
                }
                buyVipCreateOrder();
                break;
        }
    }
}
