/*
 * Pages the user's after-sales orders into one list, with pull-to-refresh and load-more. page,
 * totalPage and listBeans are shared between the refresh listener, the row-button handler and the
 * request callback. getList sends the current page, and onSuccess either replaces the rows (page
 * 1) or appends to them. The fragment registers with EventBus in onCreateView and unregisters in
 * onDestroy. A DoOrderEvent in between reloads from page 1.
 */
package com.dorrivik.bdshshop.ui.fragment.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.adapter.OrderShAdapter;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.dorrivik.bdshshop.bean.ResultBean;
import com.dorrivik.bdshshop.event.DoOrderEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 退款/售后: the after-sales requests of the shop's purchase orders. Once the platform agrees, the
 * goods are sent back (SendGoodsFra) and their shipment can be tracked (WuLiuInfoFra).
 */
public class TkshOrderFra extends TitleFragment {
    /**
     * The adapter is built on this same list, so rows are changed in place and then announced with
     * notifyDataSetChanged.
     */
    private final List<DataListBean> listBeans = new ArrayList<>();
    private OrderShAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * Pages count from 1. totalPage is taken from the latest successful response.
     */
    private int page = 1;
    private int totalPage = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_recyclerview, container, false);
        EventBus.getDefault().register(this);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        adapter = new OrderShAdapter(listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // The action depends on the clicked child's text, compared with string resources, so that
        // child must be a TextView. Any label other than the two checked does nothing.
        adapter.setOnItemChildClickListener((a, view, position) -> {
            String label = ((TextView) view).getText().toString();
            DataListBean item = listBeans.get(position);
            Bundle bundle = new Bundle();
            if (label.equals(getString(R.string.jssp))) {
                // The row's id is passed under the key "ordernum".
                bundle.putString("ordernum", item.id);
                ActivitySwitcher.startFragment(act, SendGoodsFra.class, bundle);
            } else if (label.equals(getString(R.string.ckwl))) {
                bundle.putString("kuaidiCode", item.kuaidiCode);
                bundle.putString("kuaidiDanhao", item.kuaidiDanhao);
                bundle.putString("kuaidiName", item.kuaidiName);
                ActivitySwitcher.startFragment(act, WuLiuInfoFra.class, bundle);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With totalPage 3, load-more on page 2 asks for page 3, while load-more on page 3
                // only marks the list as finished.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    page++;
                    getList();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Setting page to 1 makes onSuccess clear the old rows before adding the new ones.
                page = 1;
                getList();
                // Re-enables load-more, which an earlier setNoMoreData(true) may have turned off.
                refreshLayout.setNoMoreData(false);
            }
        });
        getList();
        return rootView;
    }

    private void getList() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("pageNo", page + "");
        mOkHttpHelper.post_json(mContext, Url.shouhouOrderPage, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // totalPage must come back as a decimal integer string for parseInt.
                totalPage = Integer.parseInt(resultBean.totalPage);
                // Page 1, whether first load or refresh, replaces the list. Later pages are
                // appended.
                if (page == 1) {
                    listBeans.clear();
                }
                listBeans.addAll(resultBean.dataList);
                adapter.notifyDataSetChanged();
                // The empty view shows only when no rows are held at all.
                rootView.findViewById(R.id.llNoData).setVisibility(listBeans.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // A transport failure takes the same rollback path as a server error, with no
                // response.
                onError(null, 0, e);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Undoes onLoadMore's increment so the next load-more asks for the same page
                // again; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Runs on the main thread because autoRefresh touches views. The refresh resets page to 1
     * through onRefresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderEvent(DoOrderEvent event) {
        refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public String getTitleName() {
        return "退款/售后";
    }
}
