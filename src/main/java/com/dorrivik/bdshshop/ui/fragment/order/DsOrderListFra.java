/*
 * Shows one paged list of orders filtered by the "state" argument and lets the user act on an
 * order through buttons in its row. initView wires the adapter, row taps (which open
 * DsOrderDetailFra) and pull-to-refresh and load-more, then getList fetches page 1. Each later
 * fetch appends to listBeans, or replaces it when the page is 1. Row buttons go through onItemDo,
 * which maps the button text to one of five server requests, some behind a confirm or reason
 * dialog. A successful request posts a DoOrderEvent and reloads page 1; every registered instance
 * subscribes to that event, so registration must be undone in onDestroy.
 */
package com.dorrivik.bdshshop.ui.fragment.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.dorrivik.bdshshop.ui.dialog.InputDialog;
import com.dorrivik.bdshshop.ui.fragment.order.adpter.OrderAdapter;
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

public class DsOrderListFra extends CachableFrg {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Renders listBeans directly, so any change to that list must be followed by a notify call on
     * the adapter.
     */
    OrderAdapter adapter;
    /**
     * Backing list shared with the adapter; click positions index into it, and it is cleared only
     * when a page-1 response arrives.
     */
    List<DataListBean> listBeans = new ArrayList<>();
    /**
     * Filter sent to the server as "type"; it is read once from the arguments in initView.
     */
    private String state;
    /**
     * 1-based page number of the latest request; getList sends it as "pageNo".
     */
    private int page = 1;
    /**
     * Page count from the last response; it stays 1 until a response carries totalPage, so
     * load-more is refused before the first reply.
     */
    private int totalPage = 1;

