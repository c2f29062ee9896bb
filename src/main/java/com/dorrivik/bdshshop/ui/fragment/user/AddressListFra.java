/*
 * Lists the shop's addresses in pages, lets the user edit, delete or set a default address, and in
 * selection mode returns a picked one. onResume triggers the refresh layout, whose onRefresh
 * resets to page 1 and calls getList; load-more advances page until totalPage. getList merges each
 * page into the shared listBeans that the adapter displays, and switches between the list and an
 * empty-state view. Default and delete requests both end by re-triggering a refresh on success, so
 * the list is rebuilt from the server after each change.
 */
package com.dorrivik.bdshshop.ui.fragment.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.BaseCallback;
import com.dorrivik.baselibrary.http.OkHttpHelper;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.view.NormalDialog;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.adapter.AddressAdapter;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.dorrivik.bdshshop.bean.ResultBean;
import com.dorrivik.bdshshop.event.SelectAddressEvent;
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

/**
 * Description : 地址列表
 */
@SuppressWarnings({"ALL", "CanBeFinal"})
public class AddressListFra extends TitleFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    Unbinder unbinder;
    // page is the last page requested; totalPage comes from the server and caps load-more. Both
    // start at 1, so load-more is refused until a response reports more pages.
    private int page = 1;
    private int totalPage = 1;
    AddressAdapter adapter;
    // Owned by this fragment and passed to the adapter by reference, so every change is followed
    // by notifyDataSetChanged.
    List<DataListBean> listBeans;
    // When true, tapping a row returns that address to the caller instead of doing nothing.
    boolean isSelect = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_address_list, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Reads the isSelect argument; getArguments() must not be null, and a missing key means
        // false.
        isSelect = getArguments().getBoolean("isSelect");

        tvNoData.setText("还没有添加地址");
        listBeans = new ArrayList<>();

        adapter = new AddressAdapter(listBeans, new AddressAdapter.OnItemCheckListener() {
            @Override
            public void onCheckListener(int position) {
                // The position from the adapter's check callback indexes listBeans directly.
                setDefaultAddr(listBeans.get(position).addressId);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with totalPage 3, pages 1 to 3 load; the fourth load-more sees page 3
                // >= 3 and marks no more data without sending a request.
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
                // The no-more flag is reset right away, before getList answers, so load-more is
                // possible again after a refresh.
                refreshLayout.setNoMoreData(false);
            }
        });

        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ivEdit:
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", listBeans.get(position));
                        ActivitySwitcher.startFragment(mContext, EditeAddressFra.class, bundle);
                        break;
                    case R.id.ivDelete:
                        // The delete request is sent only after the right-hand confirm button;
                        // position is captured from the click.
                        new NormalDialog(mContext, "温馨提示", "确定要删除该地址？", "确定", "取消", true).setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                            @Override
                            public void OnRightClick() {
                                deleteAddr(listBeans.get(position).addressId);
                            }

                            @Override
                            public void OnLeftClick() {

                            }
                        }).show();
                        break;
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Outside selection mode a row tap is ignored.
                if (isSelect) {
                    // The chosen address is delivered twice, as a SelectAddressEvent on the bus
                    // and as extra "data" with result code 2, before the host is finished.
                    EventBus.getDefault().post(new SelectAddressEvent(listBeans.get(position)));
                    Intent intent = new Intent();
                    intent.putExtra("data", listBeans.get(position));
                    act.setResult(2, intent);
                    act.finishSelf();
                }
            }
        });

        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitcher.startFragment(act, EditeAddressFra.class);
            }
        });
    }

    /**
     * Description : 地址列表
     */
    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", userId);
        map.put("pageNo", page);

        mOkHttpHelper.post_json(getContext(), Url.addressPage, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // A failed load-more steps page back so the next attempt retries the same page;
                // page 1 is never decremented.
                if (page > 1) {
                    page--;
                }
                // Both finish calls are made because the callback does not know whether a refresh
                // or a load-more started it.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean result) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // totalPage is parsed from a string; a missing value keeps the previous count.
                if (result.totalPage != null) {
                    totalPage = Integer.parseInt(result.totalPage);
                }
                // Page 1 replaces the list; later pages append to it.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }

                if (result.dataList != null) {
                    listBeans.addAll(result.dataList);
                }
                // The empty view is shown only when the merged list has no entries, so an empty
                // later page keeps earlier rows visible.
                if (listBeans.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                }

                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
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

    /**
     * Description : 设置默认地址
     *
     * @param addressId 地址id
     */
    private void setDefaultAddr(String addressId) {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", userId);
        map.put("addressId", addressId);

        mOkHttpHelper.post_json(getContext(), Url.updateDefault, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // A successful change reloads from page 1 through the refresh listener so the new
                // default shows.
                refreshLayout.autoRefresh();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * Description : 删除地址
     *
     * @param addressId 地址id
     */
    private void deleteAddr(String addressId) {
        Map<String, Object> map = new HashMap<>();
        // Delete sends the id under uid, while the other requests here use shopId.
        map.put("uid", userId);
        map.put("addressId", addressId);

        OkHttpHelper.getInstance().post_json(mContext, Url.deleteAddress, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                refreshLayout.autoRefresh();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume also picks up addresses added or edited in the screens opened
        // from here.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view fields bound in onCreateView; the fragment must not touch them
        // afterwards.
        unbinder.unbind();
    }

    @Override
    public String getTitleName() {
        return "我的地址";
    }
}
