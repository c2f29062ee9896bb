/*
 * Promotion home screen: shows the shop's promotion balance, opens the points-conversion and
 * follow-list screens, toggles a join-promotion dialog, and hosts a two-tab pager of bound users
 * and followers. The tabs are two MyUserListFra instances that differ only in their "state"
 * argument. The balance label is redrawn in onResume from AppConsts.extensionMoney, so a
 * conversion made in IntegralConverFra shows up when this screen returns to the front.
 */
package com.dorrivik.bdshshop.ui.fragment.extension;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorrivik.baselibrary.AppConsts;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.adapter.MFragmentStatePagerAdapter;
import com.dorrivik.bdshshop.ui.dialog.ExtensionDialog;

import java.util.ArrayList;
import java.util.List;

public class SjtgFra extends TitleFragment {


    @BindView(R.id.tvRuler)
    TextView tvRuler;
    @BindView(R.id.tvRealization)
    TextView tvRealization;
    @BindView(R.id.tvExtensionMoney)
    TextView tvExtensionMoney;
    @BindView(R.id.btExchangeIntegral)
    TextView btExchangeIntegral;
    @BindView(R.id.btJoinExtension)
    TextView btJoinExtension;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.btMyFollow)
    TextView btMyFollow;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private Unbinder unbinder;

    /**
     * Pager pages in tab order: index 0 is bound users and index 1 is followers, matching sTitle.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Created on the first tap and reused afterwards.
     */
    private ExtensionDialog extensionDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_sjtg, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rewritten on every resume rather than once in initView, so it picks up changes other
        // screens make to the shared balance.
        tvExtensionMoney.setText("推广金：" + String.valueOf(AppConsts.extensionMoney));
    }

    private void initView() {

        initTab();

        btExchangeIntegral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivitySwitcher.startFragment(getActivity(), IntegralConverFra.class);
            }
        });

        btJoinExtension.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Later taps toggle the existing dialog; only the first tap builds it, passing the
                // shop id and a cancel handler that dismisses it.
                if (extensionDialog != null) {
                    if (extensionDialog.isShowing()) {
                        extensionDialog.dismiss();
                    } else {
                        extensionDialog.show();
                    }
                } else {
                    extensionDialog = new ExtensionDialog(mContext, new ExtensionDialog.OnClick() {
                        @Override
                        public void onCancleClickListener() {
                            extensionDialog.dismiss();
                        }

                        @Override
                        public void onConfirmClickListener() {
                        }
                    }, userId);
                    extensionDialog.show();
                }
            }
        });

        btMyFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivitySwitcher.startFragment(getActivity(), FollowListFra.class);
            }
        });

    }


    /**
     * Builds the two list pages; each one's "state" argument tells it which endpoint to use.
     */
    private void initTab() {
        String[] sTitle = new String[]{"我的绑定", "我的粉丝"};
        MyUserListFra myBindFra = new MyUserListFra();
        Bundle bundle1 = new Bundle();
        bundle1.putString("state", "0");
        myBindFra.setArguments(bundle1);

        MyUserListFra myFansFra = new MyUserListFra();
        Bundle bundle2 = new Bundle();
        bundle2.putString("state", "1");
        myFansFra.setArguments(bundle2);

        fragments.add(myBindFra);
        fragments.add(myFansFra);

        viewPager.setAdapter(new MFragmentStatePagerAdapter(getChildFragmentManager(),fragments,sTitle));

        // Attached after the adapter is set, because the tab layout takes its tabs and titles from
        // the pager's adapter.
        tabLayout.setViewPager(viewPager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view bindings; the binding throws if it is unbound twice, so this must run
        // once per instance.
        unbinder.unbind();
    }

    @Override
    public String getTitleName() {
        return "软件推广";
    }
}
