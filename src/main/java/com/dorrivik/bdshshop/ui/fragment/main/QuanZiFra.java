/*
 * Shows the circle screen: a header with a push button and four radio tabs, where only the first
 * tab shows the circle pager and the other three show an empty-data panel. On creation it posts a
 * type-list request with type "1". When the response holds a non-empty list, each entry becomes
 * one CircleListFra page titled by the entry's name and given its id, and the sliding tab strip is
 * tied to the pager. The fragments list is shared between that callback and the adapter that
 * serves the pages.
 */
package com.dorrivik.bdshshop.ui.fragment.main;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.CachableFrg;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.ListUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.adapter.MFragmentStatePagerAdapter;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.dorrivik.bdshshop.bean.ResultBean;
import com.dorrivik.bdshshop.ui.fragment.circle.CircleListFra;
import com.dorrivik.bdshshop.ui.fragment.circle.PushCircleFra;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * 圈子
 */
public class QuanZiFra extends CachableFrg {
    @BindView(R.id.tvPush)
    TextView tvPush;
    @BindView(R.id.rbQz)
    RadioButton rbQz;
    @BindView(R.id.rbBs)
    RadioButton rbBs;
    @BindView(R.id.rbZc)
    RadioButton rbZc;
    @BindView(R.id.rbStq)
    RadioButton rbStq;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.llQuanZi)
    LinearLayout llQuanZi;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;

    /**
     * Pages in tab order; initVp appends to it and hands the same list to the pager adapter, so
     * index i here matches titles[i].
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int rootLayout() {
        return R.layout.fra_quanzi;
    }

    @Override
    protected void initView() {
        tvPush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The push button opens PushCircleFra with no arguments.
                ActivitySwitcher.startFragment(getActivity(), PushCircleFra.class);
            }
        });

        // Toggles the two panels by checked button: rbQz shows llQuanZi and hides llNoData, while
        // rbBs, rbZc and rbStq do the reverse; an id not listed changes nothing.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbQz:
                        llQuanZi.setVisibility(View.VISIBLE);
                        llNoData.setVisibility(View.GONE);
                        break;
                    case R.id.rbBs:
                    case R.id.rbZc:
                    case R.id.rbStq:
                        llQuanZi.setVisibility(View.GONE);
                        llNoData.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        // The pager is built only when this request succeeds, so until then the tab strip and
        // pager stay empty.
        getTypeList();
    }

    private void initVp(List<DataListBean> dataList) {
        String[] titles = new String[dataList.size()];
        for (int i = 0; i < dataList.size(); i++) {
            titles[i] = dataList.get(i).name;
            CircleListFra fra = new CircleListFra();
            Bundle bundle = new Bundle();
            // Each page gets its entry's id under the key "id", so page i is tied to dataList
            // entry i.
            bundle.putString("id", dataList.get(i).id);
            fra.setArguments(bundle);
            fragments.add(fra);
        }
        MFragmentStatePagerAdapter pagerAdapter = new MFragmentStatePagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        // Keeping as many offscreen pages as there are types means none is torn down while
        // swiping; with 4 types, all 4 stay alive.
        viewPager.setOffscreenPageLimit(dataList.size());// 缓存全部页面
        // setViewPager needs the adapter already set, since the strip builds its tabs from the
        // pager's adapter.
        tabLayout.setViewPager(viewPager);
    }


    /**
     * 圈子类型列表
     */
    private void getTypeList() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("type", "1");
        mOkHttpHelper.post_json(getContext(), Url.getTypeList, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // An empty or missing list leaves the pager unset rather than building zero pages.
                if (ListUtil.isNoEmpty(resultBean.dataList)) {
                    initVp(resultBean.dataList);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }
}
