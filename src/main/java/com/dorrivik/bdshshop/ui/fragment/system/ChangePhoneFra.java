/*
 * Changes the phone number bound to the shop account using an SMS code. The get-code button sends
 * the entered number to the SMS URL and, on success, starts TimerUtil on that button. The confirm
 * button sends the shop id, the new number and the code. A successful change signs the user out:
 * it stores an empty uid, posts a logout event, opens the login screen flagged as a logout and
 * finishes the current activity.
 */
package com.dorrivik.bdshshop.ui.fragment.system;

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

import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.SharePrefUtil;
import com.dorrivik.baselibrary.utils.TimerUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.ResultBean;
import com.dorrivik.bdshshop.event.NormalEvent;
import com.dorrivik.bdshshop.ui.fragment.login.LoginFra;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe:修改手机号
 */

public class ChangePhoneFra extends TitleFragment {

    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_change_phone, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        initView();

        return rootView;
    }

    @Override
    public String getTitleName() {
        return "修改手机号";
    }

    private void initView() {

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updatePhone();
            }
        });

        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getValidateCode();
            }
        });

    }


    //获取验证码
    private void getValidateCode() {

        // Only emptiness is checked; any other text is sent exactly as typed.
        if (TextUtils.isEmpty(etPhone.getText())) {
            ToastUtil.show("请输入手机号");
            return;
        }

        Map<String, Object> map = new HashMap<>();

        map.put("phone", etPhone.getText().toString());

        mOkHttpHelper.post_json(mContext, Url.sendSms, map, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // TimerUtil is bound to the get-code button and started only after the send
                // succeeds, so a failed send leaves the button as it was.
                TimerUtil timerUtil = new TimerUtil(tvGetCode);
                timerUtil.timers();

                ToastUtil.show("验证码已发送，请注意查收");
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                ToastUtil.show(getString(R.string.httperror));
            }
        });

    }

    //修改手机号
    private void updatePhone() {
        // The fields are checked in order, so when both are empty only the phone prompt shows.
        if (TextUtils.isEmpty(etPhone.getText())) {
            ToastUtil.show("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(etCode.getText())) {
            ToastUtil.show("请输入验证码");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        // userId from the base fragment is sent under the key shopId, and the phone and code go in
        // as typed.
        map.put("shopId", userId);
        map.put("phone", etPhone.getText().toString());
        map.put("code", etCode.getText().toString());

        mOkHttpHelper.post_json(getContext(), Url.updatePhone, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {

                ToastUtil.show("修改成功!");
                // Saving an empty uid drops the stored login, and the logout event lets other
                // subscribers react before the login screen opens.
                SharePrefUtil.saveString(mContext, "uid", "");
                EventBus.getDefault().post(new NormalEvent("logout"));
                Bundle bundle = new Bundle();
                bundle.putBoolean("isLogout",true);
                // The isLogout flag is passed to the login fragment, and act.finish closes the
                // current screen so Back does not return to it.
                ActivitySwitcher.startFragment(act, LoginFra.class,bundle);
                act.finish();
            }

            // A request-level failure shows the generic network error text, while onError below is
            // left empty.
            @Override
            public void onFailure(Request request, Exception e) {
                ToastUtil.show(getString(R.string.httperror));
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }


}
