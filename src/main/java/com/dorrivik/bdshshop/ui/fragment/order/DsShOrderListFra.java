/*
 * Shows a paged list of orders of one type for the shop, loaded from
 * Url.dianshangTuikuanOrderPage, and lets the user agree to or reject a refund request from a
 * row's button. initView reads the "state" argument, wires the adapter to listBeans and starts the
 * first load. Pull-to-refresh resets page to 1 and load-more advances it; both call getList, which
 * replaces listBeans on page 1 and appends on later pages. Agreeing or rejecting posts a
 * DoOrderEvent and reloads page 1. Any DoOrderEvent received also reloads page 1, and the EventBus
 * registration made in initView is removed in onDestroy.
 */
package com.dorrivik.bdshshop.ui.fragment.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.CachableFrg;
import com.dorrivik.baselibrary.http.BaseCallback;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.view.NormalDialog;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.dorrivik.bdshshop.bean.ResultBean;
import com.dorrivik.bdshshop.event.DoOrderEvent;
import com.dorrivik.bdshshop.ui.dialog.InputDialog;
import com.dorrivik.bdshshop.ui.fragment.order.adpter.DsShOrderAdapter;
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
 *
 * 订单列表
 */
public class DsShOrderListFra extends CachableFrg {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    /**
     * Container for the empty-state image and text; getList shows it in place of recyclerView when
     * listBeans is empty after a response.
     */
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Built over listBeans, so every change to that list must be followed by a
     * notifyDataSetChanged call on this adapter.
     */
    DsShOrderAdapter adapter;

    /**
     * The list the adapter displays; getList clears it for page 1 and appends for later pages, and
     * click handlers index it by adapter position.
     */
    List<DataListBean> listBeans = new ArrayList<>();
    /**
     * Sent as "type" with each list request, so one fragment instance shows one order category.
     */
    private String state;

    //下拉刷新和加载更多控制
    private int page = 1;
    /**
     * Updated from each successful response; load-more stops once page reaches it, so with the
     * initial 1 no second page is requested before the first response arrives.
     */
    private int totalPage = 1;

    @Override
    protected int rootLayout() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void initView() {
        // Registers orderEvent so a DoOrderEvent posted anywhere reloads this list; paired with
        // the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // The fragment must be started with an arguments bundle holding "state".
        state = getArguments().getString("state");
        adapter = new DsShOrderAdapter(listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        //订单详情
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens ShOrderDetailFra for the tapped order with type 0.
                Bundle bundle = new Bundle();
                bundle.putString("orderId", listBeans.get(position).id);
                bundle.putInt("type", 0);
                ActivitySwitcher.startFragment(getActivity(), ShOrderDetailFra.class, bundle);
            }
        });
        //订单中的操作按钮
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every child view the adapter reports here is cast to TextView, and its label
                // text decides which action onItemDo runs.
                TextView tv = (TextView) view;
                onItemDo(tv.getText().toString(), position);
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with totalPage 3 and page 3, no request is made and the footer switches
                // to its no-more-data state.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                // The page is advanced before the request; the failure and error callbacks step it
                // back so the same page is retried next time.
                page++;
                getList();

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getList();
                // Re-enables load-more after an earlier load reached the last page.
                refreshLayout.setNoMoreData(false);
            }
        });

        recyclerView.setAdapter(adapter);
        // First load, with page still 1.
        getList();
    }

    /**
     * 获取订单列表
     */
    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", userId);
        map.put("type", state);
        // The page number is sent as a string.
        map.put("pageNo", page + "");
        mOkHttpHelper.post_json(getContext(), Url.dianshangTuikuanOrderPage, map, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Example: a failed request for page 3 sets page back to 2, so the next load-more
                // asks for page 3 again; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                // The same callback serves both refresh and load-more, so both indicators are
                // finished.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // A missing totalPage keeps the previous value.
                if (resultBean.totalPage != null) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 means a fresh load, so earlier rows are dropped before the new ones are
                // added.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                adapter.notifyDataSetChanged();
                // Toggles between the list and the empty-state views based on the combined row
                // count.
                if (listBeans.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    //同意
    private void dianshangOrderTuikuanTongyi(String orderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", userId);
        map.put("orderId", orderId);
        mOkHttpHelper.post_json(getContext(), Url.dianshangOrderTuikuanTongyi, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Tells other subscribers an order changed, then reloads page 1 so the handled
                // request shows its new state.
                EventBus.getDefault().post(new DoOrderEvent(9));
                page = 1;
                getList();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    //拒绝
    private void dianshangOrderTuikuanJujue(String orderId,String reason) {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", userId);
        map.put("orderId", orderId);
        map.put("reason", reason);
        mOkHttpHelper.post_json(getContext(), Url.dianshangOrderTuikuanJujue, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Same follow-up as after agreeing, with a different event code.
                EventBus.getDefault().post(new DoOrderEvent(10));
                page = 1;
                getList();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * Runs the action named by the tapped button's label; labels other than the two cases do
     * nothing.
     */
    private void onItemDo(String string, int position) {
        Bundle bundle = new Bundle();
        switch (string) {
            case "拒绝":
                // Asks for a rejection reason; confirming sends the typed text with the order id
                // at the tapped position.
                new InputDialog(mContext, "拒绝原因", new InputDialog.OnClick() {
                    @Override
                    public void onConfirmClickListener(String text) {
                        dianshangOrderTuikuanJujue(listBeans.get(position).id,text);
                    }
                }).show();
                break;
            case "同意":
                // Asks for confirmation; only the right button sends the agree request, the left
                // one just closes.
                new NormalDialog(mContext, "提示", "确定同意退款申请吗？", "确定", "取消", true).setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                    @Override
                    public void OnLeftClick() {

                    }

                    @Override
                    public void OnRightClick() {
                        dianshangOrderTuikuanTongyi(listBeans.get(position).id);
                    }
                }).show();
                break;
        }
    }

    /**
     * Runs on the main thread because getList ends by updating views; every DoOrderEvent, whatever
     * its code and including the ones this fragment posts, reloads page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderEvent(DoOrderEvent event) {
        page = 1;
        getList();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the subscription registered in initView so a destroyed fragment no longer
        // receives events.
        EventBus.getDefault().unregister(this);
    }
}
