/*
 * Shows the shop owner's personal center. Each time the fragment resumes, it fetches the profile
 * for the current userId, writes the returned figures into the bound views and into static
 * AppConsts fields, and routes taps on the rows to other screens. memberinfo fills userBean and
 * mCouponsNum, which onClick reads later, so the taps that need them only have data after a
 * successful load. Every click goes through a login check before it is dispatched. Count badges
 * stay hidden unless their value is above zero.
 */
package com.dorrivik.bdshshop.ui.fragment.main;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivik.baselibrary.AppConsts;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.CachableFrg;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.BigDecimalUtils;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.ResultBean;
import com.dorrivik.bdshshop.ui.act.BzjAct;
import com.dorrivik.bdshshop.ui.act.SignAct;
import com.dorrivik.bdshshop.ui.act.UserJfAct;
import com.dorrivik.bdshshop.ui.act.ZjglAct;
import com.dorrivik.bdshshop.ui.fragment.order.OrderFra;
import com.dorrivik.bdshshop.ui.fragment.order.TkshOrderFra;
import com.dorrivik.bdshshop.ui.fragment.shop.GoodsManagerFra;
import com.dorrivik.bdshshop.ui.fragment.shop.JfxtHintFra;
import com.dorrivik.bdshshop.ui.fragment.shop.ShopInfoFra;
import com.dorrivik.bdshshop.ui.fragment.shop.ShoppingCarFra;
import com.dorrivik.bdshshop.ui.fragment.system.AboutUsFra;
import com.dorrivik.bdshshop.ui.fragment.system.FeedbackFra;
import com.dorrivik.bdshshop.ui.fragment.system.KfFra;
import com.dorrivik.bdshshop.ui.fragment.system.QuestionsFra;
import com.dorrivik.bdshshop.ui.fragment.system.SetFra;
import com.dorrivik.bdshshop.ui.fragment.user.AddressListFra;
import com.dorrivik.bdshshop.ui.fragment.user.CouponListFra;
import com.dorrivik.bdshshop.ui.fragment.user.CztcFra;
import com.dorrivik.bdshshop.ui.fragment.user.MessageFra;
import com.dorrivik.bdshshop.ui.fragment.user.ShopDjFra;
import com.dorrivik.bdshshop.ui.fragment.user.ShopHyFra;
import com.dorrivik.bdshshop.ui.fragment.user.UserCircleFra;
import com.dorrivik.bdshshop.ui.fragment.user.VipFra;
import com.dorrivik.bdshshop.ui.fragment.user.YgglFra;
import com.dorrivik.bdshshop.utils.CommentUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 个人中心
 */
public class MineFra extends CachableFrg implements View.OnClickListener {

