/*
 * Shows one paged list of a shop's orders, filtered by a state read from the fragment arguments
 * and by an optional date range, and lets the seller act on each row. initView wires the adapter,
 * row taps and pull-to-refresh/load-more to getList, which posts the filters with the current page
 * and merges the reply into listBeans. Row buttons are dispatched by their visible label in
 * onItemDo to call, ship, logistics, delete and refund-answer actions. The delete and refund calls
 * post a DoShopOrderEvent, which this fragment also receives and answers by reloading from page
 * one. The EventBus registration made in initView is undone in onDestroy.
 */
package com.dorrivik.bdshshop.ui.fragment.shop.order;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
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
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.baselibrary.utils.TellUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.baselibrary.view.NormalDialog;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.dorrivik.bdshshop.bean.ResultBean;
import com.dorrivik.bdshshop.event.DoShopOrderEvent;
import com.dorrivik.bdshshop.event.OrderSelectTimeEvent;
import com.dorrivik.bdshshop.ui.fragment.order.WuLiuInfoFra;
import com.dorrivik.bdshshop.ui.fragment.shop.adapter.ShopOrderAdapter;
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

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 订单列表
 */
public class ShopOrderListFra extends CachableFrg implements EasyPermissions.PermissionCallbacks {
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
    ShopOrderAdapter adapter;
    /**
     * The adapter is built on this exact list, so it must be changed in place and followed by
     * notifyDataSetChanged, never replaced by a new list.
     */
    List<DataListBean> listBeans = new ArrayList<>();

    /**
     * 1-based number of the page last requested; totalPage comes from the server reply and caps
     * load-more.
     */
    private int page = 1;
    private int totalPage = 1;
    /**
     * Order-state filter from the "state" argument, sent unchanged with every list request.
     */
    private String state;

