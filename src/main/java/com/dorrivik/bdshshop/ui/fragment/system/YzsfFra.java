/*
 * Screen that asks the user to confirm a code sent to the stored phone number before going on.
 * initView wires two buttons: one posts the phone to request a code, the other posts the phone
 * plus the typed code for checking. After a successful check, the integer type argument chooses
 * the next step: a password-change screen, a pay-password-change screen, or a confirm dialog that
 * leads to a logout request. A successful logout clears the saved uid, broadcasts an event, opens
 * the login screen and finishes the host activity.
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

import com.dorrivik.baselibrary.AppConsts;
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
import com.dorrivik.bdshshop.ui.dialog.HintDialog;
import com.dorrivik.bdshshop.ui.fragment.login.LoginFra;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Description : 身份验证
 */
@SuppressWarnings({"ALL", "CanBeFinal"})
public class YzsfFra extends TitleFragment {
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.tvNext)
    TextView tvNext;
    Unbinder unbinder;
    @BindView(R.id.etPhone)
    TextView etPhone;
    // Set from the caller's "type" argument in initView and read only after a successful code
    // check; values 0, 1 and 3 lead somewhere, and any other value, including 2, does nothing
    // after the check.
    int type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_yzsf, container, false);
        // Binding must come before initView, which reads the bound views; the returned unbinder is
        // kept in a field.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        act.titleTv.setText(getResources().getString(R.string.yzsf));
        // The phone field only displays AppConsts.userPhone; both requests send that value, not
        // the field's text.
        etPhone.setText(AppConsts.userPhone);

        // getArguments() must be non-null here; a missing "type" key yields 0, which opens the
        // login-password change.
        type = getArguments().getInt("type");

        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPhoneCode();
            }
        });

        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getValidateCode();
            }
        });
    }


    /**
     * Description : 获取验证码
     *
     */
    private void getValidateCode() {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", AppConsts.userPhone);

        mOkHttpHelper.post_json(mContext, Url.getValidateCode, map, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The TimerUtil countdown on tvGetCode is started only after a successful
                // response; on error just a toast is shown.
                new TimerUtil(tvGetCode).timers();
                ToastUtil.show("验证码已发送，请注意查收");
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                ToastUtil.show(getString(R.string.httperror));
            }
        });
    }

    /**
     * Description : 验证验证码
     *
     */
    private void checkPhoneCode() {
        // Only emptiness is checked; any non-empty text is sent as the code.
        if (TextUtils.isEmpty(etCode.getText())) {
            ToastUtil.show("请输入验证码");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("phone", AppConsts.userPhone);
        map.put("code", etCode.getText().toString());

        mOkHttpHelper.post_json(mContext, Url.checkPhoneCode, map, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                switch (type) {
                    case 0:
                        //修改登录密码
                        ActivitySwitcher.startFragment(act, ChangePswFra.class);
                        break;
                    case 1:
                        //修改支付密码
                        ActivitySwitcher.startFragment(act, ChangePayPswFra.class);
                        break;
                    // Account cancellation still needs confirmation in a dialog; only the right
                    // button calls logout, and the left one does nothing.
                    case 3:
                        //注销账号

                        new HintDialog(mContext, "您确定要注销账号吗？", "取消", "确定", new HintDialog.OnClick() {
                            @Override
                            public void onLeftClickListener() {

                            }

                            @Override
                            public void onRightClickListener() {
                                logout();
                            }
                        }).show();

                        break;
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                ToastUtil.show(getString(R.string.httperror));
            }

            // An error response leaves the screen unchanged; only transport failures show a toast.
            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Description : 注销
     *
     */
    private void logout() {
        Map<String, Object> map = new HashMap<>();
        // The logout request sends userId under the key shopId.
        map.put("shopId", userId);

        mOkHttpHelper.post_json(mContext, Url.logout, map, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The steps run in this order: the saved uid is blanked, listeners receive a
                // "logout" NormalEvent, the login screen is opened with isLogout set to true, and
                // only then is the current activity finished.
                SharePrefUtil.saveString(mContext, "uid", "");
                EventBus.getDefault().post(new NormalEvent("logout"));
                Bundle bundle = new Bundle();
                bundle.putBoolean("isLogout", true);
                ActivitySwitcher.startFragment(act, LoginFra.class, bundle);
                act.finish();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                ToastUtil.show(getString(R.string.httperror));
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }


    @Override
    public String getTitleName() {
        return "验证身份";
    }
}
