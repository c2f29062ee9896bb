/*
 * Builds a three-tab pager of order lists. onCreateView inflates the layout, binds the tab strip
 * and pager, then calls initView. initView creates one JfOrderListFra per tab, each told which
 * list to show through a "state" argument, and hands them to the pager adapter along with the tab
 * titles. The title bar text comes from getTitleName.
 */
package com.dorrivik.bdshshop.ui.fragment;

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
import com.dorrivik.bdshshop.ui.fragment.order.JfOrderListFra;

import java.util.ArrayList;
import java.util.List;

public class JfOrderFra extends TitleFragment {

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    Unbinder unbinder;

    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must run after inflation and before initView, because initView uses viewPager
        // and tabLayout, which stay null until bound.
        rootView = inflater.inflate(R.layout.layout_viewpager, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Titles pair with fragments by index, so this array and the fragments list must keep the
        // same length and order.
        String[] stringsTab = {"全部", "退款中", "已取消"};

        JfOrderListFra frag0 = new JfOrderListFra();
        Bundle bundle0 = new Bundle();
        // The value under "state" is the only difference between the three fragments: empty for
        // the first tab, "1" and "2" for the others.
        bundle0.putString("state", "");
        frag0.setArguments(bundle0);

        JfOrderListFra frag1 = new JfOrderListFra();
        Bundle bundle1 = new Bundle();
        bundle1.putString("state", "1");
        frag1.setArguments(bundle1);

        JfOrderListFra frag2 = new JfOrderListFra();
        Bundle bundle2 = new Bundle();
        bundle2.putString("state", "2");
        frag2.setArguments(bundle2);

        fragments.add(frag0);
        fragments.add(frag1);
        fragments.add(frag2);

        // The child fragment manager is used because the pages live inside this fragment.
        MFragmentStatePagerAdapter mFragmentStatePagerAdapter = new MFragmentStatePagerAdapter(getChildFragmentManager(), fragments, stringsTab);

        viewPager.setAdapter(mFragmentStatePagerAdapter);

        // setViewPager reads the pager's adapter, so it must come after setAdapter.
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public String getTitleName() {
        return "售后订单";
    }

}
