/*
 * Loads a paged list of orders for the shop user, filtered by the "state" argument, and lets the
 * user open an order or act on it with the "同意" and "拒绝" buttons. initView wires the adapter, the
 * click handlers and the refresh layout, then makes the first getList call. getList and the two
 * action requests share the page, totalPage and listBeans fields, and page is reset to 1 whenever
 * the whole list must be rebuilt. Successful actions post a DoOrderEvent, and orderEvent reloads
 * page 1 on any such event, so the fragment stays registered with EventBus from initView until
 * onDestroy.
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
import com.dorrivik.baselibrary.http.BaseCallback;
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

/**
 * Description:外卖商户订单状态列表
 */
public class WmShOrderListFra extends CachableFrg {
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

    OrderAdapter adapter;
    /**
     * The adapter is built over this same list object, so getList changes it in place and then
     * calls notifyDataSetChanged; assigning a new list to the field would leave the adapter
     * showing the old one.
     */
    List<DataListBean> listBeans = new ArrayList<>();

    private String state;
    /**
     * page is the 1-based page last requested, and totalPage, taken from the server, caps
     * load-more; both start at 1, so load-more only marks no more data until a response reports
     * more pages.
     */
    private int page = 1;
    private int totalPage = 1;

    @Override
    protected int rootLayout() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);

        // The arguments must hold "state", and its value is sent as "type" in every list request.
        state = getArguments().getString("state");
        adapter = new OrderAdapter(listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // The detail screen gets the tapped order's id under the key "id".
            bundle.putString("id", listBeans.get(position).id);
            ActivitySwitcher.startFragment(getActivity(), WmOrderDetailFra.class, bundle);
        });

        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            // The tapped child is cast to TextView and its label picks the action in onItemDo, so
            // any clickable child view the adapter reports must be a TextView.
            String content = ((TextView) view).getText().toString();
            onItemDo(content, position);
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with totalPage 3, load-more at page 2 requests page 3, while load-more
                // at page 3 only marks the footer as having no more data.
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
                // Refresh always restarts at page 1 and clears the no-more-data mark, so load-more
                // works again on the rebuilt list.
                refreshLayout.setNoMoreData(false);
            }
        });
        recyclerView.setAdapter(adapter);
        getList();
    }

    /**
     * Posts shopId, type and pageNo for the current page; page 1 replaces the list, while later
     * pages append to it.
     */
    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", userId);
        map.put("type", state);
        map.put("pageNo", page + "");
        mOkHttpHelper.post_json(getContext(), Url.waimaiOrderPage, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page again; for example, a failed request for page 3 leaves page at 2. Both
                // finish calls stop whichever indicator is spinning.
                if (page > 1) page--;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // totalPage keeps its old value when the response leaves it out.
                if (resultBean.totalPage != null) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }

                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

                // Page 1 means a refresh or reload, so the old rows are dropped before the new
                // ones are added.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }

                adapter.notifyDataSetChanged();
                // The empty view replaces the list only when no rows are loaded at all, for
                // example when page 1 returns none.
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
                // Same page rollback as onFailure.
                if (page > 1) page--;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    /**
     * On success it posts DoOrderEvent(9), which reaches every registered subscriber including
     * this fragment's orderEvent, and reloads page 1 here as well.
     */
    private void dianshangOrderTuikuanTongyi(String orderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", userId);
        map.put("orderId", orderId);
        mOkHttpHelper.post_json(getContext(), Url.waimaiOrderTuikuanTongyi, map, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                EventBus.getDefault().post(new DoOrderEvent(9));
                page = 1;
                getList();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * Same flow as dianshangOrderTuikuanTongyi, but it also sends the entered reason and posts
     * DoOrderEvent(10).
     */
    private void dianshangOrderTuikuanJujue(String orderId, String reason) {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", userId);
        map.put("orderId", orderId);
        map.put("reason", reason);
        mOkHttpHelper.post_json(getContext(), Url.waimaiOrderTuikuanJujue, map, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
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
     * The label must match exactly; any label other than "拒绝" or "同意" does nothing. The order id
     * is read from listBeans when the dialog is confirmed, not when it opens, so position is used
     * against the list as it is at that moment.
     */
    private void onItemDo(String content, final int position) {
        Bundle bundle = new Bundle();
        switch (content) {
            case "拒绝":
                new InputDialog(mContext, "拒绝原因", reason -> dianshangOrderTuikuanJujue(listBeans.get(position).id, reason)).show();
                break;
            case "同意":
                // Only OnRightClick sends the request.
                new NormalDialog(mContext, "提示", "确定同意退款申请吗？", "确定", "取消", true).setOnButtonClickListener(new NormalDialog.OnButtonClick() {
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

    /**
     * Runs on the main thread because getList's callbacks update the views; any DoOrderEvent,
     * whatever its value, reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderEvent(DoOrderEvent event) {
        page = 1;
        getList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the register call in initView, so the destroyed fragment stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }

}
