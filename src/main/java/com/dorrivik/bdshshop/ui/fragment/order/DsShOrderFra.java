/*
 * Hosts the after-sales order screen as a ViewPager of three DsShOrderListFra pages under a
 * sliding tab strip. onCreateView inflates the layout, binds the views and only then calls
 * initView, which needs the bound viewPager and tabLayout. Each page receives a "state" argument
 * that selects its filter.
 */
package com.dorrivik.bdshshop.ui.fragment.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.adapter.MFragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class DsShOrderFra extends TitleFragment {
    /**
     * Holds the binding created in onCreateView so the view fields can be released.
     */
    Unbinder unbinder;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_viewpager, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private List<Fragment> fragments = new ArrayList<>();

    private void initView() {

        // Titles are matched to pages by index: the first goes to the page with an empty state,
        // then to the pages with "1" and "2".
        String[] israwTab = new String[]{"全部", "退款中", "已取消"};

        DsShOrderListFra allFra = new DsShOrderListFra();
        Bundle bundle0 = new Bundle();
        bundle0.putString("state", "");
        allFra.setArguments(bundle0);

        DsShOrderListFra statefra1 = new DsShOrderListFra();
        Bundle bundle1 = new Bundle();
        bundle1.putString("state", "1");
        statefra1.setArguments(bundle1);

        DsShOrderListFra statefra2 = new DsShOrderListFra();
        Bundle bundle2 = new Bundle();
        bundle2.putString("state", "2");
        statefra2.setArguments(bundle2);


        fragments.add(allFra);
        fragments.add(statefra1);
        fragments.add(statefra2);
        // The child fragment manager is used because the pages live inside this fragment.
        MFragmentStatePagerAdapter adapter = new MFragmentStatePagerAdapter(getChildFragmentManager(), fragments, israwTab);
        viewPager.setAdapter(adapter);
        // setViewPager reads its titles from the pager's adapter, so it must come after
        // setAdapter.
        tabLayout.setViewPager(viewPager);


    }

    @Override
    public String getTitleName() {
        // Text shown in the title bar that TitleFragment provides.
        return "售后订单";
    }
}