    @Override
    protected int rootLayout() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void initView() {
        // Registered before any request so that orderEvent receives events posted by actions in
        // this list or in other registered lists.
        EventBus.getDefault().register(this);
        // The fragment must be created with an arguments Bundle; otherwise getArguments() returns
        // null and this line throws.
        state = getArguments().getString("state");
        adapter = new OrderAdapter(listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The order id goes to the detail screen under the key "id".
                bundle.putString("id", listBeans.get(position).id);
                ActivitySwitcher.startFragment(getActivity(), DsOrderDetailFra.class, bundle);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks are expected only from TextViews, because the visible label decides
                // the action; a view of another type would fail this cast.
                String text = ((TextView) view).getText().toString();
                onItemDo(text, position);

            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with totalPage 3 and page 3 the footer switches to no-more-data and
                // nothing is sent; with page 2 the page becomes 3 and its rows are appended.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at page 1 makes the success path clear listBeans before adding fresh
                // rows, and the no-more-data flag is reset so load-more works again.
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);


            }
        });
        recyclerView.setAdapter(adapter);
        getList();
    }

    private void getList() {
        Map<String, Object> map = new HashMap<>();
        // userId comes from the base fragment and identifies the shop in every request in this
        // class.
        map.put("shopId", userId);
        map.put("type",state);
        map.put("pageNo", page + "");
        mOkHttpHelper.post_json(getContext(), Url.dianshangOrderPage, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                // When present, totalPage must be an integer string or parseInt throws; a missing
                // value keeps the previous count.
                if (bean.totalPage != null) {
                    totalPage = Integer.parseInt(bean.totalPage);
                }
                // Both indicators are finished whatever started the request, since one callback
                // serves the initial load, refresh and load-more.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 replaces the list; any later page is appended after the rows already
                // shown.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (bean.dataList != null) {
                    listBeans.addAll(bean.dataList);
                }
                adapter.notifyDataSetChanged();
                // The empty view appears only when nothing is loaded at all, not when a later page
                // returns no rows.
                if (listBeans.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Transport failures reuse onError so the indicators and the page counter are
                // reset in one place.
                onError(null, 0, e);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // The indicators are reset and a failed load-more page is stepped back; listBeans
                // is left unchanged.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Example: load-more moves page from 2 to 3 and the request fails; page returns to
                // 2, so the next load-more asks for page 3 again.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    /**
     * 同意退款
     */
    private void dianshangOrderTuikuanTongyi(String orderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", userId);
        map.put("orderId", orderId);
        mOkHttpHelper.post_json(getContext(), Url.dianshangOrderTuikuanTongyi, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                // The posted event also reaches this fragment's own orderEvent, so page 1 is
                // fetched through that path as well as by the direct call below.
                EventBus.getDefault().post(new DoOrderEvent(9));
                // Reloading from page 1 replaces the whole list with the server's current data.
                page = 1;
                getList();
            }

            // On failure nothing is posted or reloaded, so the list stays as it was.
            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });

    }

    /**
     * 拒绝退款
     */
    private void dianshangOrderTuikuanJujue(String orderId, String reason) {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", userId);
        map.put("orderId", orderId);
        map.put("reason", reason);
        mOkHttpHelper.post_json(getContext(), Url.dianshangOrderTuikuanJujue, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                EventBus.getDefault().post(new DoOrderEvent(10));
                page = 1;
                getList();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });

    }

    /**
     * 接单
     */
    private void dianshangOrderJiedan(String orderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", userId);
        map.put("orderId", orderId);
        mOkHttpHelper.post_json(mContext, Url.dianshangOrderJiedan, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                EventBus.getDefault().post(new DoOrderEvent(13));
                page = 1;
                getList();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });

    }

    /**
     * 拒单
     */
    private void dianshangOrderJudan(String orderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", userId);
        map.put("orderId", orderId);
        mOkHttpHelper.post_json(getContext(), Url.dianshangOrderJudan, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                EventBus.getDefault().post(new DoOrderEvent(12));
                page = 1;
                getList();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }


    /**
     * 确认送达
     */
    private void dianshangOrderQuerensongda(String orderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", userId);
        map.put("orderId", orderId);
        mOkHttpHelper.post_json(mContext, Url.dianshangOrderQuerensongda, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                EventBus.getDefault().post(new DoOrderEvent(11));
                page = 1;
                getList();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });

    }

    private void onItemDo(String text, int position) {
        Bundle bundle = new Bundle();
        // -1 marks a label that matches none of the cases; the second switch then does nothing.
        int type = -1;
        // Labels are matched exactly, so changing the text the adapter puts on a button means
        // changing the matching case here too.
        switch (text) {
            case "接单":
                type = 0;
                break;
            case "拒单":
                type = 1;
                break;
            case "确认送达":
                type = 2;
                break;
            case "拒绝":
                type = 3;
                break;
            case "同意":
                type = 4;
                break;
        }
        switch (type) {
            case 0:
                // This action and the one for "确认送达" are sent at once, with no confirmation.
                dianshangOrderJiedan(listBeans.get(position).id);
                break;
            case 1:
                // The "拒单" action asks for confirmation first; only the right-hand button sends
                // the request.
                NormalDialog rejectDialog = new NormalDialog(mContext, "提示", "确定拒绝该订单吗？", "确定", "取消", true);
                rejectDialog.setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                    @Override
                    public void OnRightClick() {
                        // position is used when the button is pressed, so it indexes listBeans as
                        // the list stands at that moment.
                        dianshangOrderJudan(listBeans.get(position).id);
                    }

                    @Override
                    public void OnLeftClick() {

                    }
                }).show();
                break;
            case 2:
                dianshangOrderQuerensongda(listBeans.get(position).id);
                break;
            case 3:
                // The text entered in the dialog is passed on as the "reason" parameter of the
                // request.
                InputDialog dialog = new InputDialog(mContext, "拒绝原因", new InputDialog.OnClick() {
                    @Override
                    public void onConfirmClickListener(String reason) {
                        dianshangOrderTuikuanJujue(listBeans.get(position).id, reason);
                    }
                });
                dialog.show();
                break;
            case 4:
                // The "同意" action is confirmed first as well; the left button sends nothing.
                NormalDialog dialog1 = new NormalDialog(mContext, "提示", "确定同意退款申请吗？", "确定", "取消", true);
                dialog1.setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                    @Override
                    public void OnRightClick() {
                        dianshangOrderTuikuanTongyi(listBeans.get(position).id);
                    }

                    @Override
                    public void OnLeftClick() {

                    }
                }).show();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderEvent(DoOrderEvent event) {
        page = 1;
        getList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this the bus would keep a reference to the destroyed fragment and keep calling
        // orderEvent.
        EventBus.getDefault().unregister(this);
    }
}
