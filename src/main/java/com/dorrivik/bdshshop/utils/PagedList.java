/*
 * Drives a pull-to-refresh, load-more list for one endpoint. The constructor wires the recycler
 * view and the refresh layout's two callbacks. load() resets page to 1, and getList() posts the
 * caller's params plus pageNo and pageSize. A success writes into the adapter's own data list,
 * clearing it on page 1 and appending otherwise, and records totalPage so onLoadMore stops at the
 * last page. A failure steps page back, so the next attempt asks for the same page again.
 */
package com.dorrivik.bdshshop.utils;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.baselibrary.http.BaseCallback;
import com.dorrivik.baselibrary.http.OkHttpHelper;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.dorrivik.bdshshop.bean.ResultBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * A paged list from one address in a layout_recyclerview view (recyclerView, refreshLayout,
 * llNoData): page 1 on load() and on a pull, the next page when the list is scrolled to its end,
 * the no-data view while it is empty.
 */
public class PagedList {
    private final View root;
    private final RecyclerView recyclerView;
    private final SmartRefreshLayout refreshLayout;
    private final BaseQuickAdapter<DataListBean, ?> adapter;
    private final String url;
    /**
     * The caller's map is reused and changed: pageNo and pageSize are written into it on every
     * request.
     */
    private final Map<String, Object> params;
    /**
     * The page last requested, counted from 1. It is raised before a load-more request and lowered
     * again if that request fails.
     */
    private int page = 1;
    /**
     * Starts at 1, so before the first reply a load-more reports no more data. Each success that
     * carries totalPage replaces it.
     */
    private int totalPage = 1;

    public PagedList(View root, BaseQuickAdapter<DataListBean, ?> adapter, String url, Map<String, Object> params) {
        this.root = root;
        this.adapter = adapter;
        this.url = url;
        this.params = params;
        recyclerView = root.findViewById(R.id.recyclerView);
        refreshLayout = root.findViewById(R.id.refreshLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(root.getContext()));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                load();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // At or past the last page, for example page 3 of totalPage 3, no request is sent
                // and the footer switches to no-more-data.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    refreshLayout.finishLoadMore();
                } else {
                    page++;
                    getList();
                }
            }
        });
    }

    public void load() {
        page = 1;
        // Clears the no-more-data state left by an earlier end of list, so load-more works again
        // after a refresh.
        refreshLayout.setNoMoreData(false);
        getList();
    }

    private void getList() {
        // pageNo is sent as a string and pageSize as the integer 10.
        params.put("pageNo", page + "");
        params.put("pageSize", 10);
        OkHttpHelper.getInstance().post_json(root.getContext(), url, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // A failed load-more returns page to the last page that loaded, for example from 3
                // back to 2, so the next scroll asks for 3 again. Page 1 is never lowered.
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
                // A reply without totalPage keeps the previous value; a non-numeric one throws
                // NumberFormatException from parseInt.
                if (resultBean.totalPage != null) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                // Both are finished whichever gesture started the request.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Rows go straight into the adapter's data list, so the list the caller gave the
                // adapter is the one filled.
                List<DataListBean> rows = adapter.getData();
                // Page 1 replaces the rows and later pages append, so two pages of 10 give 20
                // rows.
                if (page == 1) {
                    rows.clear();
                }
                if (resultBean.dataList != null) {
                    rows.addAll(resultBean.dataList);
                }
                adapter.notifyDataSetChanged();
                // The no-data view and the list swap visibility, so an empty result shows only
                // llNoData.
                root.findViewById(R.id.llNoData).setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
                recyclerView.setVisibility(rows.isEmpty() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Same rollback as onFailure, for a reply that reaches onError rather than a
                // transport failure.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }
}
