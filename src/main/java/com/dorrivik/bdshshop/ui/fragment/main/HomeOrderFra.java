/*
 * Builds the order screen as a ViewPager of four list fragments under a SlidingTabLayout. It uses
 * DsOrderListFra pages when AppConsts.shopType is "1" and WmOrderListFra pages otherwise. Each
 * page gets a "state" argument: empty for the first tab, then "1", "2" and "3". A sticky
 * OrderPositionEvent posted by HomeFra records a pending tab index, which onResume applies once
 * and then resets to -1.
 */
package com.dorrivik.bdshshop.ui.fragment.main;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorrivik.baselibrary.AppConsts;
import com.dorrivik.baselibrary.fragment.CachableFrg;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.adapter.MFragmentStatePagerAdapter;
import com.dorrivik.bdshshop.event.OrderPositionEvent;
import com.dorrivik.bdshshop.ui.fragment.order.DsOrderListFra;
import com.dorrivik.bdshshop.ui.fragment.order.WmOrderListFra;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单
 */
public class HomeOrderFra extends CachableFrg {

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Filled once in initView. Its order must match tabTitles, because index i of both lists
     * belongs to the same tab.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int rootLayout() {
        return R.layout.fra_order_home;
    }

    @Override
    protected void initView() {
        // A sticky OrderPositionEvent posted before this call is delivered as soon as the fragment
        // registers, and it is stored in position.
        EventBus.getDefault().register(this);
        String[] tabTitles = new String[]{"全部", "待接单", "待收货","已完成"};
        // The page type is fixed from shopType as it is when the view is built. A later change
        // made by HomeFra's getMyInfo does not rebuild the pages, and shopType must be non-null
        // here.
        if (AppConsts.shopType.equals("1")) {
            DsOrderListFra fra = new DsOrderListFra();
            Bundle bundle=new Bundle();
            // The first tab gets an empty state instead of a number. The four tabs use "", "1",
            // "2" and "3" in tab order.
            bundle.putString("state","");
            fra.setArguments(bundle);

            DsOrderListFra fra1 = new DsOrderListFra();
            Bundle bundle1=new Bundle();
            bundle1.putString("state","1");
            fra1.setArguments(bundle1);

            DsOrderListFra fra2 = new DsOrderListFra();
            Bundle bundle2=new Bundle();
            bundle2.putString("state","2");
            fra2.setArguments(bundle2);

            DsOrderListFra fra3 = new DsOrderListFra();
            Bundle bundle3=new Bundle();
            bundle3.putString("state","3");
            fra3.setArguments(bundle3);

            fragments.add(fra);
            fragments.add(fra1);
            fragments.add(fra2);
            fragments.add(fra3);
        } else {
            WmOrderListFra fra = new WmOrderListFra();
            Bundle bundle=new Bundle();
            bundle.putString("state","");
            fra.setArguments(bundle);

            WmOrderListFra fra1 = new WmOrderListFra();
            Bundle bundle1=new Bundle();
            bundle1.putString("state","1");
            fra1.setArguments(bundle1);

            WmOrderListFra fra2 = new WmOrderListFra();
            Bundle bundle2=new Bundle();
            bundle2.putString("state","2");
            fra2.setArguments(bundle2);

            WmOrderListFra fra3 = new WmOrderListFra();
            Bundle bundle3=new Bundle();
            bundle3.putString("state","3");
            fra3.setArguments(bundle3);

            fragments.add(fra);
            fragments.add(fra1);
            fragments.add(fra2);
            fragments.add(fra3);
        }

        // The child fragment manager is used because the pages are nested inside this fragment.
        viewPager.setAdapter(new MFragmentStatePagerAdapter(getChildFragmentManager(), fragments, tabTitles));

        tabLayout.setViewPager(viewPager);
    }

    /**
     * Holds the pending tab index; -1 means there is none.
     */
    private int position = -1;
    public void onResume() {
        super.onResume();
        // Example: HomeFra posts 1 and switches MainActivity's tab. This fragment resumes, shows
        // page 1 and resets position to -1, so later resumes keep the page the user chose.
        if (position != -1) {
            viewPager.setCurrentItem(position);
            position = -1;
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrderPositionEvent orderPositionEvent) {
        // This only stores the index; the page switch waits for onResume.
        position = orderPositionEvent.getPosition();
    }

}
