/*
 * Shows a form that submits a money amount with bank details to Url.tixian. initView prefills the
 * three bank fields from SharePrefUtil and starts two requests. Those requests fill needJf,
 * balance and integral, which memberWithdrawal later checks through BigDecimalUtils. On success it
 * opens TxSuccessFra, saves the bank fields back to preferences for the next prefill, and finishes
 * the host activity. onClick sends the fill-balance and submit buttons to their actions.
 */
package com.dorrivik.bdshshop.ui.fragment.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.baselibrary.AppConsts;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.BigDecimalUtils;
import com.dorrivik.baselibrary.utils.SharePrefUtil;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.ResultBean;
import com.dorrivik.bdshshop.ui.fragment.system.WebFra;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class UserTxFra extends TitleFragment implements View.OnClickListener {

    Unbinder unbinder;
    @BindView(R.id.tvAllMoney)
    TextView tvAllMoney;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.etMoney)
    EditText etMoney;
    @BindView(R.id.tvNeedJf)
    TextView tvNeedJf;
    @BindView(R.id.etBankName)
    EditText etBankName;
    @BindView(R.id.etBankNumber)
    EditText etBankNumber;
    @BindView(R.id.etBankKaihuhang)
    EditText etBankKaihuhang;
    /**
     * These three values come only from server responses and stay null until their callbacks run.
     */
    private String balance;
    private String needJf;
    private String integral;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_tx, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        tvSubmit.setOnClickListener(this);
        tvAllMoney.setOnClickListener(this);
        // These keys are the same ones written after a successful submission, and each defaults to
        // an empty string.
        etBankName.setText( SharePrefUtil.getString(mContext,"bankName",""));
        etBankNumber.setText( SharePrefUtil.getString(mContext,"bankNumber",""));
        etBankKaihuhang.setText( SharePrefUtil.getString(mContext,"bankKaihuhang",""));
        // Both requests are sent together, and nothing fixes the order in which their responses
        // arrive.
        getproportions();
        memberinfo();
    }

    @Override
    public String getTitleName() {
        return "提现";
    }

    private void memberWithdrawal() {
        // Checks run in order, and the first one that fails shows a toast and returns, so no
        // request is sent.
        if (TextUtils.isEmpty(etMoney.getText())) {
            ToastUtil.show("请输入提现金额");
            return;
        }
        if (TextUtils.isEmpty(etBankNumber.getText())) {
            ToastUtil.show("请输入银行卡号");
            return;
        }
        if (TextUtils.isEmpty(etBankKaihuhang.getText())) {
            ToastUtil.show("请输入开户行");
            return;
        }
        if (TextUtils.isEmpty(etBankName.getText())) {
            ToastUtil.show("请输入开户人姓名");
            return;
        }
        if (TextUtils.isEmpty(etMoney.getText())) {
            ToastUtil.show("请输入提现金额");
            return;
        }
        if (TextUtils.isEmpty(etMoney.getText())) {
            ToastUtil.show("请输入提现金额");
            return;
        }
        // integral and needJf are compared as decimal strings, and a negative result refuses the
        // submission.
        if(BigDecimalUtils.compare(integral, needJf)<0){
            ToastUtil.show("积分不足，无法提现");
            return;
        }
        // Example: with balance "50" and input "80", compare returns a negative value and the
        // submission stops.
        if (BigDecimalUtils.compare(balance, etMoney.getText().toString()) < 0) {
            ToastUtil.show("可提现金额不足");
            return;
        }
        // Example: input "5" makes "10" compare greater and is rejected, while "10" itself passes.
        if(BigDecimalUtils.compare("10",etMoney.getText().toString())>0){
            ToastUtil.show("提现金额不得低于10元");
            return;
        }
        Map<String, Object> params = new HashMap();
        // The userId is sent under the key "shopId", the same key memberinfo uses.
        params.put("shopId", userId);
        params.put("bankName", etBankName.getText().toString());
        params.put("bankNumber", etBankNumber.getText().toString());
        params.put("bankKaihuhang", etBankKaihuhang.getText().toString());
        params.put("money", etMoney.getText().toString());

        mOkHttpHelper.post_json(getContext(), Url.tixian, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                Bundle bundle=new Bundle();
                // TxSuccessFra is opened with type 0.
                bundle.putInt("type",0);
                ActivitySwitcher.startFragment(act,TxSuccessFra.class,bundle);
                // Bank details are saved only after a successful response, so the prefill always
                // shows the last details the server accepted.
                SharePrefUtil.saveString(mContext,"bankName",etBankName.getText().toString());
                SharePrefUtil.saveString(mContext,"bankNumber",etBankNumber.getText().toString());
                SharePrefUtil.saveString(mContext,"bankKaihuhang",etBankKaihuhang.getText().toString());
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    private void getproportions() {
        HashMap<String, Object> params = new HashMap();
        mOkHttpHelper.post_json(getContext(), Url.getPlatformSet, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The raw string from the platform settings is kept for the later points check and
                // also shown as-is.
                needJf=resultBean.tixianJifen;
                tvNeedJf.setText(needJf);
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }
        });
    }

    private void memberinfo() {
        // Without a userId no request is made, and balance and integral stay null.
        if (StringUtil.isEmpty(userId)) {
            return;
        }
        Map<String, Object> params = new HashMap();
        params.put("shopId", userId);

        mOkHttpHelper.post_json(getContext(), Url.getMyInfo, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                balance = resultBean.balance;
                // The balance is also copied into the shared static AppConsts.balance for use
                // outside this fragment.
                AppConsts.balance = balance;
                integral = resultBean.integral;
                tvMoney.setText("可提现余额¥" + balance);
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvAllMoney:

                // Puts the last loaded balance string into the amount field as the full amount.
                etMoney.setText(balance);
                break;
            case R.id.tvSubmit:
                memberWithdrawal();
                break;
            case R.id.tvXy:
                Bundle bundle = new Bundle();
                bundle.putString("url", Url.TXXY);
                bundle.putString("title", "提现协议");
                ActivitySwitcher.startFragment(getActivity(), WebFra.class, bundle);
                break;
        }
    }
}
