/*
 * Shows one status tab of paged orders for the current shop and runs the per-order actions chosen
 * from buttons on each row. initView() wires the adapter, the click handlers and the
 * refresh/load-more listener, then loads page 1. getList() posts shopId, the "state" argument and
 * pageNo, and appends the results to listBeans. Each action method posts its own request. On
 * success it broadcasts a DoOrderEvent and reloads page 1. onItemDo() maps the tapped button's
 * text to one of those actions, in some cases behind a confirmation or input dialog. page and
 * totalPage are shared by the listener, getList() and its callbacks.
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

public class WmOrderListFra extends CachableFrg {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;

    OrderAdapter adapter;
    /**
     * The adapter is built on this same list object, so any change to it must be followed by
     * notifyDataSetChanged() to reach the screen.
     */
    List<DataListBean> listBeans = new ArrayList<>();
    /**
     * Taken from the "state" argument and sent to the server as "type" to pick which orders this
     * tab lists.
     */
    private String state;
    /**
     * page is the 1-based page last requested. totalPage is the count the server reported, and it
     * starts at 1 so load-more stops until the first response arrives.
     */
    private int page = 1;
    private int totalPage = 1;


    @Override
    protected int rootLayout() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy(), so orderEvent() receives DoOrderEvent
        // while the fragment exists.
        EventBus.getDefault().register(this);
        // The fragment must be created with arguments, or getArguments() returns null and this
        // line throws.
        state = getArguments().getString("state");
        adapter = new OrderAdapter(listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Opens the detail screen with the tapped order's id under the key "id".
                bundle.putString("id", listBeans.get(position).id);
                ActivitySwitcher.startFragment(getActivity(), WmOrderDetailFra.class, bundle);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast assumes every clickable child view in a row is a TextView. Its visible
                // text picks the action in onItemDo().
                TextView tv = (TextView) view;
                onItemDo(tv.getText().toString(), position);
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with totalPage 3, two load-mores request pages 2 and 3. A third
                // load-more only shows the no-more-data state.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    page++;
                    getList();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts from page 1 and clears the no-more-data flag that earlier
                // load-mores may have set.
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);
            }
        });

        recyclerView.setAdapter(adapter);
        // First load of page 1 when the view is created.
        getList();
    }

    private void getList() {
        Map<String, Object> map = new HashMap<>();
        // userId, mOkHttpHelper and mContext are not declared here and come from CachableFrg.
        map.put("shopId", userId);
        map.put("type", state);
        // pageNo is sent as a string.
        map.put("pageNo", page + "");
        mOkHttpHelper.post_json(getContext(), Url.waimaiOrderPage, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // totalPage keeps its previous value if the response omits it. Integer.parseInt
                // throws on text that is not a number.
                if (resultBean.totalPage != null)
                    totalPage = Integer.parseInt(resultBean.totalPage);

                // Both finish calls are made whichever gesture started the request, so the refresh
                // and load-more indicators never stay spinning.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 replaces the list. Any later page is appended to it.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                adapter.notifyDataSetChanged();
                // The empty placeholder is shown only when no rows remain at all, so an empty
                // later page still leaves the loaded rows visible.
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
                // A transport failure is handled like a server error.
                onError(null, 0, e);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Rolls back the increment made by load-more, so the next load-more asks for the
                // same page again. Example: page 2 fails, so page returns to 1 and the next
                // attempt requests 2.
                if (page > 1) {
                    page--;
                }
            }
        });
    }


    /**
     * 同意退款
     *
     * @param id
     */
    private void dianshangOrderTuikuanTongyi(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", userId);
        map.put("orderId", id);
        mOkHttpHelper.post_json(getContext(), Url.waimaiOrderTuikuanTongyi, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Every registered DoOrderEvent subscriber runs orderEvent(), including this
                // instance, which reloads page 1 again on top of the getList() call below.
                EventBus.getDefault().post(new DoOrderEvent(9));
                // Reset to page 1 so the reload replaces the list and shows the order's new state.
                page = 1;
                getList();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 拒绝退款
     *
     * @param id
     * @param reason
     */
    private void dianshangOrderTuikuanJujue(String id, String reason) {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", userId);
        map.put("orderId", id);
        map.put("reason", reason);
        mOkHttpHelper.post_json(getContext(), Url.waimaiOrderTuikuanJujue, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Same pattern as the other actions: broadcast with code 10, then reload page 1.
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
     *
     * @param id
     */
    private void waimaiOrderJiedan(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", userId);
        map.put("orderId", id);
        // Uses mContext here where the other actions pass getContext().
        mOkHttpHelper.post_json(mContext, Url.waimaiOrderJiedan, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Each action posts its own event code: 9, 10, 12, 13 and 14 across the five
                // actions.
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
     *
     * @param id
     */
    private void waimaiOrderJudan(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", userId);
        map.put("orderId", id);
        mOkHttpHelper.post_json(getContext(), Url.waimaiOrderJudan, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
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
     * 取餐完成
     * @param id
     */
    private void waimaiOrderQucanwancheng(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", userId);
        map.put("orderId", id);
        mOkHttpHelper.post_json(mContext, Url.waimaiOrderQucanwancheng, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Posts code 14, then reloads from page 1.
                EventBus.getDefault().post(new DoOrderEvent(14));
                page = 1;
                getList();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * content is the text of the tapped button and position is its row index in listBeans.
     */
    private void onItemDo(String content, int position) {
        Bundle bundle = new Bundle();
        // Text that matches none of the five labels leaves type at -1, and the second switch then
        // does nothing.
        int type = -1;
        switch (content) {
            case "接单":
                type = 0;
                break;
            case "拒单":
                type = 1;
                break;
            case "取餐完成":
                type = 2;
                break;
            case "拒绝":
                type = 3;
                break;
            case "同意":
                type = 4;
                break;
        }
        // Two actions run at once. Two others wait for the right-hand button of a NormalDialog.
        // The last one waits for text from an InputDialog.
        switch (type) {
            case 0:
                //接单
                waimaiOrderJiedan(listBeans.get(position).id);
                break;
            case 1:
                //拒单
                new NormalDialog(mContext, "提示", "确定拒绝该订单吗？", "确定", "取消", true)
                        .setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                            @Override
                            public void OnRightClick() {
                                // position is captured now and read from listBeans only when the
                                // dialog is confirmed.
                                waimaiOrderJudan(listBeans.get(position).id);
                            }

                            @Override
                            public void OnLeftClick() {

                            }
                        }).show();
                break;
            case 2:
                //取餐完成
                waimaiOrderQucanwancheng(listBeans.get(position).id);
                break;
            case 3:
                //拒绝
                new InputDialog(mContext, "拒绝原因", new InputDialog.OnClick() {
                    @Override
                    public void onConfirmClickListener(String str) {
                        // The text entered in the dialog is sent as the "reason" field.
                        dianshangOrderTuikuanJujue(listBeans.get(position).id, str);
                    }
                }).show();
                break;
            case 4:
                //同意
                new NormalDialog(mContext, "提示", "确定同意退款申请吗？", "确定", "取消", true)
                        .setOnButtonClickListener(new NormalDialog.OnButtonClick() {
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
        // Any DoOrderEvent, whatever its code, reloads this tab from page 1.
        page = 1;
        getList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView().
        EventBus.getDefault().unregister(this);
    }

}
