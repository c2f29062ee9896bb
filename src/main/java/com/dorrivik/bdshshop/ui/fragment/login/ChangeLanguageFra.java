/*
 * Lets the user pick one of three app languages by tapping check icons, and applies the choice
 * when the title bar's right button is pressed. initView reads the stored language code and turns
 * it into checkPosition. onClick changes checkPosition and the pending language code together.
 * refreshShow redraws the icons from checkPosition alone. onRightClicked hands the pending code to
 * changeLanguage, which stores it and restarts MainActivity in a new task.
 */
package com.dorrivik.bdshshop.ui.fragment.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.baselibrary.AppConsts;
import com.dorrivik.baselibrary.actlink.NaviRightListener;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.utils.LanguageType;
import com.dorrivik.baselibrary.utils.LanguageUtil;
import com.dorrivik.baselibrary.utils.SharePrefUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.ui.act.MainActivity;

/**
 * 语言设置
 */
public class ChangeLanguageFra extends TitleFragment implements NaviRightListener, View.OnClickListener {
    @BindView(R.id.ivZy)
    ImageView ivZy;
    @BindView(R.id.ivZw)
    ImageView ivZw;
    @BindView(R.id.ivYw)
    ImageView ivYw;
    /**
     * Index of the checked icon: 0 for ivZy, 1 for ivZw, 2 for ivYw. It starts at 1, so ivZw shows
     * as checked when the stored code matches no case in initView.
     */
    private int checkPosition = 1;
    Unbinder unbinder;
    /**
     * Language code that the Done button applies. It holds the stored code until an icon is
     * tapped, so pressing Done without a tap applies the current language again.
     */
    String language = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_change_language, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        act.titleTv.setText(getResources().getString(R.string.qhyy));
        ivYw.setOnClickListener(this);
        ivZw.setOnClickListener(this::onClick);
        ivZy.setOnClickListener(this::onClick);
        // The default "zh" is used when nothing is stored. Stored codes map to positions "zh"→1,
        // "en"→2 and "bo"→0, and any other code leaves checkPosition unchanged.
        language = SharePrefUtil.getString(mContext, AppConsts.LANGUAGE, "zh");
        switch (language) {
            case "zh":
                checkPosition = 1;
                break;
            case "en":
                checkPosition = 2;
                break;
            case "bo":
                checkPosition = 0;
                break;
        }
        refreshShow();
    }

    /**
     * Sets exactly one icon to ic_checked and the other two to ic_uncheck. A checkPosition outside
     * 0..2 leaves all three icons as they were.
     */
    private void refreshShow() {
        switch (checkPosition) {
            case 0:
                ivZy.setImageResource(R.mipmap.ic_checked);
                ivZw.setImageResource(R.mipmap.ic_uncheck);
                ivYw.setImageResource(R.mipmap.ic_uncheck);
                break;
            case 1:
                ivZy.setImageResource(R.mipmap.ic_uncheck);
                ivZw.setImageResource(R.mipmap.ic_checked);
                ivYw.setImageResource(R.mipmap.ic_uncheck);
                break;
            case 2:
                ivZy.setImageResource(R.mipmap.ic_uncheck);
                ivZw.setImageResource(R.mipmap.ic_uncheck);
                ivYw.setImageResource(R.mipmap.ic_checked);
                break;
        }
    }

    @Override
    public void onRightClicked(View v) {
        changeLanguage(language);
    }

    /**
     * Below Android N the locale is switched at once through LanguageUtil. On N and later this
     * method only writes the preference.
     */
    private void changeLanguage(String language) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            LanguageUtil.changeAppLanguage(mContext, language);
        }
        SharePrefUtil.saveString(mContext, AppConsts.LANGUAGE, language);
        Intent intent = new Intent(act, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the current task, so no
        // screen built under the old language stays on the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        act.finishSelf();

    }

    /**
     * Each icon sets the position and the pending code together, so the icon shown and the code
     * that Done applies stay in step. Nothing is saved until Done is pressed.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivZy:
                checkPosition = 0;
                language = LanguageType.TIBETAN.getLanguage();
                break;
            case R.id.ivZw:
                checkPosition = 1;
                language = LanguageType.CHINESE.getLanguage();
                break;
            case R.id.ivYw:
                checkPosition = 2;
                language = LanguageType.ENGLISH.getLanguage();
                break;
        }
        refreshShow();
    }

    @Override
    public String getTitleName() {
        return "";
    }

    /**
     * Label resource for the title bar's right button, whose press arrives in onRightClicked.
     */
    @Override
    public int rightText() {
        return R.string.done;
    }
}
