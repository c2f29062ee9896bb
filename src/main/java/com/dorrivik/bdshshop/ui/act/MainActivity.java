/*
 * Reads the stored "uid" into AppConsts.userId and uses it to choose between two paths. With no
 * id, it opens LoginFra and finishes before any layout is set. Otherwise it builds six tabs, each
 * from a RadioButton on a bar plus a FragmentTabHost page, and keeps the checked button and the
 * current tab in step in both directions. It also listens on EventBus until onDestroy, and closes
 * itself when a "logout" event arrives.
 */
package com.dorrivik.bdshshop.ui.act;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTabHost;

import com.dorrivik.baselibrary.AppConsts;
import com.dorrivik.baselibrary.act.BaseFragAct;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.utils.SharePrefUtil;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.event.NormalEvent;
import com.dorrivik.bdshshop.ui.fragment.login.LoginFra;
import com.dorrivik.bdshshop.ui.fragment.main.CarFra;
import com.dorrivik.bdshshop.ui.fragment.main.HomeFra;
import com.dorrivik.bdshshop.ui.fragment.main.HomeOrderFra;
import com.dorrivik.bdshshop.ui.fragment.main.MineFra;
import com.dorrivik.bdshshop.ui.fragment.main.QuanZiFra;
import com.dorrivik.bdshshop.ui.fragment.main.ShoppingFra;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页: the tabs of the logged-in shop. With nobody logged in it opens the login screen instead.
 */
public class MainActivity extends BaseFragAct {
    /** Tab titles and their pages, in tab order. */
    private static final String[] TAB_NAMES = {"首页", "订单", "商城", "购物车", "圈子", "我的"};
    /**
     * Pairs with TAB_NAMES by index, so index 3 gives 购物车 and CarFra. The loop runs to
     * TAB_PAGES.length, so a shorter TAB_NAMES would throw.
     */
    private static final Class<?>[] TAB_PAGES = {HomeFra.class, HomeOrderFra.class, ShoppingFra.class, CarFra.class,
            QuanZiFra.class, MineFra.class};

    public FragmentTabHost mTabHost;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "" default makes a missing key count as logged out.
        AppConsts.userId = SharePrefUtil.getString(this, "uid", "");
        if (StringUtil.isEmpty(AppConsts.userId)) {
            ActivitySwitcher.startFragment(this, LoginFra.class);
            // Returning here leaves mTabHost null and skips EventBus registration, which onDestroy
            // allows for.
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        mTabHost = findViewById(android.R.id.tabhost);
        // setup must come before any addTab.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        // The tab host itself stays hidden: the bar below the pages switches it, and a switch made elsewhere (HomeFra)
        // checks the bar's button.
        RadioGroup bar = findViewById(R.id.rgTab);
        for (int i = 0; i < TAB_PAGES.length; i++) {
            // Each button is added in tab order, so a button's child index equals its tab index.
            RadioButton tab = (RadioButton) LayoutInflater.from(this).inflate(R.layout.item_main_tab, bar, false);
            tab.setText(TAB_NAMES[i]);
            bar.addView(tab);
            mTabHost.addTab(mTabHost.newTabSpec(TAB_NAMES[i]).setIndicator(TAB_NAMES[i]), TAB_PAGES[i], null);
        }
        ((RadioButton) bar.getChildAt(0)).setChecked(true);
        // Maps the checked id back to its child index; checking the fourth button gives index 3,
        // showing CarFra.
        bar.setOnCheckedChangeListener((group, id) -> mTabHost.setCurrentTab(group.indexOfChild(group.findViewById(id))));
        // This listener and the bar's listener do not loop, because re-selecting the current tab
        // or re-checking a checked button changes nothing.
        mTabHost.setOnTabChangedListener(tag -> ((RadioButton) bar.getChildAt(mTabHost.getCurrentTab())).setChecked(true));
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NormalEvent event) {
        // Any other event value is ignored.
        if ("logout".equals(event.event)) finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }
}