    @Override
    protected int rootLayout() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);

        // Arguments must be set before this runs, or getArguments() returns null and this line
        // throws.
        state = getArguments().getString("state");

        adapter = new ShopOrderAdapter(listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {//订单详情
                Bundle bundle = new Bundle();
                // Opens the detail screen for the tapped row, keyed by the row's id.
                bundle.putString("id", listBeans.get(position).id);
                ActivitySwitcher.startFragment(getActivity(), ShopOrderDetailFra.class, bundle);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked child is cast to TextView and its label selects the action, so any
                // child view reporting clicks here must be a TextView; a label matching no case in
                // onItemDo does nothing.
                String text = ((TextView) view).getText().toString();
                onItemDo(text, position);

            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: totalPage 3 and page 3 sends no request and the footer shows that no
                // more data exists.
                if (page >= totalPage) {
                    refreshlayout.setNoMoreData(true);
                    return;
                }
                // The page is advanced before the request; the failure and error callbacks step it
                // back.
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Going back to page 1 makes the success path clear the old rows;
                // setNoMoreData(false) re-enables load-more that an earlier end-of-list may have
                // disabled.
                page = 1;
                getList();
                refreshlayout.setNoMoreData(false);
            }
        });

        recyclerView.setAdapter(adapter);
        getList();
    }

    /**
     * Dates are sent only when non-empty, so a missing range means no date filter; pageNo is sent
     * as a string.
     */
    private void getList() {//获取列表
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", userId);
        if (StringUtil.isNoEmpty(beginAdtime)) {
            map.put("beginDate", beginAdtime);
        }
        if (StringUtil.isNoEmpty(endAdtime)) {
            map.put("endDate", endAdtime);
        }
        map.put("state", state);
        map.put("pageNo", page + "");

        mOkHttpHelper.post_json(getContext(), Url.shopOrderPage, map, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page again; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                // Both are finished because the same callback serves refresh and load-more.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // When the reply has no totalPage the previous value stays in force.
                if (resultBean.totalPage != null) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // On the first page old rows are dropped, so refreshes, events and date changes
                // replace the list instead of appending to it.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }

                adapter.notifyDataSetChanged();
                // Example: page 1 returning a null dataList leaves the list empty, so the no-data
                // view is shown in place of the list.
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
        });
    }

    /**
     * Deletes one order by id; on success it posts DoShopOrderEvent(2) for every subscriber,
     * including this fragment, and triggers the refresh animation.
     */
    private void orderdeleteshop(String orderid) {//删除订单
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("orderId", orderid);

        mOkHttpHelper.post_json(getContext(), Url.shopDeleteOrder, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                EventBus.getDefault().post(new DoShopOrderEvent(2));
                refreshLayout.autoRefresh();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * Actions are chosen by the button text, so a label changed in the adapter without changing
     * its case here silently disables that action.
     */
    private void onItemDo(String text, int position) {
        Bundle bundle = new Bundle();
        switch (text) {
            case "联系客户"://联系客户
                if (StringUtil.isNoEmpty(listBeans.get(position).memberPhone)) {
                    // The number is kept in a field because requiresPermission takes no arguments
                    // and may run again later, after the permission is granted.
                    this.phone = listBeans.get(position).memberPhone;
                    requiresPermission();

                } else {
                    ToastUtil.show("暂无电话信息");
                }
                break;
            case "发货"://发货
                // The whole row bean is passed to the shipping screen, so it must be Serializable.
                bundle.putSerializable("bean", listBeans.get(position));
                ActivitySwitcher.startFragment(getActivity(), SendGoodsFra.class, bundle);
                break;
            case "查看物流"://查看物流
                bundle.putString("kuaidiCode", listBeans.get(position).kuaidiCode);
                bundle.putString("kuaidiDanhao", listBeans.get(position).kuaidiDanhao);
                bundle.putString("kuaidiName", listBeans.get(position).kuaidiName);
                ActivitySwitcher.startFragment(getActivity(), WuLiuInfoFra.class, bundle);
                break;
            case "删除订单"://删除订单
                // Only the right button confirms; the left button just closes the dialog.
                new NormalDialog(mContext, "提示", "确定要删除此订单？", "确定", "取消", true).setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                    @Override
                    public void OnLeftClick() {

                    }

                    @Override
                    public void OnRightClick() {
                        orderdeleteshop(listBeans.get(position).id);
                    }
                }).show();
                break;
            case "拒绝"://拒绝
                new NormalDialog(mContext, "提示", "确定要拒绝此退款申请？", "确定", "取消", true).setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                    @Override
                    public void OnLeftClick() {

                    }

                    @Override
                    public void OnRightClick() {
                        // "1" means refuse here and "0" means agree; orderbackauth maps these
                        // codes to the two endpoints.
                        orderbackauth(listBeans.get(position).ordernum, "1");
                    }
                }).show();
                break;
            case "同意"://同意
                new NormalDialog(mContext, "提示", "确定要同意此退款申请？", "确定", "取消", true).setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                    @Override
                    public void OnLeftClick() {

                    }

                    @Override
                    public void OnRightClick() {
                        orderbackauth(listBeans.get(position).ordernum, "0");
                    }
                }).show();
                break;
            case "确认收货"://确认收货
                new NormalDialog(mContext, "提示", "确定已经收到退款商品了吗？", "确定", "取消", true).setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                    @Override
                    public void OnLeftClick() {

                    }

                    @Override
                    public void OnRightClick() {
                        // Refund answers use the row's ordernum, while delete and detail use its
                        // id.
                        orderbackauthreceiving(listBeans.get(position).ordernum);
                    }
                }).show();
                break;
        }
    }

    private void orderbackauth(String ordernum, String authstate) {
        // Only "0" selects the agree endpoint; any other value selects refuse.
        refundDo("0".equals(authstate) ? Url.shopAgreeRefundOrder : Url.shopRefusedRefundOrder, ordernum);
    }

    private void orderbackauthreceiving(String ordernum) {
        refundDo(Url.shopConfirmRefundOrder, ordernum);
    }

    /**
     * Answers the order's after-sales request (its id is the row's ordernum) at the address given, as
     * ShopShOrderListFra does.
     */
    private void refundDo(String url, String soId) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("soId", soId);
        mOkHttpHelper.post_json(getContext(), url, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Code 7 is posted on success, which makes this fragment and any other subscriber
                // reload their lists.
                EventBus.getDefault().post(new DoShopOrderEvent(7));
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }


    /**
     * EasyPermissions calls this method again once request code 1004 is granted, so the call then
     * goes through with the stored phone.
     */
    @AfterPermissionGranted(1004)
    private void requiresPermission() {//检测权限
        String[] perms = {Manifest.permission.CALL_PHONE};
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            TellUtil.tell(mContext, phone);
        } else {
            EasyPermissions.requestPermissions(this, "使用此功能电话权限，是否请求权限？",
                    1004, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handing the result to EasyPermissions is what triggers onPermissionsDenied and the
        // re-run of the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private String phone;

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The settings dialog appears only after a permanent denial; an ordinary denial just
        // leaves the call undone.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new NormalDialog(mContext, "提示", "权限未开启，请在系统设置应用管理中开启电话", "去开启", "取消", true)
                    .setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                        @Override
                        public void OnLeftClick() {

                        }

                        @Override
                        public void OnRightClick() {
                            Intent intent = new Intent();
                            // NEW_TASK lets the settings screen start from the context held by the
                            // fragment.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            if (Build.VERSION.SDK_INT >= 9) {
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
                            } else if (Build.VERSION.SDK_INT <= 8) {
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setClassName("com.android.settings",
                                        "com.android.setting.InstalledAppDetails");
                                intent.putExtra("com.android.settings.ApplicationPkgName",
                                        mContext.getPackageName());
                            }
                            mContext.startActivity(intent);
                        }
                    }).show();
        }
    }

    /**
     * Date range from OrderSelectTimeEvent; null until the first event, so the first load carries
     * no date filter.
     */
    private String beginAdtime;
    private String endAdtime;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressEvent(DoShopOrderEvent event) {
        page = 1;
        getList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressEvent(OrderSelectTimeEvent eventbus) {
        // A new range always restarts at page 1; empty values remove that bound from the request.
        beginAdtime = eventbus.getBeginAdtime();
        endAdtime = eventbus.getEndAdtime();
        page = 1;
        getList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registration in initView; without it the bus would keep
        // delivering events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

}
