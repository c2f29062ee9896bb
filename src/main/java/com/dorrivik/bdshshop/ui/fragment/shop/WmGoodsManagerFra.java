/*
 * Builds the goods-management screen. It recolors the host activity's title bar and status bar and
 * puts two WmGoodsManagerListFra pages, built with types 1 and 2, into a ViewPager linked to a
 * SlidingTabLayout. A search submitted from etKeywords is broadcast as a SearchEvent on the
 * default EventBus rather than handed to a page directly. The title bar's right button opens
 * AddWmGoodsFra.
 */
package com.dorrivik.bdshshop.ui.fragment.shop;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.dorrivik.baselibrary.actlink.NaviRightListener;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.adapter.MFragmentStatePagerAdapter;
import com.dorrivik.bdshshop.event.SearchEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WmGoodsManagerFra extends TitleFragment implements NaviRightListener {

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.etKeywords)
    EditText etKeywords;
    Unbinder unbinder;

    private List<Fragment> fragments = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_manager_goods, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    /**
     * Pages for the first and second tab; the constructor argument 1 or 2 is what sets them apart.
     */
    WmGoodsManagerListFra zsFra;
    WmGoodsManagerListFra ckFra;

    private void initView() {
        // The title bar views belong to the host activity act, so this white-on-main-color styling
        // applies to that shared bar.
        act.right.setTextColor(getResources().getColor(R.color.white));
        act.topBg.setBackgroundColor(getResources().getColor(R.color.main_color));
        act.arrowLeft.setImageResource(R.mipmap.ic_back_white);
        act.titleTv.setTextColor(getResources().getColor(R.color.white));
        zsFra = new WmGoodsManagerListFra(1);
        ckFra = new WmGoodsManagerListFra(2);

        etKeywords.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Every SearchEvent subscriber receives the keyword text, not just the visible
                    // page.
                    EventBus.getDefault().post(new SearchEvent(etKeywords.getText().toString()));
                    // Returning false leaves the search action unconsumed, while any other action
                    // returns true and is treated as handled.
                    return false;
                }
                return true;
            }
        });

        // Titles pair with fragments by index, so the order of the two adds below must match this
        // array.
        String[] titles = new String[]{"已上架", "仓库"};
        fragments.add(zsFra);
        fragments.add(ckFra);
        viewPager.setAdapter(new MFragmentStatePagerAdapter(getChildFragmentManager(), fragments, titles));
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public void initImmersionBar() {
        // Status bar colored main_color with light text, matching the white-on-main-color title
        // bar set in initView.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .statusBarColor(R.color.main_color)
                .autoDarkModeEnable(true)
                .init();
    }


    @Override
    public void onRightClicked(View v) {
        ActivitySwitcher.startFragment(act, AddWmGoodsFra.class);
    }

    @Override
    public String getTitleName() {
        return "商品管理";
    }

    @Override
    public int rightText() {
        return R.string.addgoods;
    }
}
