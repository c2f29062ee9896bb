/*
 * Lets the shop convert its promotion balance into points. The form shows the balance held in
 * AppConsts.extensionMoney, can fill in the whole balance, checks the typed amount against it and
 * posts the conversion. On a successful reply the shared balance is reduced locally, the result
 * screen ConverOverFra is opened and the hosting activity is finished. SjtgFra, which opens this
 * screen, rereads the same static value in its onResume.
 */
package com.dorrivik.bdshshop.ui.fragment.extension;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.baselibrary.AppConsts;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.BaseCallback;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.ResultBean;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class IntegralConverFra extends TitleFragment {
    private Unbinder unbinder;
    private EditText etConverMoney;
    private TextView tvConverAll;
    private TextView tvCanConver;
    private TextView tvSubmit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_integral_cover, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }





    public void initView(){

        etConverMoney = rootView.findViewById(R.id.etConverMoney);
        tvConverAll = rootView.findViewById(R.id.tvConverAll);
        tvCanConver = rootView.findViewById(R.id.tvCanConver);
        tvSubmit = rootView.findViewById(R.id.tvSubmit);

        // Label reads "available amount:" followed by the shared balance string as stored, with no
        // formatting.
        tvCanConver.setText("可兑换金额："+AppConsts.extensionMoney);

        tvConverAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fills the field with the whole balance and moves the cursor to the end, so
                // further typing appends.
                etConverMoney.setText(String.valueOf(AppConsts.extensionMoney));
                etConverMoney.setSelection(etConverMoney.length());
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sumitConver();
            }
        });

    }

    /**
     * Validates and submits the typed amount; an empty or unparsable field shows the same "enter
     * an amount" toast and sends nothing.
     */
    private void sumitConver(){
        String money = etConverMoney.getText().toString();
        if (!TextUtils.isEmpty(money)){
            double amount;
            try {
                amount = Double.parseDouble(money);
            } catch (NumberFormatException e) {
                ToastUtil.show("请输入要兑换的金额");
                return;
            }
            // Only an amount strictly above the balance is refused, so converting the full
            // balance, e.g. 50 against 50, goes through.
            if (amount>Double.parseDouble(AppConsts.extensionMoney)){
                ToastUtil.show("推广金不足");
            }else {
                Map<String,Object> params = new HashMap<>();
                params.put("shopId", userId);
                // The amount is sent as the text the user typed, not as the parsed double.
                params.put("tuiguangjin", money);

                String url = Url.extensionConverIntegral;
                mOkHttpHelper.post_json(getContext(), url, params, new BaseCallback<ResultBean>() {

                    @Override
                    public void onBeforeRequest(Request request) {

                    }

                    @Override
                    public void onFailure(Request request, Exception e) {

                    }

                    @Override
                    public void onSuccess(Response response, ResultBean resultBean) {
                        // Subtracts in BigDecimal instead of double arithmetic and stores a plain
                        // string: balance "100.5" minus input "30" gives 100.5 - 30.0 = "70.5",
                        // with no exponent notation.
                        AppConsts.extensionMoney = BigDecimal.valueOf(Double.parseDouble(AppConsts.extensionMoney)).subtract(BigDecimal.valueOf(Double.parseDouble(money))).toPlainString();
                        // Opens the result screen before finishing the current activity, so the
                        // user lands there rather than back on this form.
                        ActivitySwitcher.startFragment(getActivity(),ConverOverFra.class);
                        ActivitySwitcher.finish(getActivity());
                    }

                    @Override
                    public void onError(Response response, int errorCode, Exception e) {

                    }

                    @Override
                    public void onResponse(Response response) {

                    }
                });
            }
        }else{
            ToastUtil.show("请输入要兑换的金额");
        }
    }


    @Override
    public String getTitleName() {
        return "兑换积分";
    }
}
