/*
 * Shows the shop's security deposit and lets the shop either pay it or ask for it back. Each
 * resume runs two requests in a chain: platform settings give the deposit amount, then the shop's
 * own info decides what the bottom button shows. The button's text also serves as the page state.
 * A tap compares that text with the refund label. It then either sends a confirmed refund request
 * or creates a deposit order and opens the payment screen for it.
 */
package com.dorrivik.bdshshop.ui.act;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.dorrivik.baselibrary.act.BaseFragAct;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.baselibrary.view.NormalDialog;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.ResultBean;
import com.dorrivik.bdshshop.ui.fragment.order.PayOrderFra;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 保证金
 */

public class BzjAct extends BaseFragAct implements View.OnClickListener {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvBottom)
    TextView tvBottom;

    /**
     * Deposit amount from the platform settings, set in getPlatformSet's success callback and read
     * by getMyInfo to build the pay label, so getMyInfo must run after that callback.
     */
    private String shopBaozhengjin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_bzj);
        //隐藏软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Binding must come after setContentView, or the bound views would not exist yet.
        ButterKnife.bind(this);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.init();
        // Listeners go on the fields ButterKnife just filled, so this has to follow bind.
        initView();
    }

    private void initView() {
        ivBack.setOnClickListener(this);
        tvBottom.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Status is read again each time the activity returns to the front, so the label reflects
        // any payment or refund made elsewhere.
        getPlatformSet();
    }

    private void getPlatformSet() {
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", userId);

        mOkHttpHelper.post_json(mContext, Url.getPlatformSet, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                shopBaozhengjin = resultBean.shopBaozhengjin;
                // Chained inside the success callback rather than sent alongside, so
                // shopBaozhengjin is already set when the pay label is built.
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

        mOkHttpHelper.post_json(mContext, Url.getMyInfo, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // A value of "1" means the deposit is held. It shows the held amount and switches
                // the button to the refund label. Any other value shows the pay label, for example
                // shopBaozhengjin "500" gives "立即缴纳¥500".
                if (resultBean.ifBaozhengjin.equals("1")) {
                    tvMoney.setText(resultBean.baozhengjinMoney);
                    tvBottom.setText("申请退还");
                } else {
                    tvBottom.setText("立即缴纳¥" + shopBaozhengjin);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Asks the server to refund the deposit. The only feedback is a toast telling the user to wait
     * for review.
     */
    private void baozhengjinTuihuan() {
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", userId);

        mOkHttpHelper.post_json(mContext, Url.baozhengjinTuihuan, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show("申请成功，请耐心等待审核！");
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Creates a deposit order on the server and opens PayOrderFra with the returned order id and
     * amount, plus type 2.
     */
    private void baozhengjinCreateOrder() {
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", userId);

        mOkHttpHelper.post_json(mContext, Url.baozhengjinCreateOrder, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                Bundle bundle = new Bundle();
                bundle.putString("orderId", resultBean.orderId);
                bundle.putString("money", resultBean.money);
                bundle.putInt("type", 2);
                ActivitySwitcher.startFragment(mContext, PayOrderFra.class, bundle);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvBottom:
                // The label is the state flag. It equals the refund text only after getMyInfo has
                // seen ifBaozhengjin "1". Any other text leads to order creation instead.
                if (tvBottom.getText().toString().equals("申请退还")) {
                    new NormalDialog(mContext, "温馨提示", "确认要申请退还保证金？", "确认", "取消", true)
                            .setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                                @Override
                                public void OnRightClick() {
                                    // The refund request is sent only from the right-hand confirm
                                    // button. The left button just closes the dialog.
                                    baozhengjinTuihuan();
                                }

                                @Override
                                public void OnLeftClick() {

                                }
                            }).show();
                } else {
                    baozhengjinCreateOrder();
                }
                break;
        }
    }
}
