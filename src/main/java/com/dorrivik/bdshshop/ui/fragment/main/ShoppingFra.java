/*
 * Drives the shop home screen: an ad banner, a paged category banner, a two-column goods grid with
 * pull-to-refresh and load-more, a search entry and a cart button with a count badge. Two requests
 * feed it: getXlList loads goods one page at a time into goodsList, and getCaigouIndex loads the
 * cart count, the banner ads and the category list. initView starts the first goods page, onResume
 * reloads the index data each time the screen returns, and a pull-to-refresh reruns both from page
 * 1. initClassify cuts the categories into pages of ten, and calssifyAdapter fills each banner
 * page with its slice.
 */
package com.dorrivik.bdshshop.ui.fragment.main;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.CachableFrg;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.DisplayUtil;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.adapter.GoodsAdapter;
import com.dorrivik.bdshshop.adapter.ShoppingClassifyAdapter;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.dorrivik.bdshshop.bean.ResultBean;
import com.dorrivik.bdshshop.ui.act.GoodsDetailAct;
import com.dorrivik.bdshshop.ui.fragment.goods.ClassifyGoodsFra;
import com.dorrivik.bdshshop.ui.fragment.search.SearchFra;
import com.dorrivik.bdshshop.ui.fragment.shop.ShoppingCarFra;
import com.dorrivik.bdshshop.ui.fragment.system.WebFra;
import com.dorrivik.bdshshop.utils.CommentUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class ShoppingFra extends CachableFrg implements View.OnClickListener {
    @BindView(R.id.flCar)
    FrameLayout flCar;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.bannerClassify)
    BGABanner bannerClassify;
    @BindView(R.id.rvGoods)
    RecyclerView rvGoods;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvShopcarNum)
    TextView tvShopcarNum;
    /**
     * Backing list for the ad banner; refilled in place on each index response.
     */
    List<DataListBean> bannerList;
    /**
     * Categories from the index response; initClassify and calssifyAdapter slice it in tens.
     */
    private List<DataListBean> classifys;
    /**
     * Goods shown in the grid; the adapter holds this same list, so changes appear only after a
     * notify.
     */
    private List<DataListBean> goodsList;
    GoodsAdapter goodsAdapter;

    /**
     * Current goods page, counted from 1; load-more moves it forward and a failed load moves it
     * back.
     */
    private int page = 1;
    /**
     * Page count reported by the server, updated on each goods response; load-more stops once page
     * reaches it.
     */
    private int totalPage = 1;
    // 分类轮播的页数
    private int classifyPage = 1;
    // 分类轮播在布局中的原始高度
    private Integer classifyHeight;

    @Override
    protected int rootLayout() {
        return R.layout.fra_shop_home;
    }

    @Override
    protected void initView() {
        // Ad taps route by type: "1" opens a web page built from the base URL and the ad id, "2"
        // opens goods detail with the id, and any other type does nothing.
        banner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                DataListBean bean = (DataListBean) model;
                Bundle bundle = new Bundle();
                switch (bean.type) {
                    case "1"://广告详情
                        bundle.putString("url", Url.BASE + "/api/display/bookstoreBannerDetails?id=" + bean.id);
                        bundle.putString("title", "");
                        ActivitySwitcher.startFragment(getActivity(), WebFra.class, bundle);
                        break;
                    case "2"://商品详情页
                        bundle.putString("id", bean.id);
                        ActivitySwitcher.start(getActivity(), GoodsDetailAct.class, bundle);
                        break;
                }
            }
        });

        bannerList = new ArrayList<>();
        classifys = new ArrayList<>();
        goodsList = new ArrayList<>();
        goodsAdapter = new GoodsAdapter(goodsList);
        rvGoods.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvGoods.setAdapter(goodsAdapter);

        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes goodsList directly, which works because the adapter was built
                // on this same list.
                bundle.putString("id", goodsList.get(position).id);
                ActivitySwitcher.start(getActivity(), GoodsDetailAct.class, bundle);
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With totalPage 3 and page 3 no request is sent and the footer shows no more
                // data; with page 2 it moves to 3 and fetches.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    page++;
                    getXlList();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the goods response clear the grid before filling it;
                // banners, categories and the badge reload too, and setNoMoreData(false) reopens
                // the footer after an earlier end.
                page = 1;
                getXlList();
                getCaigouIndex();
                refreshLayout.setNoMoreData(false);
            }
        });

        tvSearch.setOnClickListener(this);
        flCar.setOnClickListener(this::onClick);
        // Only goods load here; the index data is loaded by onResume.
        getXlList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the cart badge and banners are refetched after
        // visits to other screens.
        getCaigouIndex();
    }

    /**
     * 商城首页
     */
    private void getCaigouIndex() {
        Map<String, Object> params = new HashMap<String, Object>();
        // The shop id sent is the userId held by the base fragment.
        params.put("shopId", userId);
        mOkHttpHelper.post_json(mContext, Url.getCaigouIndex, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean entity) {

                // The badge shows only a non-empty count other than "0": "3" shows 3, while an
                // empty value or "0" hides it.
                if (StringUtil.isNoEmpty(entity.shopcarNum) && !entity.shopcarNum.equals("0")) {
                    tvShopcarNum.setText(entity.shopcarNum);
                    tvShopcarNum.setVisibility(View.VISIBLE);
                } else {
                    tvShopcarNum.setVisibility(View.GONE);
                }

                // A null list keeps the current banner; a non-null one, even empty, replaces it.
                if (entity.dataList != null) {
                    bannerList.clear();
                    bannerList.addAll(entity.dataList);
                    banner.setData(bannerList, null);
                    // Each banner item's image comes from bannerAdapter, which loads the ad's img
                    // into the item view.
                    banner.setAdapter(bannerAdapter);
                }
                if (entity.goodsTypeList != null) {
                    classifys.clear();
                    classifys.addAll(entity.goodsTypeList);
                    // Rebuilds the category banner pages from the refreshed list.
                    initClassify();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * 商品列表
     */
    private void getXlList() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("sortType", "3");
        params.put("pageNo", page);

        mOkHttpHelper.post_json(mContext, Url.goodsPage, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean entity) {

                if (entity.totalPage != null) {
                    // totalPage arrives as text and is parsed; when absent, the previous count
                    // stays.
                    totalPage = Integer.parseInt(entity.totalPage);
                }

                // Both finish calls run on every response, so whichever gesture started the load
                // ends its spinner.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 means a fresh load: the old goods are cleared so the response replaces
                // the grid instead of appending to it.
                if (page == 1) {
                    goodsList.clear();
                    goodsAdapter.notifyDataSetChanged();
                }
                if (entity.dataList != null) {
                    goodsList.addAll(entity.dataList);
                }
                goodsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // A failed load-more steps page back, so the next load-more asks for the same page
                // again; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Same rollback as onFailure, applied to an error response.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    /**
     * Loads each ad's img into its banner item, which is used as an ImageView.
     */
    private BGABanner.Adapter bannerAdapter = new BGABanner.Adapter() {
        @Override
        public void fillBannerItem(BGABanner banner, View itemView, Object model, int position) {
            GlideUtil.setImag(getContext(), ((DataListBean) model).img, (ImageView) itemView);
        }
    };

    /**
     * Fills banner page position with its slice of classifys, ten per page in a five-column grid,
     * and opens ClassifyGoodsFra with the tapped category's id and name. The last page runs to the
     * end of the list; each earlier page takes exactly ten.
     */
    private BGABanner.Adapter calssifyAdapter = new BGABanner.Adapter() {
        @Override
        public void fillBannerItem(BGABanner banner, View itemView, Object model, int position) {

            // With one page, which covers up to ten categories, the whole list goes on page 0.
            if (position == classifyPage - 1 && classifyPage == 1) {
                ShoppingClassifyAdapter classifyAdapter = new ShoppingClassifyAdapter(classifys);

                RecyclerView rvClassify = itemView.findViewById(R.id.rvClassify);
                rvClassify.setLayoutManager(new GridLayoutManager(mContext, 5));
                rvClassify.setAdapter(classifyAdapter);
                classifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        // adapter.getData() is this page's slice, so position counts within the
                        // page, not within classifys.
                        bundle.putString("id", ((DataListBean) adapter.getData().get(position)).id);
                        bundle.putString("name", ((DataListBean) adapter.getData().get(position)).name);
                        ActivitySwitcher.startFragment(getActivity(), ClassifyGoodsFra.class, bundle);
                    }
                });

            } else if (position == classifyPage - 1 && classifyPage > 1) {
                // Last of several pages: with 23 categories and 3 pages, position 2 takes
                // subList(20, 23), the final three.
                ShoppingClassifyAdapter classifyAdapter = new ShoppingClassifyAdapter(classifys.subList(position * 10, classifys.size()));

                RecyclerView rvClassify = itemView.findViewById(R.id.rvClassify);
                rvClassify.setLayoutManager(new GridLayoutManager(mContext, 5));
                rvClassify.setAdapter(classifyAdapter);
                classifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", ((DataListBean) adapter.getData().get(position)).id);
                        bundle.putString("name", ((DataListBean) adapter.getData().get(position)).name);
                        ActivitySwitcher.startFragment(getActivity(), ClassifyGoodsFra.class, bundle);
                    }
                });
            } else {
                ShoppingClassifyAdapter classifyAdapter;
                // Earlier pages take ten each; for 23 categories, page 0 is subList(0, 10) and
                // page 1 is subList(10, 20).
                if (position == 0) {
                    classifyAdapter = new ShoppingClassifyAdapter(classifys.subList(0, (position + 1) * 10));
                } else {
                    classifyAdapter = new ShoppingClassifyAdapter(classifys.subList(position * 10, (position + 1) * 10));
                }

                RecyclerView rvClassify = itemView.findViewById(R.id.rvClassify);
                rvClassify.setLayoutManager(new GridLayoutManager(mContext, 5));
                rvClassify.setAdapter(classifyAdapter);
                classifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", ((DataListBean) adapter.getData().get(position)).id);
                        bundle.putString("name", ((DataListBean) adapter.getData().get(position)).name);
                        ActivitySwitcher.startFragment(getActivity(), ClassifyGoodsFra.class, bundle);
                    }
                });
            }
        }
    };

    /**
     * Counts pages by rounding the category count up to tens, inflates one empty page view per
     * page for the banner, sets the banner height and attaches calssifyAdapter to fill the pages.
     */
    private void initClassify() {
        if (classifys != null) {
            // For example 7 gives 1 page, 10 gives 1, 20 gives 2 and 23 gives 23 / 10 + 1 = 3; an
            // empty list still gets 1 page.
            if (classifys.size() < 10) {
                classifyPage = 1;
            } else if (classifys.size() % 10 == 0) {
                classifyPage = classifys.size() / 10;
            } else {
                classifyPage = classifys.size() / 10 + 1;
            }
            List<View> views = new ArrayList<>();
            for (int i = 0; i < classifyPage; i++) {
                View view = View.inflate(mContext, R.layout.layout_banner_classify, null);
                views.add(view);
            }
            bannerClassify.setData(views);
            // Five or fewer fit in one grid row, so the banner shrinks to 100dp; otherwise it goes
            // back to the layout height.
            ViewGroup.LayoutParams params = bannerClassify.getLayoutParams();
            // The layout height is captured on the first call only, because later calls may
            // already have set it to 100dp and it has to stay restorable.
            if (classifyHeight == null) {
                classifyHeight = params.height;
            }
            if (classifys.size() <= 5) {
                params.height = DisplayUtil.dip2px(mContext, 100);
            } else {
                params.height = classifyHeight;
            }
            bannerClassify.setLayoutParams(params);
            bannerClassify.setAdapter(calssifyAdapter);
        }
    }

    /**
     * 点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tvSearch://搜索
                ActivitySwitcher.startFragment(getActivity(), SearchFra.class);
                break;
            case R.id.flCar:// 购物车
                // The cart opens only when CommentUtil.isLogin returns true.
                if (CommentUtil.isLogin(mContext)) {
                    ActivitySwitcher.startFragment(getActivity(), ShoppingCarFra.class);
                }
                break;
        }
    }
}
