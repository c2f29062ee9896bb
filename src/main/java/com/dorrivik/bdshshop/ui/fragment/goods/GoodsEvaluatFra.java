/*
 * Shows a paged, pull-to-refresh list of reviews for one goods, in a shared recycler layout with
 * an empty-state view. page and totalPage drive paging: refresh resets page to 1, and load-more
 * advances it until it reaches totalPage. getList posts the current page with the query from
 * params(). A reply replaces the list on page 1 and appends otherwise. Both failure paths step
 * page back, so a retry asks for the same page. Subclasses can swap the adapter and the query by
 * overriding createAdapter and params, while reusing listBeans and the paging logic.
 */
package com.dorrivik.bdshshop.ui.fragment.goods;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.fragment.TitleFragment;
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
 * 商品评价: the reviews of one goods ("goodsId", and "shopId" when the caller has it), paged.
 */
public class GoodsEvaluatFra extends TitleFragment {

    /**
     * Protected so that an adapter returned by an overriding createAdapter can bind the same list
     * this class fills.
     */
    protected List<DataListBean> listBeans = new ArrayList<>();
    private RecyclerView recyclerView;
    private View llNoData;
    private SmartRefreshLayout refreshLayout;
    /**
     * The 1-based page last requested. totalPage starts at 1, so load-more requests nothing until
     * a reply reports more pages.
     */
    private int page = 1;
    private int totalPage = 1;

    @Override
    public String getTitleName() {
        return "商品评价";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_recyclerview, container, false);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        llNoData = rootView.findViewById(R.id.llNoData);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(createAdapter());
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with totalPage 3 and page 3, no request is made and only the no-more
                // footer shows.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                page++;
                getList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getList();
                // Cleared after the page-1 request starts, so load-more works again after the list
                // had reached its end.
                refreshLayout.setNoMoreData(false);
            }
        });
        getList();
        return rootView;
    }

    protected BaseQuickAdapter<DataListBean, BaseViewHolder> createAdapter() {
        return new GoodsEvaluateAdapter(listBeans);
    }

    /**
     * Builds a fresh map on each call because getList adds pageNo to it. A missing argument goes
     * into the map as null.
     */
    protected Map<String, Object> params() {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", getArguments().getString("goodsId"));
        params.put("shopId", getArguments().getString("shopId"));
        return params;
    }

    private void getList() {
        Map<String, Object> params = params();
        params.put("pageNo", "" + page);
        mOkHttpHelper.post_json(mContext, Url.pingjiaPage, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Undoes the increment from onLoadMore, so the next load-more requests the failed
                // page again; page 1 is never decremented.
                if (page > 1) page--;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onResponse(Response response) {
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // If the reply omits totalPage, the previous count is kept.
                if (resultBean.totalPage != null) totalPage = Integer.parseInt(resultBean.totalPage);
                // Clearing only after a successful page-1 reply keeps the old rows visible while a
                // refresh is in flight.
                if (page == 1) listBeans.clear();
                if (resultBean.dataList != null) listBeans.addAll(resultBean.dataList);
                recyclerView.getAdapter().notifyDataSetChanged();
                // The two views swap: the empty view shows when no rows remain, otherwise the list
                // shows.
                llNoData.setVisibility(listBeans.isEmpty() ? View.VISIBLE : View.GONE);
                recyclerView.setVisibility(listBeans.isEmpty() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                if (page > 1) page--;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }
}
