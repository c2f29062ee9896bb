/*
 * Builds the shop's order-management screen. onCreateView inflates the layout and binds the views,
 * then initView fills a ViewPager with one list fragment per order state and links the sliding tab
 * strip to it. The date filter is not passed to the child fragments directly but is broadcast on
 * the default EventBus.
 */
package com.dorrivik.bdshshop.ui.fragment.shop.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.adapter.MFragmentStatePagerAdapter;
import com.dorrivik.bdshshop.event.OrderSelectTimeEvent;
import com.dorrivik.bdshshop.ui.fragment.dialog.TimeChooseDialogFra;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The shop's orders in tabs, each a ShopOrderListFra of one "state"; "position" picks the tab shown first. The
 * date button hands the chosen range to the lists.
 */
public class ShopOrderFra extends TitleFragment {
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.flSearch)
    FrameLayout flSearch;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Filled in the same order as the titles and states arrays, so tab i shows fragment i.
     */
    private List<Fragment> fragments = new ArrayList<>();
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_order_tksh, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Titles and states are parallel: 全部 (all) goes with the empty state, then 待发货, 待收货, 待评价
        // and 已完成 go with states 1 to 4.
        String[] titles = new String[]{"全部", "待发货", "待收货", "待评价", "已完成"};
        String[] states = new String[]{"", "1", "2", "3", "4"};
        for (String state : states) {
            ShopOrderListFra fragment = new ShopOrderListFra();
            Bundle bundle = new Bundle();
            bundle.putString("state", state);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // The child fragment manager keeps the pages owned by this fragment rather than by the
        // activity.
        viewPager.setAdapter(new MFragmentStatePagerAdapter(getChildFragmentManager(), fragments, titles));
        tabLayout.setViewPager(viewPager);
        // A missing "position" argument reads as 0 from the Bundle, which opens the 全部 tab.
        viewPager.setCurrentItem(getArguments().getInt("position"));
        flSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TimeChooseDialogFra().setOnConfirmClick(new TimeChooseDialogFra.OnConfirmClick() {
                    @Override
                    public void onConform(String beginTime, String endTime) {
                        // Posting an OrderSelectTimeEvent reaches every subscriber registered on
                        // the default bus, so each list page that listens receives the same begin
                        // and end times.
                        EventBus.getDefault().post(new OrderSelectTimeEvent(beginTime, endTime));
                    }
                }).show(getChildFragmentManager(), "tag");
            }
        });
    }

    @Override
    public String getTitleName() {
        return "订单管理";
    }
}
