/*
 * Builds a category home page keyed by the "id" argument. It shows a banner, a collapsible grid of
 * sub-categories, two six-item grids and a paged list. initView attaches adapters to lists this
 * fragment owns, wires the click and refresh listeners, then starts five requests. Each request
 * callback refills its list in place and notifies the matching adapter. Pull-to-refresh resets the
 * page and repeats all five requests, while load-more advances only the type "3" list, stopping at
 * the totalPage reported by the last type "3" response.
 */
package com.dorrivik.bdshshop.ui.fragment.main;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.CachableFrg;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.ListUtil;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.dorrivik.bdshshop.bean.ResultBean;
import com.dorrivik.bdshshop.ui.fragment.adapter.Audio2Adapter;
import com.dorrivik.bdshshop.ui.fragment.adapter.AudioAdapter;
import com.dorrivik.bdshshop.ui.fragment.adapter.HomeClassifyAdapter;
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

public class HomeClassifyFra extends CachableFrg implements View.OnClickListener {
	@BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.rvClassify)
    RecyclerView rvClassify;
    @BindView(R.id.tvMoreMfct)
    TextView tvMoreMfct;
    @BindView(R.id.rvCnxh)
    RecyclerView rvCnxh;
    @BindView(R.id.tvMoreXstj)
    TextView tvMoreXstj;
    @BindView(R.id.rvZjgx)
    RecyclerView rvZjgx;
    @BindView(R.id.rvZshy)
    RecyclerView rvZshy;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.flPhb)
    FrameLayout flPhb;
    @BindView(R.id.flJxfl)
    FrameLayout flJxfl;

    /**
     * Read once in initView and sent with every request, as id, albumTypeId or albumType1Id.
     */
    private String id;

    List<DataListBean> bannerList;
    List<DataListBean> cnxhList;
    List<DataListBean> zjgxList;
    List<DataListBean> zshxList;
    List<DataListBean> classifyList;
    /**
     * Full sub-category list from the last successful getAlbumTypeTwo; classifyList holds the
     * subset on screen and shares the same bean objects with it.
     */
    List<DataListBean> allClassifyList;
    HomeClassifyAdapter classifyAdapter;
    AudioAdapter zjgxAdapter;
    AudioAdapter cnxhAdapter;
    Audio2Adapter zshxAdapter;

    /**
     * Used only by type "3" requests; types "1" and "2" always ask for page 1.
     */
    private int page = 1;// 页码
    /**
     * Starts at 1, so load-more is refused until a type "3" response reports more pages.
     */
    private int totalPage = 1;// 总页数
    
    @Override
    protected int rootLayout() {
        return R.layout.fra_classify_home;
    }

    @Override
    protected void initView() {
        // The fragment must be created with an arguments Bundle, because the id is read from it
        // here.
        id = getArguments().getString("id");
        banner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View view, Object model, int position) {
                DataListBean dataListBean = (DataListBean) model;
                Bundle bundle = new Bundle();
                // Type "1" opens WebFra on the banner details URL with this banner's id appended
                // and an empty title. Types "2" and "3" go through the login check.
                switch (dataListBean.type) {
                    case "1":
                        // 跳转h5
                        bundle.putString("url", Url.BASE + "/api/display/bannerDetails?id=" + dataListBean.id);
                        bundle.putString("title", "");
                        ActivitySwitcher.startFragment(getActivity(), WebFra.class, bundle);
                        break;
                    case "2":
                        if (!CommentUtil.isLogin(mContext)){
                            return;
                        }
                        break;
                    case "3":
                        if (!CommentUtil.isLogin(mContext)){
                            return;
                        }
                        break;
                }
            }
        });

        // The lists are created before their adapters and are only ever cleared and refilled, so
        // each adapter keeps pointing at the list the callbacks update.
        cnxhList = new ArrayList<>();
        zjgxList = new ArrayList<>();
        zshxList = new ArrayList<>();
        classifyList = new ArrayList<>();

        // 分类
        rvClassify.setLayoutManager(new GridLayoutManager(mContext, 4));
        classifyAdapter = new HomeClassifyAdapter(classifyList);
        rvClassify.setAdapter(classifyAdapter);
        classifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // showType "1" marks the eighth cell as an expand toggle, and "0" marks an extra
                // blank cell that collapses the grid. For example, with 12 sub-categories the grid
                // shows 8 with index 7 marked "1". Tapping it shows all 12 plus a 13th blank bean
                // marked "0", and tapping that returns to the first 8.
                if (StringUtil.isNoEmpty(classifyList.get(position).showType) && classifyList.get(position).showType.equals("1")){
                    // 展示全部
                    classifyList.clear();
                    classifyList.addAll(allClassifyList);
                    // Index 7 is the same bean held in allClassifyList, and it still carries the
                    // "1" set when the grid collapsed, so the marker must be cleared or that
                    // category would keep acting as a toggle.
                    classifyList.get(7).showType = "";
                    DataListBean dataListBean = new DataListBean();
                    dataListBean.showType = "0";
                    classifyList.add(dataListBean);
                    classifyAdapter.notifyDataSetChanged();
                }else if(StringUtil.isNoEmpty(classifyList.get(position).showType) && classifyList.get(position).showType.equals("0")){
                    // 展示部分
                    classifyList.clear();
                    classifyList.addAll(allClassifyList.subList(0, 8));
                    // This marks the shared bean again, so the expand branch later has to clear
                    // it.
                    classifyList.get(7).showType = "1";
                    classifyAdapter.notifyDataSetChanged();
                }

            }
        });


        // 畅销好课
        rvCnxh.setLayoutManager(new GridLayoutManager(mContext, 3));
        cnxhAdapter = new AudioAdapter(cnxhList);
        rvCnxh.setAdapter(cnxhAdapter);
        cnxhAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!CommentUtil.isLogin(mContext)){return;}
            }
        });

        // 最近更新
        rvZjgx.setLayoutManager(new GridLayoutManager(mContext, 3));
        zjgxAdapter = new AudioAdapter(zjgxList);
        rvZjgx.setAdapter(zjgxAdapter);
        zjgxAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!CommentUtil.isLogin(mContext)){return;}
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // totalPage comes only from type "3" responses. With totalPage 3, load-more
                // fetches pages 2 and 3 and then reports no more data.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                page++;
                albumPage("3");
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The page is reset before albumPage("3") so the first-page response replaces the
                // list instead of appending to it. setNoMoreData(false) lets load-more work again
                // after a previous end of data.
                page = 1;
                getAlbumTypeTwo();
                getBanner();
                albumPage("1");
                albumPage("2");
                albumPage("3");
                refreshLayout.setNoMoreData(false);
            }
        });
        refreshLayout.setEnableRefresh(true);

        // 紫霄好音
        rvZshy.setLayoutManager(new LinearLayoutManager(mContext));
        zshxAdapter = new Audio2Adapter(zshxList);
        rvZshy.setAdapter(zshxAdapter);
        zshxAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!CommentUtil.isLogin(mContext)){return;}
            }
        });

        tvMoreMfct.setOnClickListener(this);
        tvMoreXstj.setOnClickListener(this::onClick);



        flPhb.setOnClickListener(this::onClick);
        flJxfl.setOnClickListener(this::onClick);

        getAlbumTypeTwo();
        getBanner();
        albumPage("1");
        albumPage("2");
        albumPage("3");
    }

    /**
     * 二级分类
     */
    private void getAlbumTypeTwo() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        // The refresh indicator and the grid change only when dataList is non-null, and errors
        // leave the grid unchanged.
        mOkHttpHelper.post_json(getContext(), Url.getAlbumTypeTwo, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (resultBean.dataList != null) {
                    allClassifyList = resultBean.dataList;

                    refreshLayout.finishRefresh();
                    classifyList.clear();
                    // With more than 8 entries, the first 8 are shown and the eighth becomes the
                    // expand toggle. With 8 or fewer, all are shown with no toggle.
                    if (resultBean.dataList.size() > 8) {
                        classifyList.addAll(resultBean.dataList.subList(0, 8));
                        classifyList.get(7).showType = "1";
                    } else {
                        classifyList.addAll(resultBean.dataList);
                    }
                    classifyAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response response, int errCode, Exception e) {

            }
        });
    }

    /**
     * 获取广告图
     */
    private void getBanner() {
        Map<String, Object> params = new HashMap<>();
        params.put("weizhi", "2");
        params.put("albumTypeId", id);
        mOkHttpHelper.post_json(getContext(), Url.getBanner, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // An empty or missing list keeps the banners already shown. The data is set before
                // the adapter that draws each item.
                if (ListUtil.isNoEmpty(resultBean.dataList)) {
                    bannerList = resultBean.dataList;
                    banner.setData(bannerList, null);
                    banner.setAdapter(bannerAdapter);
                }
            }

            @Override
            public void onError(Response response, int errCode, Exception e) {

            }
        });
    }

    /**
     * 广告适配器
     */
    private BGABanner.Adapter bannerAdapter = new BGABanner.Adapter() {
        @Override
        public void fillBannerItem(BGABanner banner, View itemView, Object model, int position) {
            DataListBean dataListBean = (DataListBean) model;
            ImageView imageView = (ImageView) itemView;
            GlideUtil.setImag(getContext(), dataListBean.img, imageView);
        }
    };

    /**
     * 列表
     * 1畅销好课
     * 2最近更新
     * 3紫霄好音
     */
    private void albumPage(String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        // Only type "3" is paged. Types "1" and "2" always fetch the first page of 6 items.
        if (type.equals("3")){
            params.put("pageNo", page);
        }else {
            params.put("pageNo", 1);
        }
        params.put("albumType1Id", id);
        params.put("pageSize", 6);
        mOkHttpHelper.post_json(getContext(), Url.albumPage, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onFailure(Request request, Exception e) {
                // This undoes the page++ from onLoadMore, so the next load-more retries the same
                // page. The guard keeps page from falling below 1.
                if (type.equals("3") && page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Every albumPage callback ends both indicators, so the first of the parallel
                // requests to return stops the refresh animation.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // totalPage arrives as a string and is parsed here, and only type "3" responses
                // update it.
                if (type.equals("3") && resultBean.totalPage != null){
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                // An empty result leaves the existing list untouched, even after a refresh.
                if (ListUtil.isNoEmpty(resultBean.dataList)) {
                    switch (type) {
                        case "1":
                            cnxhList.clear();
                            cnxhList.addAll(resultBean.dataList);
                            cnxhAdapter.notifyDataSetChanged();
                            break;
                        case "2":
                            zjgxList.clear();
                            zjgxList.addAll(resultBean.dataList);
                            zjgxAdapter.notifyDataSetChanged();
                            break;
                        case "3":
                            // Page 1 replaces the list and later pages append to it. Types "1" and
                            // "2" always replace.
                            if (page == 1){
                                zshxList.clear();
                            }
                            zshxList.addAll(resultBean.dataList);
                            zshxAdapter.notifyDataSetChanged();
                            break;
                    }
                }
            }

            @Override
            public void onError(Response response, int errCode, Exception e) {
                if (type.equals("3") && page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            default:
                break;
        }
    }

}
