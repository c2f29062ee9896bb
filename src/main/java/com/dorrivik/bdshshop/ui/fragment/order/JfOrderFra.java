/*
 * Sets up a tabbed pager of three JfOrderListFra pages, each filtered by a different "state"
 * argument: empty for all orders, "1" and "2". Fragments and titles are kept in two parallel lists
 * that the pager adapter pairs by index, and the tab strip is attached to the pager after the
 * adapter is set.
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

public class JfOrderFra extends TitleFragment {

    Unbinder unbinder;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Page order here must match the title array order, because the adapter pairs them by
     * position.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_viewpager, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public String getTitleName() {
        return "售后订单";
    }

    private void initView() {
        // Three titles for three pages; adding a tab means adding both a title and a fragment at
        // the same index.
        String[] title = new String[]{"全部", "待收货", "已完成"};
        JfOrderListFra jfOrderListFra0 = new JfOrderListFra();
        Bundle bundle0 = new Bundle();
        bundle0.putString("state", "");
        jfOrderListFra0.setArguments(bundle0);
        JfOrderListFra jfOrderListFra1 = new JfOrderListFra();
        Bundle bundle1 = new Bundle();
        bundle1.putString("state", "1");
        jfOrderListFra1.setArguments(bundle1);
        JfOrderListFra jfOrderListFra2 = new JfOrderListFra();
        Bundle bundle2 = new Bundle();
        bundle2.putString("state", "2");
        jfOrderListFra2.setArguments(bundle2);
        fragments.add(jfOrderListFra0);
        fragments.add(jfOrderListFra1);
        fragments.add(jfOrderListFra2);
        // Child fragment manager, because the pages are nested inside this fragment. The adapter
        // must be set before setViewPager, since the tab layout builds its tabs from it.
        viewPager.setAdapter(new MFragmentStatePagerAdapter(getChildFragmentManager(), fragments, title));
        tabLayout.setViewPager(viewPager);
    }
}
