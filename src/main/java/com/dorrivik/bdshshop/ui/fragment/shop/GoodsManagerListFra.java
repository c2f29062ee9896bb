/*
 * Shows one shop's goods as a paged, pull-to-refresh list, filtered by the status code in type and
 * by an optional search keyword. initView registers on EventBus, wires the adapter and the refresh
 * listener, then loads page 1. getList is the one loader: refresh, load more, a state change, a
 * delete, a DoGoodsEvent and a SearchEvent all reach it after setting page. page, totalPage and
 * listBeans are shared between the refresh callbacks and the request callbacks, so page has to be
 * set before getList runs. The EventBus registration made in initView is released in onDestroy.
 */
package com.dorrivik.bdshshop.ui.fragment.shop;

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
import com.dorrivik.bdshshop.event.DoGoodsEvent;
import com.dorrivik.bdshshop.event.SearchEvent;
import com.dorrivik.bdshshop.ui.fragment.shop.adapter.GoodsManagerAdapter;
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
 * 商品管理
 */
public class GoodsManagerListFra extends CachableFrg {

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
     * The adapter was built over this same list instance, so positions from item clicks index it
     * directly and changes show after notifyDataSetChanged.
     */
    List<DataListBean> listBeans;
    GoodsManagerAdapter adapter;
    /**
     * Sent as "type" on every page request. The constructor, or the saved state when the system
     * restores the page, overwrites the default 1.
     */
    private int type = 1;
    /**
     * Null until a SearchEvent arrives; while it is null the request carries no keyword key at
     * all.
     */
    private String keyword;
    /**
     * One-based number of the page being requested; every path that reloads from the top resets it
     * to 1.
     */
    private int page = 1;
    /**
     * Page count from the last successful response; starting at 1 stops load more after the first
     * page until the server reports more.
     */
    private int totalPage = 1;

    public GoodsManagerListFra() {
    }

    public GoodsManagerListFra(int type) {
        this.type = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The system rebuilds a fragment through the no-argument constructor, so without the saved
        // value the type given to the other constructor would be lost; the current type is the
        // fallback when the key is absent.
        if (null != savedInstanceState) {
            type = savedInstanceState.getInt("type", type);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("type", type);
    }

    @Override
    protected int rootLayout() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so events reach this page only between
        // those two calls.
        EventBus.getDefault().register(this);
        listBeans = new ArrayList<>();
        adapter = new GoodsManagerAdapter(listBeans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // This case and tvXj send the same request, carrying only the shop and goods
                    // ids; only the confirmation wording differs.
                    case R.id.tvSj:
                        new NormalDialog(mContext, "温馨提示", "您确定要上架此商品吗？", "确定", "取消", true).setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                            @Override
                            public void OnRightClick() {
                                updateGoodsState(listBeans.get(position).id);
                            }

                            @Override
                            public void OnLeftClick() {

                            }
                        }).show();
                        break;
                    case R.id.tvXj:
                        new NormalDialog(mContext, "温馨提示", "您确定要下架此商品吗？", "确定", "取消", true).setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                            @Override
                            public void OnRightClick() {
                                updateGoodsState(listBeans.get(position).id);
                            }

                            @Override
                            public void OnLeftClick() {

                            }
                        }).show();
                        break;
                    case R.id.tvDelete:
                        new NormalDialog(mContext, "温馨提示", "您确定要删除此商品吗？", "确定", "取消", true).setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                            @Override
                            public void OnRightClick() {
                                // The position is captured when the button is tapped, but the id
                                // is read on confirmation, from whatever listBeans holds at that
                                // index then.
                                dianshangGoodsDelate(listBeans.get(position).id);
                            }

                            @Override
                            public void OnLeftClick() {

                            }
                        }).show();
                        break;
                    // Both buttons open AddGoodsFra with the goods id under "id".
                    case R.id.tvEdit:
                    case R.id.tvGgpz:
                        Bundle bundle = new Bundle();
                        bundle.putString("id", listBeans.get(position).id);
                        ActivitySwitcher.startFragment(getActivity(), AddGoodsFra.class, bundle);
                        break;
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);


        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with totalPage 3 and page 3 nothing is requested and the footer
                // switches to its no-more-data state.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                // The page is advanced before the request. A failed load steps it back.
                page++;
                getList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getList();
                // Clears the no-more-data state that an earlier load more may have set, so paging
                // works again after the refresh.
                refreshLayout.setNoMoreData(false);
            }
        });
        getList();
    }

    private void getList() {
        Map<String, Object> map = new HashMap<>();
        // userId is sent as the shop id.
        map.put("shopId", userId);
        map.put("type", type);
        if (keyword != null) {
            map.put("keyword", keyword);
        }
        // The page number goes out as a string, while type goes out as an int.
        map.put("pageNo", "" + page);
        mOkHttpHelper.post_json(getContext(), Url.dianshangGoodsPage, map, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Undoes the increment made by onLoadMore so the same page is asked for next time;
                // example: a failed load of page 2 leaves page at 1, and a failed page 1 stays 1.
                if (page > 1)
                    page--;
                // Both finish calls run whichever gesture started the request, so the spinner
                // stops either way.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // totalPage keeps its old value when the response omits it; a value that is
                // present must be a decimal integer string for parseInt.
                if (resultBean.totalPage != null)
                    totalPage = Integer.parseInt(resultBean.totalPage);
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 replaces the list instead of appending to it, so a refresh or reset never
                // doubles the entries.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (resultBean.dataList != null)
                    listBeans.addAll(resultBean.dataList);
                adapter.notifyDataSetChanged();

                // Checks the whole accumulated list, so an empty later page keeps the earlier rows
                // visible.
                if (listBeans.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Same rollback and spinner stop as onFailure, for a response the callback reports
                // as an error.
                if (page > 1)
                    page--;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    /**
     * 上、下架商品
     */
    private void updateGoodsState(String goodsId) {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", userId);
        map.put("goodsId", goodsId);
        mOkHttpHelper.post_json(getContext(), Url.dianshangGoodsShangxiajia, map, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Reloads from page 1 so the changed goods show their new state, then posts
                // DoGoodsEvent(1) to every registered list page; this page is registered too, so
                // its addressEvent runs another page 1 load.
                page = 1;
                getList();
                EventBus.getDefault().post(new DoGoodsEvent(1));
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 删除商品
     */
    private void dianshangGoodsDelate(String goodsId) {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", userId);
        map.put("goodsId", goodsId);
        mOkHttpHelper.post_json(getContext(), Url.dianshangGoodsDelate, map, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Same reload and broadcast as updateGoodsState, with event code 2.
                page = 1;
                getList();
                EventBus.getDefault().post(new DoGoodsEvent(2));
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Any DoGoodsEvent, whatever its code, makes this page reload from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressEvent(DoGoodsEvent event) {
        page = 1;
        getList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchEvent(SearchEvent event) {
        // Only stores the keyword; autoRefresh then fires onRefresh, which resets page to 1 and
        // calls getList with the new keyword.
        keyword = event.getKeyWords();
        refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
