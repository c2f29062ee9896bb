/*
 * Changes the shop's login password. The confirm button checks that the two new-password entries
 * match. If they do, it sends the shop id with MD5 hashes of the old password and both new
 * entries, and on success it shows a toast and closes the screen.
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

import cc.shinichi.library.tool.text.MD5Util;

import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.ResultBean;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * Describe:修改密码
 */

public class ChangePswFra extends TitleFragment {


    @BindView(R.id.etPsw)
    EditText etPsw;
    @BindView(R.id.etNewPsw)
    EditText etNewPsw;
    @BindView(R.id.etNewPsw2)
    EditText etNewPsw2;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_change_psw, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        initView();

        return rootView;
    }

    @Override
    public String getTitleName() {
        return "修改密码";
    }

    private void initView() {

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                teacherupdatePassword();
            }
        });

    }

    //修改密码
    private void teacherupdatePassword() {
        // The comparison is on the raw text, so case and spaces count: "abc" and "abc " differ and
        // are rejected with a toast.
        if (!etNewPsw.getText().toString().equals(etNewPsw2.getText().toString())) {
            ToastUtil.show("密码输入不一致！");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", userId);
        // Hashing uses MD5Util here, while ChangePayPswFra uses Md5.encode. All three values are
        // hashed, including the repeat already found equal.
        map.put("oldPassword", MD5Util.md5Encode(etPsw.getText().toString()));
        map.put("password", MD5Util.md5Encode(etNewPsw.getText().toString()));
        map.put("password2", MD5Util.md5Encode(etNewPsw2.getText().toString()));

        mOkHttpHelper.post_json(mContext, Url.updatePassword, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {

                ToastUtil.show("修改成功!");
                act.finishSelf();
            }

            // Nothing happens on error, so the screen stays open with what was typed.
            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

}
