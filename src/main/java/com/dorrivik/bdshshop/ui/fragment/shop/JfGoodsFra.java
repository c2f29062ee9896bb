/*
 * Hosts the points-goods screen: a title bar whose right text opens AddJfGoodsFra, above a tab
 * strip of three swipeable JfGoodsListFra pages. onCreateView inflates the layout, binds the views
 * and only then calls initView, which needs the bound tabLayout and viewPager. Each list page gets
 * a status code as its type. The tab titles array is matched to the fragments list by index.
 */
package com.dorrivik.bdshshop.ui.fragment.shop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

import java.util.ArrayList;
import java.util.List;

/**
 * 积分兑换
 * 主页
 */
public class JfGoodsFra extends TitleFragment implements NaviRightListener {
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    Unbinder unbinder;
    /**
     * The order here sets the tab order and must line up with the title array built in initView.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();

    @Override
    public String getTitleName() {
        return "积分抢购商品";
    }
    @Override
    public int rightText() {
        return R.string.addgoods;
    }
    @Override
    public void onRightClicked(View v) {
        ActivitySwitcher.startFragment(act, AddJfGoodsFra.class);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).statusBarColor(R.color.main_color).autoDarkModeEnable(true).init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_viewpager, container, false);

        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    JfGoodsListFra yshFra, yjjFra, yjsFra;

    private void initView() {
        // Recolors the host activity's title bar to white text on the main color, matching the
        // status bar color set in initImmersionBar.
        act.right.setTextColor(getResources().getColor(R.color.white));
        act.topBg.setBackgroundColor(getResources().getColor(R.color.main_color));
        act.arrowLeft.setImageResource(R.mipmap.ic_back_white);
        act.titleTv.setTextColor(getResources().getColor(R.color.white));
        // Status codes 2, 3 and 4 go to the first, second and third tab, and each page sends its
        // code as "type" on every request.
        yshFra = new JfGoodsListFra(2);
        yjjFra = new JfGoodsListFra(3);
        yjsFra = new JfGoodsListFra(4);
        String[] title = {"已审核", "已拒绝", "已结束"};
        fragments.add(yshFra);
        fragments.add(yjjFra);
        fragments.add(yjsFra);
        // The child fragment manager keeps the pages nested under this fragment.
        MFragmentStatePagerAdapter adapter = new MFragmentStatePagerAdapter(getChildFragmentManager(), fragments, title);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
    }
}
