/*
 * Lets the user pay one order by Alipay, WeChat or account balance, then opens PaySuccessFra.
 * initView reads the amount, order id, needed points and order type from the arguments, picks
 * payUrl by type and wires the rows; a row tap sets payMethod and refreshShow repaints. pay turns
 * payMethod, the amount and the points row's visibility into a paytype code for aliPay, wxPay or
 * balancePay. Success arrives three ways: the balance callback, the Alipay result on mHandler, or
 * a WxPaySuccess NormalEvent. Each passes the order number and type to PaySuccessFra and finishes
 * the activity.
 */
package com.dorrivik.bdshshop.ui.fragment.order;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.BigDecimalUtils;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.PayResult;
import com.dorrivik.bdshshop.bean.ResultBean;
import com.dorrivik.bdshshop.bean.WxPayBean;
import com.dorrivik.bdshshop.event.DoOrderEvent;
import com.dorrivik.bdshshop.event.NormalEvent;
import com.dorrivik.bdshshop.event.PayEvent;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：订单支付
 */
public class PayOrderFra extends TitleFragment {

    @BindView(R.id.tvMoney)
    TextView tvMoney;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.tvNeedIntegral)
    TextView tvNeedIntegral;
    @BindView(R.id.ivWechat)
    ImageView ivWechat;
    @BindView(R.id.llWechat)
    LinearLayout llWechat;
    @BindView(R.id.ivBalance)
    ImageView ivBalance;
    @BindView(R.id.llBalance)
    LinearLayout llBalance;
    @BindView(R.id.ivAlipay)
    ImageView ivAlipay;
    @BindView(R.id.llAlipay)
    LinearLayout llAlipay;
    @BindView(R.id.llJfPay)
    LinearLayout llJfPay;
    @BindView(R.id.llJf)
    LinearLayout llJf;
    @BindView(R.id.tvWeChat)
    TextView tvWeChat;
    @BindView(R.id.tvAlipay)
    TextView tvAlipay;
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.tvPay)
    TextView tvPay;
    @BindView(R.id.tvIntegral)
    TextView tvIntegral;

    /**
     * Filled only by getMyBalance, so it stays null until that request succeeds; pay's balance
     * branch compares the amount against it.
     */
    private String balance;
    private String integral;
    /**
     * initView replaces this with the "money" argument, which can be null if the caller did not
     * pass one.
     */
    private String paymoney = "0";
    private String ordernum;
    private String needIntegral;//兑换支付所需积分

    /**
     * Types 0, 1 and 3 post to Url.orderPay, type 2 to the deposit endpoint; only type 0 posts
     * DoOrderEvent(3) after an Alipay or WeChat success.
     */
    private int type; //订单类型，2为保证金订单

    /**
     * Assigned only in initView's switch, so a type other than 0 to 3 leaves it null.
     */
    private String payUrl; //支付网络接口


    /**
     * Views are bound before initView runs, because initView reads and changes the bound views at
     * once.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_pay_order, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public String getTitleName() {
        return "支付方式";
    }

    private void initView() {
        // Paired with the unregister in onDestroyView, so onPay gets WeChat success events only
        // while this view exists.
        EventBus.getDefault().register(this);
        paymoney = getArguments().getString("money");

        ordernum = getArguments().getString("orderId");
        needIntegral = getArguments().getString("integral");
        // The points rows are hidden when StringUtil.isNoEmpty rejects needIntegral or it equals
        // "0"; the short-circuit means equals runs only after isNoEmpty passes. Their visibility
        // later decides whether pay picks a points-inclusive paytype.
        if (!StringUtil.isNoEmpty(needIntegral) || needIntegral.equals("0")) {
            llJf.setVisibility(View.GONE);
            llJfPay.setVisibility(View.GONE);
        } else {
            llJfPay.setVisibility(View.VISIBLE);
            llJf.setVisibility(View.VISIBLE);
            tvNeedIntegral.setText(needIntegral);
        }

        // Bundle.getInt gives 0 when the key is absent, so a missing type is handled as a type 0
        // order.
        type = getArguments().getInt("type");
        switch (type) {
            case 0:
            case 1:
            case 3: // an album's chapters (DownloadAudioDialogFra): its order is paid as a purchase order
                payUrl = Url.orderPay;
                break;
            case 2:
                payUrl = Url.baozhengjinOrderPay;
                // For deposit orders the balance row and points summary row are hidden, leaving
                // only Alipay and WeChat to pick; llJfPay keeps the visibility set by the points
                // check.
                llJf.setVisibility(View.GONE);
                llBalance.setVisibility(View.GONE);
                break;
        }

        // With no amount argument, tvMoney keeps its layout text.
        if (paymoney != null)
            tvMoney.setText(paymoney);

        // Built once here; aliPay shows it and onResume dismisses it when the screen comes back.
        loadingDialog = new ProgressDialog(getContext());
        loadingDialog.setMessage("处理中，请稍候...");
        loadingDialog.setIndeterminate(true);
        loadingDialog.setCancelable(true);

        // A method row only records the choice and repaints; nothing is sent until tvPay is
        // tapped.
        llAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payMethod = "alipay";
                refreshShow();
            }
        });

        llWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payMethod = "wechat";
                refreshShow();
            }
        });
        llBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payMethod = "balance";
                refreshShow();
            }
        });

        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });


    }

    /**
     * Redraws all three rows on every call, highlighting the chosen one and resetting the other
     * two, so an earlier choice never stays lit. A value matching no case leaves the rows as they
     * were.
     */
    private void refreshShow() {
        switch (payMethod) {
            case "wechat":
                llAlipay.setBackgroundResource(R.drawable.bg_border_cccccc_50dp);
                tvAlipay.setTextColor(getResources().getColor(R.color.txt_33));
                ivAlipay.setImageResource(R.drawable.ic_uncheck);

                llWechat.setBackgroundResource(R.drawable.bg_border_main_50dp);
                tvWeChat.setTextColor(getResources().getColor(R.color.main_color));
                ivWechat.setImageResource(R.drawable.ic_checked);

                llBalance.setBackgroundResource(R.drawable.bg_border_cccccc_50dp);
                tvBalance.setTextColor(getResources().getColor(R.color.txt_33));
                ivBalance.setImageResource(R.drawable.ic_uncheck);

                break;
            case "balance":
                llAlipay.setBackgroundResource(R.drawable.bg_border_cccccc_50dp);
                tvAlipay.setTextColor(getResources().getColor(R.color.txt_33));
                ivAlipay.setImageResource(R.drawable.ic_uncheck);

                llWechat.setBackgroundResource(R.drawable.bg_border_cccccc_50dp);
                tvWeChat.setTextColor(getResources().getColor(R.color.txt_33));
                ivWechat.setImageResource(R.drawable.ic_uncheck);

                llBalance.setBackgroundResource(R.drawable.bg_border_main_50dp);
                tvBalance.setTextColor(getResources().getColor(R.color.main_color));
                ivBalance.setImageResource(R.drawable.ic_checked);
                break;
            case "alipay":
                llAlipay.setBackgroundResource(R.drawable.bg_border_main_50dp);
                tvAlipay.setTextColor(getResources().getColor(R.color.main_color));
                ivAlipay.setImageResource(R.drawable.ic_checked);

                llWechat.setBackgroundResource(R.drawable.bg_border_cccccc_50dp);
                tvWeChat.setTextColor(getResources().getColor(R.color.txt_33));
                ivWechat.setImageResource(R.drawable.ic_uncheck);

                llBalance.setBackgroundResource(R.drawable.bg_border_cccccc_50dp);
                tvBalance.setTextColor(getResources().getColor(R.color.txt_33));
                ivBalance.setImageResource(R.drawable.ic_uncheck);
                break;
        }
    }

    //获取余额
    private void getMyBalance() {
        // Asks for the current user's info and shows balance and points in tvBalance and
        // tvIntegral; the balance string kept here is what pay checks before a balance payment.
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", userId);
        mOkHttpHelper.post_json(getContext(), Url.getMyInfo, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean myInfoBean) {
                balance = myInfoBean.balance;
                integral = myInfoBean.integral;
                tvBalance.setText("余额支付(¥" + balance + ")");
                tvIntegral.setText("积分余额(" + integral + ")");

            }

            // On failure balance and integral keep their earlier values, which are null on the
            // first load.
            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * The what value that marks a message carrying an Alipay result from aliPay's worker thread.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created with no Looper argument, so it uses the looper of the thread that builds the
     * fragment; aliPay sends the SDK result here so the views and the fragment switch are handled
     * on that thread, not the worker.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            Log.e("handleMessage", msg.what + "");
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by payV2, which PayResult wraps to read the
                    // status.
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtil.show("支付成功！");
                        // Builds the same bundle as the other success paths; here only type 0
                        // posts DoOrderEvent(3), while balancePay posts it for every type but 3.
                        Bundle bundle = new Bundle();
                        bundle.putString("ordernum", ordernum);
                        bundle.putInt("type", type);
                        if (type == 0)
                            EventBus.getDefault().post(new DoOrderEvent(3));
                        ActivitySwitcher.startFragment(act, PaySuccessFra.class, bundle);
                        act.finishSelf();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastUtil.show("支付失败！");
                    }


                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Maps payMethod and the amount to a paytype code and starts one request. Under Alipay or
     * WeChat a zero or negative amount goes to balancePay with "1"; under balance the sufficiency
     * check runs first and a zero amount then also sends "1".
     */
    private void pay() {
        if (payMethod == null) {
            ToastUtil.show("请选择支付方式");
            return;
        }
        String payMode = "";
        switch (payMethod) {
            case "alipay":
                // Example: paymoney "58.00" with the points row shown gives "7" on a type 1 order,
                // but "2" on a type 2 order because the deposit check runs last and overrides it.
                if (BigDecimalUtils.compare(paymoney, "0") <= 0) {
                    payMode = "1";
                    balancePay(payMode);
                    return;
                }
                payMode = "4";
                // isShown is true only when llJfPay and all of its ancestors are visible, so it
                // follows the points check made in initView.
                if (llJfPay.isShown()) {
                    payMode = "7";//包含积分
                }
                if (type == 2)//保证金
                    payMode = "2";
                aliPay(payMode);
                break;
            case "wechat":
                if (BigDecimalUtils.compare(paymoney, "0") <= 0) {
                    payMode = "1";
                    balancePay(payMode);
                    return;
                }
                // Same order of checks as Alipay: base "2", "5" when points are shown, and type 2
                // overrides both with "1".
                payMode = "2";
                if (llJfPay.isShown()) {
                    payMode = "5";//包含积分
                }
                if (type == 2)
                    payMode = "1";
                wxPay(payMode);
                break;
            case "balance":
                // Example: balance "30" with paymoney "45.5" stops here with a toast; balance "50"
                // passes and, with the points row shown, sends "6".
                if (BigDecimalUtils.compare(balance, paymoney) < 0) {
                    ToastUtil.show("账号余额不足");
                    return;
                }
                //使用余额，根据金额 判断是否需要积分
                payMode = "3";
                if (BigDecimalUtils.compare(paymoney, "0") <= 0) {
                    payMode = "1";
                } else if (llJfPay.isShown()) {
                    payMode = "6";//包含积分
                }
                balancePay(payMode);
                break;
        }

    }

    //微信支付
    private void wxPay(String type) {
        // The server reply supplies every PayReq field but packageValue, which is the fixed
        // "Sign=WXPay"; this fragment hears of success only through onPay's WxPaySuccess event.
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", userId);
        params.put("orderId", ordernum);
        params.put("paytype", type);
        mOkHttpHelper.post_json(getContext(), payUrl, params, new SpotsCallBack<WxPayBean>(mContext) {

            @Override
            public void onSuccess(Response response, WxPayBean data) {


                // The app id is passed as null here; the request carries its own appId from the
                // reply.
                IWXAPI api = WXAPIFactory.createWXAPI(mContext, null);

                PayReq request = new PayReq();
                request.appId = data.getBody().getAppid();
                request.partnerId = data.getBody().getPartnerid();
                request.prepayId = data.getBody().getPrepayid();
                request.packageValue = "Sign=WXPay";
                request.nonceStr = data.getBody().getNoncestr();
                request.timeStamp = data.getBody().getTimestamp();
                request.sign = data.getBody().getSign();

                api.sendReq(request);

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    //支付宝支付
    private void aliPay(final String type) {
        // Fetches a signed payInfo string, then runs the Alipay SDK on a new thread because payV2
        // blocks until the user finishes; the result map goes to mHandler under SDK_PAY_FLAG.
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", userId);
        params.put("orderId", ordernum);
        params.put("paytype", type);
        mOkHttpHelper.post_json(getContext(), payUrl, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, final ResultBean data) {

                // Shown before the Alipay screen opens, and hidden by onResume when this screen
                // returns.
                loadingDialog.show();
                final Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(act);
                        // The true flag asks the SDK to show its own loading view while paying.
                        Map<String, String> result = alipay.payV2(data.payInfo, true);
                        Message msg = new Message();
                        msg.obj = result;
                        msg.what = SDK_PAY_FLAG;
                        mHandler.sendMessage(msg);
                    }
                };

                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    //余额支付
    private void balancePay(final String type) {
        // Handles balance payments and every zero-amount order; no outside app is involved, so
        // success goes straight to PaySuccessFra.
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", userId);
        params.put("orderId", ordernum);
        params.put("paytype", type);
        mOkHttpHelper.post_json(getContext(), payUrl, params, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // PayEvent(0) is posted on every balance success, before DoOrderEvent(3), which is
                // skipped only for type 3.
                EventBus.getDefault().post(new PayEvent(0));
                ToastUtil.show("支付成功！");
                Bundle bundle = new Bundle();
                bundle.putString("ordernum", ordernum);
                // PayOrderFra.this is needed because the parameter named type hides the order-type
                // field.
                bundle.putInt("type", PayOrderFra.this.type);
                if (PayOrderFra.this.type != 3) {
                    EventBus.getDefault().post(new DoOrderEvent(3));
                }
                ActivitySwitcher.startFragment(act, PaySuccessFra.class, bundle);
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Runs on the main thread for every NormalEvent; only the "WxPaySuccess" string leads on, with
     * the same bundle and type 0 rule as the Alipay path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPay(NormalEvent event) {
        if (event.event.equals("WxPaySuccess")) {
            Bundle bundle = new Bundle();
            bundle.putString("ordernum", ordernum);
            bundle.putInt("type", type);
            if (type == 0)
                EventBus.getDefault().post(new DoOrderEvent(3));
            ActivitySwitcher.startFragment(act, PaySuccessFra.class, bundle);
            act.finishSelf();
        }
    }

    /**
     * Also runs on first display, so balance and points load when the screen opens and reload
     * after returning from a payment app.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        getMyBalance();
    }

    /**
     * Null until a method row is tapped; pay stops with a toast while it is null.
     */
    private String payMethod;

    private ProgressDialog loadingDialog;

    /**
     * Undoes the EventBus registration and the view binding; after unbind the view fields are
     * null, as PayOrderFra_ViewBinding shows.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
}
