/*
 * Lists the shop's coupons page by page. onCreateView wires a CouponUserAdapter over listBeans,
 * the optional pick-on-tap, and pull-to-refresh with load-more, then fetches page 1. getList sends
 * the current page and, on success, replaces or extends listBeans and records totalPage. Load-more
 * and refresh only adjust page before calling it.
 */
package com.dorrivik.bdshshop.ui.fragment.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.adapter.CouponUserAdapter;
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
 * 我的优惠券: the shop's unused coupons. With "isSelect" a tap hands the coupon back to the caller
 * (result code 3, extra "data") and closes.
 */
public class CouponListFra extends TitleFragment {
    /**
     * One list object is shared with the adapter, so the view is updated by mutating this list and
     * calling notifyDataSetChanged.
     */
    private final List<DataListBean> listBeans = new ArrayList<>();
    private CouponUserAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * page is the page last requested and totalPage the count from the latest answer. Both start
     * at 1, so load-more does nothing until the first reply arrives.
     */
    private int page = 1;
    private int totalPage = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_recyclerview, container, false);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        adapter = new CouponUserAdapter(listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        if (getArguments().getBoolean("isSelect")) {
            adapter.setOnItemClickListener((a, view, position) -> {
                Intent intent = new Intent();
                // position indexes listBeans directly, which matches the adapter because they are
                // the same list.
                intent.putExtra("data", listBeans.get(position));
                act.setResult(3, intent);
                act.finishSelf();
            });
        }
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With page 3 of 3 loaded, a further pull only marks no more data. With page 2 of
                // 3, page becomes 3 and that page is fetched.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    page++;
                    getList();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getList();
                // The no-more-data flag is reset so load-more works again after a refresh.
                refreshLayout.setNoMoreData(false);
            }
        });
        getList();
        return rootView;
    }

    private void getList() {
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", userId);
        // The page number is sent as a string.
        params.put("pageNo", page + "");
        mOkHttpHelper.post_json(mContext, Url.myCouponsPage, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // totalPage is parsed from a string in each reply, so a later reply can raise or
                // lower the limit.
                totalPage = Integer.parseInt(resultBean.totalPage);
                // Page 1 replaces the list; later pages append to it.
                if (page == 1) {
                    listBeans.clear();
                }
                listBeans.addAll(resultBean.dataList);
                adapter.notifyDataSetChanged();
                rootView.findViewById(R.id.llNoData).setVisibility(listBeans.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // A transport failure goes through the same rollback as a server error.
                onError(null, 0, e);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Rolling page back means the next load-more asks again for the page that failed.
                // For example, a failed page 3 leaves page at 2.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public String getTitleName() {
        return "我的优惠券";
    }
}
