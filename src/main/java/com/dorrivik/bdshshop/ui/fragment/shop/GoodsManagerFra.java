/*
 * Goods management screen with two tabs, each a GoodsManagerListFra, one built with type 1 and one
 * with type 2 in the order of the titles. Searching from the keyword box posts a SearchEvent with
 * the text on the default EventBus for any subscriber. The title bar's right text opens an
 * add-goods screen, picked by AppConsts.shopType. initView recolors the host activity's title bar
 * to white on main_color, matching the status bar set in initImmersionBar.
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

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.dorrivik.baselibrary.AppConsts;
import com.dorrivik.baselibrary.actlink.NaviRightListener;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.adapter.MFragmentStatePagerAdapter;
import com.dorrivik.bdshshop.event.SearchEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoodsManagerFra extends TitleFragment implements NaviRightListener {

    Unbinder unbinder;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.etKeywords)
    EditText etKeywords;

    /**
     * Type 1 goes to the first tab and type 2 to the second.
     */
    GoodsManagerListFra zsFra;
    GoodsManagerListFra ckFra;

    /**
     * The order of this list sets the tab order, and it must match the titles array below.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_manager_goods, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Changes the host activity's title bar views, so this screen's colors show on that shared
        // bar.
        act.right.setTextColor(getResources().getColor(R.color.white));
        act.topBg.setBackgroundColor(getResources().getColor(R.color.main_color));
        act.arrowLeft.setImageResource(R.mipmap.ic_back_white);
        act.titleTv.setTextColor(getResources().getColor(R.color.white));

        zsFra = new GoodsManagerListFra(1);
        ckFra = new GoodsManagerListFra(2);
        etKeywords.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Posts whatever is typed; an empty box sends an empty keyword.
                    EventBus.getDefault().post(new SearchEvent(etKeywords.getText().toString()));
                    // The search action returns false, which leaves default handling to continue.
                    // Every other action returns true, marking it handled.
                    return false;
                }
                return true;
            }
        });

        String[] titles = {"已上架", "仓库"};
        fragments.add(zsFra);
        fragments.add(ckFra);

        // The child fragment manager is used because the tab pages live inside this fragment.
        viewPager.setAdapter(new MFragmentStatePagerAdapter(getChildFragmentManager(), fragments, titles));
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .statusBarColor(R.color.main_color)
                .autoDarkModeEnable(true)
                .init();
    }

    @Override
    public String getTitleName() {
        return "商品管理";
    }


    @Override
    public int rightText() {
        return R.string.addgoods;
    }

    @Override
    public void onRightClicked(View v) {
        // A shopType of "1" opens AddGoodsFra and any other value opens AddWmGoodsFra. shopType
        // must not be null, because equals is called on it.
        if (AppConsts.shopType.equals("1")) {
            ActivitySwitcher.startFragment(act, AddGoodsFra.class);
        } else {
            ActivitySwitcher.startFragment(act, AddWmGoodsFra.class);
        }
    }
}
