/*
 * Shows one shop: a header with its logo, name, follower count and rating, above a tabbed pager
 * with the shop's goods and its reviews. The shop id arrives as the "id" intent extra and is
 * shared by both tab fragments, the detail request, the follow request and the screens opened from
 * clicks. onCreate binds the views, then initView builds the tabs, wires the listeners and starts
 * the detail request, whose success fills in the header. Tapping the follow label while logged in
 * posts a follow request and flips the label when it succeeds.
 */
package com.dorrivik.bdshshop.ui.act;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.dorrivik.baselibrary.act.BaseFragAct;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.adapter.MFragmentStatePagerAdapter;
import com.dorrivik.bdshshop.bean.ResultBean;
import com.dorrivik.bdshshop.ui.fragment.shop.ShopCommentFra;
import com.dorrivik.bdshshop.ui.fragment.shop.ShopGoodsFra;
import com.dorrivik.bdshshop.ui.fragment.shop.ShopGoodsSearchFra;
import com.dorrivik.bdshshop.ui.view.ShopToolbar;
import com.dorrivik.bdshshop.utils.CommentUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class ShopDetailAct extends BaseFragAct implements View.OnClickListener {

    @BindView(R.id.ivShopLogo)
    CircleImageView ivShopLogo;
    @BindView(R.id.tvShopName)
    TextView tvShopName;
    @BindView(R.id.tvAttend)
    TextView tvAttend;
    @BindView(R.id.toolbar)
    ShopToolbar toolbar;
    @BindView(R.id.llShopInfo)
    LinearLayout llShopInfo;
    @BindView(R.id.tvShopFensi)
    TextView tvShopFensi;
    @BindView(R.id.tvShopHaoping)
    TextView tvShopHaoping;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Pager pages in tab order: index 0 is the goods list and index 1 the reviews, matching
     * mTitles.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private String id;
    /**
     * The last shop detail response; it stays null until the first request succeeds.
     */
    ResultBean shopBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_detail);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);  //默认隐藏键盘
        ButterKnife.bind(this);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.init();
        initView();
    }

    private void initView() {
        // A missing extra leaves id null, and that null is passed on unchanged to the fragments
        // and to both requests.
        id = getIntent().getStringExtra("id");
        String[] mTitles = {
                "图书", "用户评价"
        };
        // The same Bundle object becomes the arguments of both fragments, each of which gets the
        // shop id under "id".
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        ShopGoodsFra mShopGoodsFra = new ShopGoodsFra();
        mShopGoodsFra.setArguments(bundle);
        ShopCommentFra mShopCommentFra = new ShopCommentFra();
        mShopCommentFra.setArguments(bundle);

        fragments.add(mShopGoodsFra);
        fragments.add(mShopCommentFra);
        // Titles are matched to fragments by position, so mTitles and fragments must keep the same
        // order and length.
        viewPager.setAdapter(new MFragmentStatePagerAdapter(getSupportFragmentManager(), fragments, mTitles));
        tabLayout.setViewPager(viewPager);

        // The toolbar gets this activity as its click listener; ivBack and ivSearch, handled in
        // onClick, are not bound by this activity itself.
        toolbar.setClickListener(this);
        llShopInfo.setOnClickListener(this::onClick);
        tvAttend.setOnClickListener(this::onClick);
        getshopdetail();
    }

    //获取商家详情
    private void getshopdetail() {
        Map<String, Object> params = new HashMap<>();
        // userId, mOkHttpHelper and mContext are inherited from BaseFragAct, and SpotsCallBack
        // hands the parsed ResultBean to onSuccess.
        params.put("uid", userId);
        params.put("shopId", id);
        mOkHttpHelper.post_json(mContext, Url.shopDetails, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                shopBean = bean;
                tvShopName.setText(shopBean.shopName);
                tvShopFensi.setText(shopBean.shopFensi);
                GlideUtil.setImag(mContext, shopBean.shopLogo, ivShopLogo);
                // The rating is shown as received with "%" appended, so a value of 98 displays as
                // "98%".
                tvShopHaoping.setText(shopBean.shopHaoping + "%");
                // The label reads 已关注 (followed) only when isFocusShop is exactly "1"; null or any
                // other value shows 关注 (follow).
                if (shopBean.isFocusShop != null && shopBean.isFocusShop.equals("1")) {
                    tvAttend.setText("已关注");
                } else {
                    tvAttend.setText("关注");
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    //店铺关注取消关注
    private void shopfollow() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("shopId", id);
        // Following and unfollowing use the same endpoint with the same parameters, so the request
        // itself carries no direction.
        mOkHttpHelper.post_json(mContext, Url.memberFocusShop, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                // The new state comes from the label's current text, which makes the label the
                // only record of whether the shop is followed; a failed request leaves it
                // unchanged.
                if (tvAttend.getText().toString().equals("已关注")) {
                    tvAttend.setText("关注");
                } else {
                    tvAttend.setText("已关注");
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // A fresh Bundle is made for each click: the search screen gets the shop id under "sid"
        // and the info screen gets it under "id".
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivSearch:
                bundle.putString("sid", id);
                ActivitySwitcher.startFragment(this, ShopGoodsSearchFra.class, bundle);
                break;
            case R.id.llShopInfo:
                bundle.putString("id", id);
                ActivitySwitcher.start(this, ShopInfoAct.class, bundle);
                break;
            case R.id.tvAttend:
                // Following requires login; when CommentUtil.isLogin returns false, no request is
                // sent.
                if (CommentUtil.isLogin(mContext)) {
                    shopfollow();
                }
                break;
        }
    }
}
