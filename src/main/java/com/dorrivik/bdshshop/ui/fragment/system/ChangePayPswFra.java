/*
 * Lets the user set or change the payment password. On view creation it fetches the member info; a
 * non-empty payPassword in the reply means one exists, otherwise the old-password row is hidden
 * and the title switches to setting one. The confirm button depends on that fetch: until it
 * succeeds, a tap only retries it. Afterwards it sends either the change request (old and new) or
 * the add request (new only) to the same URL. Both paths require six characters and a matching
 * repeat, send MD5 hashes of the input and close the screen on success.
 */
package com.dorrivik.bdshshop.ui.fragment.system;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.Md5;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.ResultBean;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * Describe:修改支付密码
 */

public class ChangePayPswFra extends TitleFragment {


    @BindView(R.id.tvOld)
    TextView tvOld;
    @BindView(R.id.etOldPsw)
    EditText etOldPsw;
    @BindView(R.id.etNewPsw)
    EditText etNewPsw;
    @BindView(R.id.etNewPsw2)
    EditText etNewPsw2;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    Unbinder unbinder;

    /**
     * Whether the account already has a payment password. It is meaningful only once isInfoLoaded
     * is true.
     */
    private boolean isHavePsw;
    /**
     * Set by the first successful info fetch and never reset. It stops confirm from choosing a
     * path on isHavePsw's default of false.
     */
    private boolean isInfoLoaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_change_psw_pay, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        initView();

        return rootView;
    }

    @Override
    public String getTitleName() {
        return "重置支付密码";
    }

    private void initView() {
        // The title comes from a string resource here. memberinfo replaces it when no password
        // exists.
        act.titleTv.setText(getResources().getString(R.string.zzzfmm));
        memberinfo();

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the info has loaded, a tap only restarts the fetch and returns, so the
                // user must tap again after it succeeds.
                if (!isInfoLoaded) {
                    memberinfo();
                    return;
                }
                if (isHavePsw)
                    updatepaypassword();
                else
                    addpaypassword();
            }
        });
    }

    //获取个人信息
    private void memberinfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);

        mOkHttpHelper.post_json(getContext(), Url.getInfo, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                isInfoLoaded = true;
                // An empty payPassword means none is set, and this decides which request the
                // confirm button sends.
                if (StringUtil.isNoEmpty(resultBean.payPassword))
                    isHavePsw = true;
                else
                    isHavePsw = false;

                if (!isHavePsw){
                    tvOld.setVisibility(View.GONE);
                    etOldPsw.setVisibility(View.GONE);
                    act.titleTv.setText("设置支付密码");
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // isInfoLoaded stays false, so the next confirm tap repeats the fetch.
                ToastUtil.show("获取信息失败");
            }
        });
    }

    //添加支付密码
    private void addpaypassword() {
        // Length is counted in characters of the raw text: "12345" is rejected and "123456"
        // passes. The repeat field is then checked for an exact match.
        if (etNewPsw.getText().toString().length() != 6) {
            ToastUtil.show("支付密码必须6位");
            return;
        }

        if (!etNewPsw.getText().toString().equals(etNewPsw2.getText().toString())) {
            ToastUtil.show("密码输入不一致");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        // Only the hash of the new password is sent. Unlike updatepaypassword, no oldPass key is
        // included.
        map.put("newPass", Md5.encode(etNewPsw.getText().toString()));

        mOkHttpHelper.post_json(getContext(), Url.resetPayPassword, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show("设置成功!");
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    //修改支付密码
    private void updatepaypassword() {
        if (etNewPsw.getText().toString().length() != 6) {
            ToastUtil.show("支付密码必须6位");
            return;
        }

        if (!etNewPsw.getText().toString().equals(etNewPsw2.getText().toString())) {
            ToastUtil.show("密码输入不一致");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        // Uses the same URL as addpaypassword; the oldPass key is the only extra entry in the
        // request body.
        map.put("oldPass", Md5.encode(etOldPsw.getText().toString()));
        map.put("newPass", Md5.encode(etNewPsw.getText().toString()));

        mOkHttpHelper.post_json(getContext(), Url.resetPayPassword, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show("修改成功!");
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }
}
