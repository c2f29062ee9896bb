/*
 * Login screen with two modes, SMS code and password, switched by a radio group that also swaps
 * the visible input panel and the header background. The field type records the mode, and the
 * login branch of onClick uses it to choose userLoginByCode or userLogin. Both login methods
 * require the agreement check box and post to the server. On success they store the returned uid
 * and phone, set the push alias and replace this screen with MainActivity. Other taps open the
 * agreement or privacy page in WebFra, open the password reset screen, open shop type selection to
 * register, or request an SMS code.
 */
package com.dorrivik.bdshshop.ui.fragment.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.gyf.immersionbar.ImmersionBar;
import com.dorrivik.baselibrary.AppConsts;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.Md5;
import com.dorrivik.baselibrary.utils.SharePrefUtil;
import com.dorrivik.baselibrary.utils.StringUtils;
import com.dorrivik.baselibrary.utils.TimerUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.ResultBean;
import com.dorrivik.bdshshop.ui.act.MainActivity;
import com.dorrivik.bdshshop.ui.act.SelectShopTypeAct;
import com.dorrivik.bdshshop.ui.fragment.system.WebFra;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class LoginFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.cbAgree)
    CheckBox cbAgree;
    @BindView(R.id.etAccount)
    EditText etAccount;
    @BindView(R.id.etPsw)
    EditText etPsw;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.rbCode)
    RadioButton rbCode;
    @BindView(R.id.rbPsw)
    RadioButton rbPsw;
    @BindView(R.id.rgLoginType)
    RadioGroup rgLoginType;
    @BindView(R.id.llLoginType)
    LinearLayout llLoginType;
    @BindView(R.id.llCode)
    LinearLayout llCode;
    @BindView(R.id.llPsw)
    LinearLayout llPsw;
    @BindView(R.id.tvYhxy)
    TextView tvYhxy;
    @BindView(R.id.tvYszc)
    TextView tvYszc;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.tvForgetPsw)
    TextView tvForgetPsw;
    @BindView(R.id.tvRegister)
    TextView tvRegister;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    /**
     * 0 selects code login and 1 selects password login. It starts at 0, so the login button uses
     * code login until rbPsw is selected.
     */
    private int type;
    Unbinder unbinder;
    /**
     * Mirrors cbAgree through its listener. Both login methods return before sending anything
     * while this is false.
     */
    private boolean isAgree=false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_login, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        act.hindNaviBar();
        initView();
        return rootView;
    }

    @Override
    public void initImmersionBar() {
        // statusBarDarkFont(false) keeps the status bar icons light over main_color. init applies
        // these settings for this fragment.
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarDarkFont(false)
                .statusBarColor(R.color.main_color)//状态栏颜色，不写默认透明色
                .autoDarkModeEnable(true)
                .init();
    }

    public void initView() {
        act.hindNaviBar();
        tvLogin.setOnClickListener(this);
        tvRegister.setOnClickListener(this::onClick);
        tvYhxy.setOnClickListener(this);
        tvYszc.setOnClickListener(this);
        tvForgetPsw.setOnClickListener(this::onClick);
        tvGetCode.setOnClickListener(this);
        cbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isAgree=isChecked;
            }
        });
        // Selecting a mode updates type and shows only the matching panel, so llCode and llPsw are
        // not visible at the same time.
        rgLoginType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbCode:
                        type = 0;
                        llLoginType.setBackgroundResource(R.mipmap.ic_login_left);
                        llCode.setVisibility(View.VISIBLE);
                        llPsw.setVisibility(View.GONE);
                        break;
                    case R.id.rbPsw:
                        type = 1;
                        llLoginType.setBackgroundResource(R.mipmap.ic_login_right);
                        llCode.setVisibility(View.GONE);
                        llPsw.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // ADJUST_NOTHING stops the soft keyboard from resizing or panning the window. It is
        // applied again on every resume.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    @Override
    public String getTitleName() {
        return "登录";
    }

    /**
     * Password login. The agreement, the phone and the password are checked in that order. The
     * phone is sent as typed and the password as its Md5.encode result.
     */
    private void userLogin() {
        if (!isAgree){
            ToastUtil.show("请阅读并同意用户协议");
            return;
        }
        if (TextUtils.isEmpty(etAccount.getText())) {
            ToastUtil.show("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(etPsw.getText())) {
            ToastUtil.show("请输入密码");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("phone", etAccount.getText().toString());
        map.put("password", Md5.encode(etPsw.getText().toString()));
        mOkHttpHelper.post_json(mContext, Url.phonePasswordlogin, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The uid is kept both in preferences and in AppConsts.userId, so it persists on
                // disk and is also at hand in memory.
                SharePrefUtil.saveString(mContext, "uid", resultBean.uid);
                AppConsts.userId = resultBean.uid;
                SharePrefUtil.saveString(mContext, "phone", etAccount.getText().toString());
                // Passes sequence 0 and uses the uid as the JPush alias, which ties push messages
                // to this account.
                JPushInterface.setAlias(getActivity(), 0, resultBean.uid);
                // MainActivity is started before finishSelf, so the login host does not stay on
                // the back stack.
                ActivitySwitcher.start(act, MainActivity.class);
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Code login uses the same agreement and phone checks and the same success handling as
     * userLogin, but sends the SMS code in place of a password.
     */
    private void userLoginByCode() {
        if (!isAgree){
            ToastUtil.show("请阅读并同意用户协议");
            return;
        }
        if (TextUtils.isEmpty(etAccount.getText())) {
            ToastUtil.show("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(etCode.getText())) {
            ToastUtil.show("请输入验证码");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("phone", etAccount.getText().toString());
        map.put("code", etCode.getText().toString());
        mOkHttpHelper.post_json(mContext, Url.phoneCodelogin, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                SharePrefUtil.saveString(mContext, "uid", resultBean.uid);
                AppConsts.userId = resultBean.uid;
                SharePrefUtil.saveString(mContext, "phone", etAccount.getText().toString());
                JPushInterface.setAlias(getActivity(), 0, resultBean.uid);
                ActivitySwitcher.start(act, MainActivity.class);
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Unlike the two login calls, this trims the phone and requires it to pass
     * StringUtils.isMobile before an SMS is requested.
     */
    private void getCode() {
        String phone = etAccount.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请输入手机号");
            return;
        }
        if (!StringUtils.isMobile(phone)) {
            ToastUtil.show("输入的手机号格式不正确");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        mOkHttpHelper.post_json(getContext(), Url.sendSms, map, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The countdown starts only after the server accepts the request.
                new TimerUtil(tvGetCode).timers();
                ToastUtil.show("验证码已发送，请注意查收");
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                ToastUtil.show(getString(R.string.httperror));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; after this call the bound view fields are null.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        // A new Bundle is made on each click. Only the two web-page cases fill it, with url and
        // title keys.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tvYhxy:
                bundle.putString("url", Url.ZCXY);
                bundle.putString("title","用户协议");
                ActivitySwitcher.startFragment(act, WebFra.class,bundle);
                break;
            case R.id.tvYszc:
                bundle.putString("url", Url.YSZC);
                bundle.putString("title","隐私政策");
                ActivitySwitcher.startFragment(act, WebFra.class,bundle);
                break;
            case R.id.tvForgetPsw:
                ActivitySwitcher.startFragment(act, FindBackPswFra.class);
                break;
            case R.id.tvLogin:
                // This empty-field check runs before the agreement check inside the login methods.
                // For example, in code mode with an empty code and the agreement unchecked, the
                // toast asks for the code first.
                if (type == 0) {
                    if (TextUtils.isEmpty(etCode.getText())) {
                        ToastUtil.show("请输入验证码");
                        return;
                    }
                    userLoginByCode();
                } else {
                    if (TextUtils.isEmpty(etPsw.getText())) {
                        ToastUtil.show("请输入密码");
                        return;
                    }
                    userLogin();
                }
                break;
            case R.id.tvRegister:
                // Registration starts by choosing a shop type in SelectShopTypeAct. This screen
                // stays open underneath.
                ActivitySwitcher.start(act, SelectShopTypeAct.class);
                break;
            case R.id.ivClose:
                act.finishSelf();
                break;
            case R.id.tvGetCode:
                getCode();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
