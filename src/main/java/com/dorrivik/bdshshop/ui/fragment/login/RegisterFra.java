/*
 * Inflates the registration layout and binds its phone, code, password, agreement and button views
 * through ButterKnife. No listeners or requests are attached, so the screen only displays its
 * layout under the title it returns.
 */
package com.dorrivik.bdshshop.ui.fragment.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.bdshshop.R;

/**
 * 注册. Nothing in the app opens it; it holds the views its ViewBinding sets.
 */
public class RegisterFra extends TitleFragment {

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
    @BindView(R.id.tvRegister)
    TextView tvRegister;
    @BindView(R.id.cbAgree)
    CheckBox cbAgree;
    @BindView(R.id.tvXy)
    TextView tvXy;
    @BindView(R.id.tvZc)
    TextView tvZc;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_register, container, false);
        // Fills the @BindView fields. The returned Unbinder is not kept, so the fields stay set
        // for the fragment's whole life.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public String getTitleName() {
        return "注册";
    }
}
