/*
 * Displays one paged list of points orders and keeps it in step with order actions through
 * EventBus. initView registers for events, reads the state filter, wires the adapter and the
 * refresh and load-more gestures, then makes the first request. getList posts shopId, type and
 * pageNo and merges the reply into the list. Confirming completion posts a DoOrderEvent. Every
 * registered instance, including the other tabs, reloads from page 1 when it receives that event.
 * The registration in initView is matched by the unregister in onDestroy.
 */
package com.dorrivik.bdshshop.ui.fragment.order;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.CachableFrg;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.view.NormalDialog;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.dorrivik.bdshshop.bean.ResultBean;
import com.dorrivik.bdshshop.event.DoOrderEvent;
import com.dorrivik.bdshshop.ui.fragment.order.adpter.JfOrderAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One tab of the shop's points orders, filtered by the "state" argument ("" all, "1" to receive, "2" done). A row
 * opens JfOrderDetailFra; its "确认完成" button completes the order.
 */
public class JfOrderListFra extends CachableFrg {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Bound to listBeans, so changes to the list reach the screen only through
     * notifyDataSetChanged.
     */
    JfOrderAdapter adapter;
    List<DataListBean> listBeans = new ArrayList<>();
    /**
     * Sent as the request's type filter; it is null if the argument is absent.
     */
    private String state;
    private int page = 1;
    /**
     * The last page count reported by the server; load-more stops once page reaches it.
     */
    private int totalPage = 1;

    @Override
    protected int rootLayout() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy, so the fragment stops receiving DoOrderEvent
        // once it is destroyed.
        EventBus.getDefault().register(this);
        state = getArguments().getString("state");
        adapter = new JfOrderAdapter(listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The detail screen reads the order id under the key id.
                bundle.putString("id", listBeans.get(position).id);
                ActivitySwitcher.startFragment(getActivity(), JfOrderDetailFra.class, bundle);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only OnRightClick acts, completing the tapped order; OnLeftClick does nothing.
                new NormalDialog(mContext, "提示", "确定商品已送达吗？", "确定", "取消", true).setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                    @Override
                    public void OnLeftClick() {

                    }

                    @Override
                    public void OnRightClick() {
                        querenwancheng(listBeans.get(position).id);
                    }
                }).show();
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: after a reply with totalPage 2, the first load-more fetches page 2. The
                // next one only shows the no-more footer.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getList();
                // Reset after the page-1 request starts, so load-more is allowed again once the
                // list reloads.
                refreshLayout.setNoMoreData(false);
            }
        });
        getList();
    }

    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", userId);
        map.put("type", state);
        map.put("pageNo", page + "");
        mOkHttpHelper.post_json(getContext(), Url.dianshangJifenOrderPage, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                // If the reply omits totalPage, the previous count is kept.
                if (bean.totalPage != null) {
                    totalPage = Integer.parseInt(bean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 replaces the rows; later pages append to them.
                if (page == 1) {
                    listBeans.clear();
                }
                if (bean.dataList != null) {
                    listBeans.addAll(bean.dataList);
                }
                adapter.notifyDataSetChanged();
                // The empty view and the list swap visibility depending on whether any rows
                // remain.
                llNoData.setVisibility(listBeans.size() == 0 ? View.VISIBLE : View.GONE);
                recyclerView.setVisibility(listBeans.size() == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Transport failures share the error path, so page rolls back and both indicators
                // stop either way.
                onError(null, 0, e);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Rolls back the load-more increment so the same page is retried; page 1 stays as
                // it is.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 确认完成
     */
    private void querenwancheng(String orderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", userId);
        map.put("orderId", orderId);
        mOkHttpHelper.post_json(getContext(), Url.dianshangJifenOrderQuerenwancheng, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                // Posts an event instead of reloading directly, so every subscribed list, this one
                // included, refreshes. This class never reads the event's code.
                EventBus.getDefault().post(new DoOrderEvent(11));
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderEvent(DoOrderEvent event) {
        // Any DoOrderEvent, whatever its code, reloads this list from page 1.
        page = 1;
        getList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in initView; without it, a destroyed fragment would stay
        // subscribed.
        EventBus.getDefault().unregister(this);
    }
}
