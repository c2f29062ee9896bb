/*
 * Builds a title-bar screen holding three tabs. Each tab is a WmShOrderListFra given a different
 * "state" argument. onCreateView() inflates the layout, binds the views, then calls initView().
 * initView() creates the child fragments, puts them in a pager adapter with their titles and links
 * the tab strip to the pager.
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

public class WmShOrderFra extends TitleFragment {


    /**
     * Holds the binding returned by ButterKnife.bind in onCreateView().
     */
    Unbinder unbinder;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Filled once by initView(). Its order must match the titles array, since both go to the
     * adapter side by side.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_viewpager, container, false);
        // Binding must happen before initView(), which uses viewPager and tabLayout.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Tab titles, listed in the same order as the fragments added below.
        String[] titles = {"全部","退款中","已取消"};
        WmShOrderListFra wmAllOrderFra =new WmShOrderListFra();
        Bundle bundle0 =new Bundle();
        // Each tab differs only by its "state" value: "", "1" and "2" go to the first, second and
        // third tab.
        bundle0.putString("state","");
        wmAllOrderFra.setArguments(bundle0);
        WmShOrderListFra wmTuikuanzhongOrderFra =new WmShOrderListFra();
        Bundle bundle1 =new Bundle();
        bundle1.putString("state","1");
        wmTuikuanzhongOrderFra.setArguments(bundle1);
        WmShOrderListFra wmYiquxiaoOrderFra =new WmShOrderListFra();
        Bundle bundle2 =new Bundle();
        bundle2.putString("state","2");
        wmYiquxiaoOrderFra.setArguments(bundle2);



        fragments.add(wmAllOrderFra);
        fragments.add(wmTuikuanzhongOrderFra);
        fragments.add(wmYiquxiaoOrderFra);

        // Uses the child fragment manager, so the tab fragments belong to this fragment and not to
        // the activity.
        MFragmentStatePagerAdapter myAdapter = new MFragmentStatePagerAdapter(getChildFragmentManager(),  fragments, titles);
        viewPager.setAdapter(myAdapter);
        //将ViewPager与TabLayout绑定
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public String getTitleName() {
        // Text shown in the title bar.
        return "售后订单";
    }


}
