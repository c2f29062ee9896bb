/*
 * Pages the reviews of the shop named by the "id" argument into one list, with pull-to-refresh and
 * load-more. rootLayout gives the layout, and initView builds the list, hooks up the refresh
 * listener and loads page 1. page, totalPage and listBeans are shared by the listener and the
 * callback. The callback implements every BaseCallback hook itself: failures and errors roll the
 * page back, and success replaces or appends rows.
 */
package com.dorrivik.bdshshop.ui.fragment.shop;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.baselibrary.fragment.CachableFrg;
import com.dorrivik.baselibrary.http.BaseCallback;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.adapter.GoodsEvaluateAdapter;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.dorrivik.bdshshop.bean.ResultBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * ShopDetailAct's reviews tab: the reviews of the goods of the shop ("id"), newest first, a page at
 * a time.
 */
public class ShopCommentFra extends CachableFrg {
    /**
     * The adapter wraps this same list, so updates change it in place and then notify.
     */
    private final List<DataListBean> listBeans = new ArrayList<>();
    private GoodsEvaluateAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private int page = 1;
    /**
     * Starts at 1, so load-more stops after the first page until a response says otherwise.
     */
    private int totalPage = 1;

    @Override
    protected int rootLayout() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void initView() {
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        adapter = new GoodsEvaluateAdapter(listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With totalPage 2, load-more on page 1 fetches page 2, and load-more on page 2
                // only flags that there is no more data.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    page++;
                    getList();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes onSuccess clear the old reviews.
                page = 1;
                getList();
                // Turns load-more back on after it was marked finished.
                refreshLayout.setNoMoreData(false);
            }
        });
        getList();
    }

    private void getList() {
        Map<String, Object> params = new HashMap<>();
        // The shop id comes from the "id" argument, not from the logged-in user.
        params.put("shopId", getArguments().getString("id"));
        params.put("pageNo", page + "");
        mOkHttpHelper.post_json(mContext, Url.pingjiaPage, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            // A transport failure rolls back a load-more page and stops both spinners, the same as
            // onError.
            @Override
            public void onFailure(Request request, Exception e) {
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // A missing totalPage keeps the previous value, so paging limits survive a partial
                // response.
                if (resultBean.totalPage != null) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                if (page == 1) {
                    listBeans.clear();
                }
                // A null dataList adds nothing. On page 1 the list then ends up empty and the
                // empty view shows.
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                adapter.notifyDataSetChanged();
                // The empty view appears only when no review is held.
                rootView.findViewById(R.id.llNoData).setVisibility(listBeans.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Undoes the load-more increment so the failed page is asked for again next time;
                // page 1 stays at 1.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }
}
