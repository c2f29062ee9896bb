/*
 * Resets a forgotten password using a phone number and an SMS code. Tapping tvGetCode sends the
 * trimmed phone number to Url.sendSms and starts a TimerUtil on that button once the request
 * succeeds. Tapping tvSubmit validates the form, posts the phone, the hashed new password and the
 * code to Url.forgetPassword, and closes the host screen on success. The two check boxes toggle
 * masking on the two password fields independently of each other.
 */
package com.dorrivik.bdshshop.ui.fragment.login;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.Md5;
import com.dorrivik.baselibrary.utils.TimerUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.ResultBean;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 找回密码
 */
public class FindBackPswFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.etPsw)
    EditText etPsw;
    @BindView(R.id.cb_check_pass)
    CheckBox cbCheckPass;
    @BindView(R.id.etPsw2)
    EditText etPsw2;
    @BindView(R.id.cb_check_pass2)
    CheckBox cbCheckPass2;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_login_findback_psw, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }


    private void initView() {
        tvGetCode.setOnClickListener(this);
        tvSubmit.setOnClickListener(this::onClick);
        // Changing the input type moves the cursor, so the text length is read first and the
        // cursor is put back at the end. With "abc12" typed, the cursor lands at index 5.
        cbCheckPass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int pos = etPsw.getText().length(); // keep pointer
                // Checked means masked: TEXT_VARIATION_PASSWORD hides the characters and
                // VISIBLE_PASSWORD shows them.
                etPsw.setInputType(isChecked ? (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                        : (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD));
                etPsw.setSelection(pos); // restore pointer
            }
        });
        // Same masking toggle for the confirmation field, driven only by cbCheckPass2.
        cbCheckPass2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int pos2 = etPsw2.getText().length(); // keep pointer
                etPsw2.setInputType(isChecked ? (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                        : (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD));
                etPsw2.setSelection(pos2); // restore pointer
            }
        });
    }

    @Override
    public String getTitleName() {
        return "忘记密码";
    }

    /**
     * The phone number is only checked for being non-empty after trimming; its format is not
     * checked here.
     */
    private void getValidateCode() {
        String mobileStr = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(mobileStr)) {
            ToastUtil.show(getResources().getString(R.string.qsrsjh));
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("phone", mobileStr);
        // The request is posted as JSON with a single phone key. The countdown starts only in
        // onSuccess, so tvGetCode is not put into a countdown when sending fails.
        mOkHttpHelper.post_json(mContext, Url.sendSms, map, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                new TimerUtil(tvGetCode).timers();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                ToastUtil.show(getString(R.string.httperror));
            }
        });
    }

    /**
     * The checks run in a fixed order and stop at the first failure: phone, new password,
     * confirmation, the two passwords matching, and then the code. Each empty-field toast shows
     * that field's hint text.
     */
    private void forgetPwd() {
        if (TextUtils.isEmpty(etPhone.getText())) {
            ToastUtil.show(etPhone.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(etPsw.getText())) {
            ToastUtil.show(etPsw.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(etPsw2.getText())) {
            ToastUtil.show(etPsw2.getHint().toString());
            return;
        }
        // This is an exact string comparison, so a trailing space in only one field counts as a
        // mismatch.
        if (!etPsw.getText().toString().equals(etPsw2.getText().toString())) {
            ToastUtil.show("密码输入不一致");
            return;
        }
        if (TextUtils.isEmpty(etCode.getText())) {
            ToastUtil.show(etCode.getHint().toString());
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("phone", etPhone.getText().toString());
        // The password goes into the request as the Md5.encode result, not as typed.
        map.put("password", Md5.encode(etPsw.getText().toString()));
        map.put("code", etCode.getText().toString());
        mOkHttpHelper.post_json(mContext, Url.forgetPassword, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // On success the host activity is closed through finishSelf.
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Only tvGetCode and tvSubmit are registered with this listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvGetCode:
                getValidateCode();
                break;
            case R.id.tvSubmit:
                forgetPwd();
                break;
        }
    }
}
