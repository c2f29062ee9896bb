package com.dorrivik.baselibrary.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dorrivik.baselibrary.AppConsts;
import com.dorrivik.baselibrary.act.BaseFragAct;
import com.dorrivik.baselibrary.http.OkHttpHelper;
import com.dorrivik.baselibrary.utils.SharePrefUtil;
import com.gyf.immersionbar.ImmersionBar;

/**
 * A screen hosted by BaseFragAct under its title bar. Subclasses inflate their view into rootView
 * in onCreateView.
 */
public abstract class TitleFragment extends Fragment {
    protected BaseFragAct act;
    protected Context mContext;
    protected View rootView;
    protected OkHttpHelper mOkHttpHelper;
    /** The logged-in shop's id. */
    protected String userId;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        act = (BaseFragAct) getActivity();
        mContext = context;
        mOkHttpHelper = OkHttpHelper.getInstance();
        userId = SharePrefUtil.getString(context, "uid", AppConsts.userId);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initImmersionBar();
    }

    /** The status bar: dark text, the title bar below it. Screens with their own look override it. */
    public void initImmersionBar() {
        ImmersionBar.with(this).titleBar(act.topBg).statusBarDarkFont(true).init();
    }

    /** The text of the title bar. */
    public abstract String getTitleName();
}
