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
import com.dorrivik.bdshshop.ui.dialog.InputDialog;
import com.dorrivik.bdshshop.ui.dialog.TkAgreeDialog;
import com.dorrivik.bdshshop.ui.fragment.order.WuLiuInfoFra;
import com.dorrivik.bdshshop.ui.fragment.shop.adapter.ShopShOrderAdapter;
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

public class ShopShOrderListFra extends CachableFrg implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvNoData)
    TextView tvNoData;

    ShopShOrderAdapter adapter;
    List<DataListBean> listBeans = new ArrayList<>();
    private String state;

    private int page = 1;
    private int totalPage = 1;
    private String phone;
    private String beginAdtime;
    private String endAdtime;

    @Override
    protected int rootLayout() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);

        state = getArguments().getString("state");

        adapter = new ShopShOrderAdapter(listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle=new Bundle();
                bundle.putString("ordernum",listBeans.get(position).id);
                ActivitySwitcher.startFragment(getActivity(), ShopShOrderDetailFra.class,bundle);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String s = ((TextView) view).getText().toString();
                onItemDo(s, position);


            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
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
                refreshLayout.setNoMoreData(false);
            }
        });

        recyclerView.setAdapter(adapter);
        getList();

    }

    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        if (StringUtil.isNoEmpty(beginAdtime)) {
            map.put("beginDate", beginAdtime);
        }
        if (StringUtil.isNoEmpty(endAdtime)) {
            map.put("endDate", endAdtime);
        }
        map.put("state", state);
        map.put("pageNo", page + "");
        mOkHttpHelper.post_json(getContext(), Url.shopShouhouOrderPage, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {


            }

            @Override
            public void onFailure(Request request, Exception e) {
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

            }

            @Override
            public void onSuccess(Response response, ResultBean result) {
                if (result.totalPage != null) {
                    totalPage = Integer.parseInt(result.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (result.dataList != null) {
                    listBeans.addAll(result.dataList);
                }
                adapter.notifyDataSetChanged();
                if (listBeans.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                }

            }

            @Override
            public void onResponse(Response response) {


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


    private void deleteOrder(String orderId) {

        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("orderId", orderId);

        mOkHttpHelper.post_json(getContext(), Url.shopDeleteOrder, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean result) {
                EventBus.getDefault().post(new DoShopOrderEvent(2));
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * 同意退款退货
     *
     * @param money
     * @param id
     */
    private void shopAgreeRefundOrder(String money, String id) {

        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("soId", id);
        map.put("money", money);

        mOkHttpHelper.post_json(getContext(), Url.shopAgreeRefundOrder, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean result) {
                EventBus.getDefault().post(new DoShopOrderEvent(7));
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * 店铺拒绝退款
     *
     * @param reason
     * @param id
     */
    private void shopRefusedRefundOrder(String reason, String id) {

        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("soId", id);
        map.put("jujueReason", reason);

        mOkHttpHelper.post_json(getContext(), Url.shopRefusedRefundOrder, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean result) {
                EventBus.getDefault().post(new DoShopOrderEvent(7));
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * 确认收回退货
     *
     * @param id
     */
    private void shopConfirmRefundOrder(String id) {

        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("soId", id);

        mOkHttpHelper.post_json(getContext(), Url.shopConfirmRefundOrder, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean result) {
                EventBus.getDefault().post(new DoShopOrderEvent(7));
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }


    private void onItemDo(String text, final int position) {
        Bundle bundle;
        int type = -1;
        switch (text) {
            case "联系客户":
                type = 0;
                break;
            case "拒绝":
                type = 1;
                break;
            case "确认收货":
                type = 2;
                break;
            case "同意":
                type = 3;
                break;
            case "查看物流":
                type = 4;
                break;
            case "删除订单":
                type = 5;
                break;
        }

        switch (type) {

            case 0:
                if (StringUtil.isNoEmpty(listBeans.get(position).memberPhone)) {
                    phone = listBeans.get(position).memberPhone;
                    requiresPermission();
                } else {
                    ToastUtil.show("暂无电话信息");
                }
                break;
            case 1:
                new InputDialog(mContext, "请输入拒绝原因", new InputDialog.OnClick() {

                    @Override
                    public void onConfirmClickListener(String s) {
                        shopRefusedRefundOrder(s, listBeans.get(position).id);
                    }
                }).show();
                break;
            case 2:
                new NormalDialog(mContext, "提示", "确定已经收到退款商品了吗？", "确定", "取消", true)
                        .setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                            @Override
                            public void OnRightClick() {
                                shopConfirmRefundOrder(listBeans.get(position).id);
                            }

                            @Override
                            public void OnLeftClick() {

                            }
                        }).show();
                break;
            case 3:
                new TkAgreeDialog(mContext, listBeans.get(position).orderPrice, new TkAgreeDialog.OnSubmitClick() {
                    @Override
                    public void onSubmitClickListener(String s) {
                        shopAgreeRefundOrder(s, listBeans.get(position).id);
                    }
                }).show();
                break;
            case 4:
                bundle = new Bundle();
                bundle.putString("kuaidiCode", listBeans.get(position).kuaidiCode);
                bundle.putString("kuaidiDanhao", listBeans.get(position).kuaidiDanhao);
                bundle.putString("kuaidiName", listBeans.get(position).kuaidiName);
                ActivitySwitcher.startFragment(mContext, WuLiuInfoFra.class, bundle);
                break;
            case 5:
                new NormalDialog(mContext, "提示", "确定要删除此订单？", "确定", "取消", true)
                        .setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                            @Override
                            public void OnRightClick() {
                                deleteOrder(listBeans.get(position).id);
                            }

                            @Override
                            public void OnLeftClick() {

                            }
                        }).show();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @AfterPermissionGranted(1004)
    private void requiresPermission() {
        String[] perms = {Manifest.permission.CALL_PHONE};
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            TellUtil.tell(mContext, phone);
        } else {
            EasyPermissions.requestPermissions(
                    this,
                    "使用此功能电话权限，是否请求权限？",
                    1004, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            new NormalDialog(mContext, "提示", "权限未开启，请在系统设置应用管理中开启电话", "去开启", "取消", true)
                    .setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                        @Override
                        public void OnRightClick() {
                            Intent intent = new Intent();
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            if (Build.VERSION.SDK_INT >= 9) {
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
                            } else if (Build.VERSION.SDK_INT <= 8) {
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                                intent.putExtra("com.android.settings.ApplicationPkgName", mContext.getPackageName());
                            }
                            mContext.startActivity(intent);
                        }

                        @Override
                        public void OnLeftClick() {

                        }
                    }).show();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressEvent(DoShopOrderEvent event) {
        page = 1;
        getList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressEvent(OrderSelectTimeEvent event) {
        beginAdtime = event.getBeginAdtime();
        endAdtime = event.getEndAdtime();
        page = 1;
        getList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
