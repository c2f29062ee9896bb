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

public class ShopTkshOrderFra extends TitleFragment {
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.flSearch)
    FrameLayout flSearch;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private List<Fragment> fragments = new ArrayList<>();
    Unbinder unbinder;
    int position;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_order_tksh, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {

        position = getArguments().getInt("position");
        String[] strings = new String[]{"全部", "待处理", "进行中", "已退款"};


        ShopShOrderListFra fragment = new ShopShOrderListFra();
        Bundle bundle = new Bundle();
        bundle.putString("state", "");
        fragment.setArguments(bundle);

        ShopShOrderListFra fragment1 = new ShopShOrderListFra();
        Bundle bundle1 = new Bundle();
        bundle1.putString("state", "1");
        fragment1.setArguments(bundle1);

        ShopShOrderListFra fragment2 = new ShopShOrderListFra();
        Bundle bundle2 = new Bundle();
        bundle2.putString("state", "2");
        fragment2.setArguments(bundle2);

        ShopShOrderListFra fragment3 = new ShopShOrderListFra();
        Bundle bundle3 = new Bundle();
        bundle3.putString("state", "3");
        fragment3.setArguments(bundle3);


        fragments.add(fragment);
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);

        MFragmentStatePagerAdapter pagerAdapter = new MFragmentStatePagerAdapter(getChildFragmentManager(), fragments, strings);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(position);


        flSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TimeChooseDialogFra().setOnConfirmClick(new TimeChooseDialogFra.OnConfirmClick() {
                    @Override
                    public void onConform(String beginTime, String endTime) {
                        EventBus.getDefault().post(new OrderSelectTimeEvent(beginTime, endTime));
                    }
                }).show(getChildFragmentManager(), "tag");
            }
        });
    }

    @Override
    public String getTitleName() {
        return "退款售后";
    }

}