    /**
     * Coupon count badge; memberinfo shows it only for a non-empty count greater than zero and
     * sets it to GONE otherwise.
     */
    @BindView(R.id.tvYhqNum)
    TextView tvYhqNum;
    @BindView(R.id.ivlogo)
    CircleImageView ivlogo;
    @BindView(R.id.tvLevel)
    TextView tvLevel;
    @BindView(R.id.tvHy)
    TextView tvHy;
    @BindView(R.id.tvSp)
    TextView tvSp;
    @BindView(R.id.tvQz)
    TextView tvQz;
    @BindView(R.id.tvGwc)
    TextView tvGwc;
    @BindView(R.id.tvYhq)
    TextView tvYhq;
    @BindView(R.id.tvDfk)
    TextView tvDfk;
    @BindView(R.id.tvDsh)
    TextView tvDsh;
    @BindView(R.id.tvYwc)
    TextView tvYwc;
    @BindView(R.id.tvCgdd)
    TextView tvCgdd;
    /**
     * Order count badges (count1, count3, count4, count5) follow the same rule as the coupon
     * badge: visible with the number when above zero, GONE otherwise.
     */
    @BindView(R.id.tvCount1)
    TextView tvCount1;
    @BindView(R.id.tvCount3)
    TextView tvCount3;
    @BindView(R.id.tvCount4)
    TextView tvCount4;
    @BindView(R.id.tvCount5)
    TextView tvCount5;
    @BindView(R.id.tvSet)
    TextView tvSet;
    @BindView(R.id.tvQsrz)
    TextView tvQsrz;
    @BindView(R.id.tvEmployeesNum)
    TextView tvEmployeesNum;
    @BindView(R.id.tvIntegral)
    TextView tvIntegral;
    @BindView(R.id.tvBzj)
    TextView tvBzj;
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.tvCztc)
    TextView tvCztc;
    @BindView(R.id.llBzj)
    LinearLayout llBzj;
    /**
     * Coupon count from the last successful profile load, forwarded to CouponListFra; it stays
     * null until the first response arrives.
     */
    private String mCouponsNum;
    @BindView(R.id.llInfo)
    LinearLayout llInfo;
    @BindView(R.id.tvQd)
    TextView tvQd;
    @BindView(R.id.llDj)
    LinearLayout llDj;
    @BindView(R.id.llHy)
    LinearLayout llHy;
    @BindView(R.id.llSp)
    LinearLayout llSp;
    @BindView(R.id.llQz)
    LinearLayout llQz;
    @BindView(R.id.llGwc)
    LinearLayout llGwc;
    @BindView(R.id.llWdqb)
    LinearLayout llWdqb;
    @BindView(R.id.llWdjf)
    LinearLayout llWdjf;
    @BindView(R.id.llAddress)
    LinearLayout llAddress;
    @BindView(R.id.llYggl)
    LinearLayout llYggl;
    @BindView(R.id.tvshopname)
    TextView tvshopname;
    @BindView(R.id.tvDprz)
    TextView tvDprz;
    @BindView(R.id.tvCjwt)
    TextView tvCjwt;
    @BindView(R.id.tvYjfk)
    TextView tvYjfk;
    @BindView(R.id.tvGlwm)
    TextView tvGlwm;
    /**
     * Latest profile response, replaced on every successful refresh; it is null before the first
     * one, which is why the points row checks it.
     */
    ResultBean userBean;

    /**
     * Supplies the layout resource the base fragment uses for this screen's root view.
     */
    @Override
    protected int rootLayout() {
        return R.layout.fra_mine;
    }

    /**
     * Routes every tappable row to onClick on this fragment; the switch there picks the
     * destination by view id, and an id with no case there does nothing after the login check.
     */
    @Override
    protected void initView() {
        llInfo.setOnClickListener(this);
        llAddress.setOnClickListener(this);
        tvQd.setOnClickListener(this);
        llDj.setOnClickListener(this);
        llHy.setOnClickListener(this);
        llSp.setOnClickListener(this);
        llQz.setOnClickListener(this);
        llGwc.setOnClickListener(this);
        tvYhq.setOnClickListener(this);
        tvCjwt.setOnClickListener(this);
        tvDfk.setOnClickListener(this);
        tvDsh.setOnClickListener(this);
        tvYwc.setOnClickListener(this);
        tvCgdd.setOnClickListener(this);
        llWdqb.setOnClickListener(this);
        llWdjf.setOnClickListener(this);
        llYggl.setOnClickListener(this);
        llBzj.setOnClickListener(this);
        tvDprz.setOnClickListener(this);
        tvCjwt.setOnClickListener(this);
        tvYjfk.setOnClickListener(this);
        tvGlwm.setOnClickListener(this);
        tvSet.setOnClickListener(this);
        tvQsrz.setOnClickListener(this);
        tvCztc.setOnClickListener(this);
        // These four views have no bound fields, so they are looked up in rootView directly; their
        // ids must exist in fra_mine or findViewById returns null here.
        rootView.findViewById(R.id.ivMessage).setOnClickListener(this);
        rootView.findViewById(R.id.ivVip).setOnClickListener(this);
        rootView.findViewById(R.id.tvLxkf).setOnClickListener(this);
        rootView.findViewById(R.id.tvSh).setOnClickListener(this);
    }

    /**
     * Posts shopId as JSON to the profile endpoint and fills the screen in the callback; a failed
     * request leaves whatever values were shown before.
     */
    private void memberinfo() {

        // Without a user id no request is sent, so the views keep their previous or layout-default
        // contents.
        if (StringUtil.isEmpty(userId)) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("shopId", userId);

        mOkHttpHelper.post_json(getContext(), Url.getMyInfo, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean userBean) {
                // Kept on the fragment so later clicks can read integral and ifInIntegral without
                // another request.
                MineFra.this.userBean = userBean;
                tvshopname.setText(MineFra.this.userBean.shopname);
                // These statics are overwritten on every successful refresh, so they always
                // reflect the most recent response rather than the first.
                AppConsts.userPhone = MineFra.this.userBean.phone;
                AppConsts.isCreator = MineFra.this.userBean.isCreator;
                AppConsts.isShop = MineFra.this.userBean.isShop;
                AppConsts.balance = MineFra.this.userBean.balance;
                AppConsts.extensionMoney = MineFra.this.userBean.tuiguangMoney;
                tvBalance.setText(MineFra.this.userBean.balance);
                GlideUtil.setHeadImag(mContext, MineFra.this.userBean.logo, ivlogo);
                // The level is shown with a fixed prefix, e.g. level "3" is displayed as "LV3".
                tvLevel.setText("LV" + MineFra.this.userBean.level);
                tvHy.setText(MineFra.this.userBean.vipNum);
                tvSp.setText(MineFra.this.userBean.goodsNum);
                tvQz.setText(MineFra.this.userBean.quanziNum);
                tvGwc.setText(MineFra.this.userBean.shopcarNum);
                tvIntegral.setText(MineFra.this.userBean.integral);
                mCouponsNum = MineFra.this.userBean.couponsNum;
                // isNoEmpty is checked first so BigDecimalUtils.compare never sees an empty
                // string; for example "2" shows the badge with 2, while "0" or "" hides it.
                if (StringUtil.isNoEmpty(MineFra.this.userBean.couponsNum) && BigDecimalUtils.compare(MineFra.this.userBean.couponsNum, "0") > 0) {
                    tvYhqNum.setVisibility(View.VISIBLE);
                    tvYhqNum.setText(MineFra.this.userBean.couponsNum);
                } else {
                    tvYhqNum.setVisibility(View.GONE);
                }
                // An empty employeesNum leaves the previous text in place instead of clearing it.
                if (StringUtil.isNoEmpty(MineFra.this.userBean.employeesNum)) {
                    tvEmployeesNum.setText(MineFra.this.userBean.employeesNum);
                }
                // Only the exact value "1" shows the deposit amount; any other value shows the
                // fixed label instead.
                if (userBean.ifBaozhengjin.equals("1")) {
                    tvBzj.setText(userBean.baozhengjinMoney);
                } else {
                    tvBzj.setText("未缴纳");
                }
                if (StringUtil.isNoEmpty(MineFra.this.userBean.count1) && BigDecimalUtils.compare(MineFra.this.userBean.count1, "0") > 0) {
                    tvCount1.setVisibility(View.VISIBLE);
                    tvCount1.setText(MineFra.this.userBean.count1);
                } else {
                    tvCount1.setVisibility(View.GONE);
                }
                if (StringUtil.isNoEmpty(MineFra.this.userBean.count3) && BigDecimalUtils.compare(MineFra.this.userBean.count3, "0") > 0) {
                    tvCount3.setVisibility(View.VISIBLE);
                    tvCount3.setText(MineFra.this.userBean.count3);
                } else {
                    tvCount3.setVisibility(View.GONE);
                }
                if (StringUtil.isNoEmpty(MineFra.this.userBean.count4) && BigDecimalUtils.compare(MineFra.this.userBean.count4, "0") > 0) {
                    tvCount4.setVisibility(View.VISIBLE);
                    tvCount4.setText(MineFra.this.userBean.count4);
                } else {
                    tvCount4.setVisibility(View.GONE);
                }
                if (StringUtil.isNoEmpty(MineFra.this.userBean.count5) && BigDecimalUtils.compare(MineFra.this.userBean.count5, "0") > 0) {
                    tvCount5.setVisibility(View.VISIBLE);
                    tvCount5.setText(MineFra.this.userBean.count5);
                } else {
                    tvCount5.setVisibility(View.GONE);
                }
            }

            // Errors are ignored on purpose here: the views and AppConsts keep their last values.
            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * Refreshing on every resume means returning from any screen opened by onClick reloads the
     * balance, badges and counts.
     */
    @Override
    public void onResume() {
        super.onResume();
        memberinfo();
    }

    /**
     * A new Bundle is created per click and filled only by the cases that pass extras; the other
     * cases start their screen without one.
     */
    @Override
    public void onClick(View v) {
        if (!CommentUtil.isLogin(mContext)) {
            return;
        }
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.ivMessage:
                ActivitySwitcher.startFragment(getActivity(), MessageFra.class);
                break;
            case R.id.ivVip:
                ActivitySwitcher.startFragment(getActivity(), VipFra.class);
                break;
            case R.id.llInfo:
                ActivitySwitcher.startFragment(getActivity(), ShopInfoFra.class);
                break;
            case R.id.tvLxkf:
                ActivitySwitcher.startFragment(getActivity(), KfFra.class);
                break;
            case R.id.llAddress:
                ActivitySwitcher.startFragment(getActivity(), AddressListFra.class);
                break;
            case R.id.llDj:
                ActivitySwitcher.startFragment(getActivity(), ShopDjFra.class);
                break;
            case R.id.llSp:
                ActivitySwitcher.startFragment(getActivity(), GoodsManagerFra.class);
                break;
            case R.id.llHy:
                ActivitySwitcher.startFragment(getActivity(), ShopHyFra.class);
                break;
            case R.id.llQz:
                ActivitySwitcher.startFragment(getActivity(), UserCircleFra.class);
                break;
            case R.id.llGwc:
                ActivitySwitcher.startFragment(getActivity(), ShoppingCarFra.class);
                break;
            case R.id.llWdqb:
                ActivitySwitcher.start(getActivity(), ZjglAct.class);
                break;
            case R.id.llWdjf:
                // Before the first successful profile load there is nothing to pass, so the tap is
                // ignored.
                if (userBean == null) {
                    break;
                }
                // Shop type "1" goes straight to UserJfAct. Otherwise ifInIntegral decides: for
                // example, shopType "2" with ifInIntegral "0" opens JfxtHintFra with both Integral
                // and the extra "statu" key.
                if (AppConsts.shopType.equals("1")) {
                    bundle.putString("Integral", userBean.integral);
                    ActivitySwitcher.start(getActivity(), UserJfAct.class, bundle);
                } else {
                    if (userBean.ifInIntegral.equals("1")) {
                        bundle.putString("Integral", userBean.integral);

                        ActivitySwitcher.start(getActivity(), UserJfAct.class, bundle);
                    } else {
                        bundle.putString("Integral", userBean.integral);
                        bundle.putString("statu", "statu");
                        ActivitySwitcher.startFragment(getActivity(), JfxtHintFra.class, bundle);
                    }
                }
                break;
            case R.id.tvCgdd:
                ActivitySwitcher.startFragment(getActivity(), OrderFra.class);
                break;
            case R.id.tvDfk:
                // The order list receives a position extra: 1 here, 2 for tvDsh and 3 for tvYwc,
                // while tvCgdd passes no bundle at all.
                bundle.putInt("position", 1);
                ActivitySwitcher.startFragment(getActivity(), OrderFra.class, bundle);
                break;
            case R.id.tvSh:
                ActivitySwitcher.startFragment(getActivity(), TkshOrderFra.class);
                break;
            case R.id.tvDsh:
                bundle.putInt("position", 2);
                ActivitySwitcher.startFragment(getActivity(), OrderFra.class, bundle);
                break;
            case R.id.tvYwc:
                bundle.putInt("position", 3);
                ActivitySwitcher.startFragment(getActivity(), OrderFra.class, bundle);
                break;
            case R.id.tvYhq:
                // May be null if no profile load has succeeded yet.
                bundle.putString("coupon", mCouponsNum);
                ActivitySwitcher.startFragment(getActivity(), CouponListFra.class, bundle);
                break;
            case R.id.llYggl:
                // Passes the badge's current text under the key "coupon", so it is the layout
                // default when no load has set it.
                bundle.putString("coupon", tvYhqNum.getText().toString());
                ActivitySwitcher.startFragment(getActivity(), YgglFra.class, bundle);
                break;
            case R.id.tvQd:
                ActivitySwitcher.start(getActivity(), SignAct.class);
                break;
            case R.id.llBzj:
                ActivitySwitcher.start(getActivity(), BzjAct.class);
                break;
            case R.id.tvCjwt:
                ActivitySwitcher.startFragment(getActivity(), QuestionsFra.class);
                break;
            case R.id.tvYjfk:
                ActivitySwitcher.startFragment(getActivity(), FeedbackFra.class);
                break;
            case R.id.tvGlwm:
                ActivitySwitcher.startFragment(getActivity(), AboutUsFra.class);
                break;

            case R.id.tvSet:
                ActivitySwitcher.startFragment(getActivity(), SetFra.class);
                break;
            case R.id.tvCztc:
                ActivitySwitcher.startFragment(getActivity(), CztcFra.class);
                break;
        }
    }

}
