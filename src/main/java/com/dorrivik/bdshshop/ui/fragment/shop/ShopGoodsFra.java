/*
 * Pages a shop's goods into a two-column grid that can be sorted. page, totalPage, sort and
 * listBeans are shared by the refresh listener, the sort handler and the request callback. Each
 * request sends the current sort and page. A sort tap changes sort, updates the two arrow icons
 * and calls autoRefresh, which restarts from page 1 with the new order. Tapping a goods item opens
 * GoodsDetailAct for that item.
 */
package com.dorrivik.bdshshop.ui.fragment.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.CachableFrg;
import com.dorrivik.baselibrary.http.BaseCallback;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.adapter.GoodsAdapter;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.dorrivik.bdshshop.bean.ResultBean;
import com.dorrivik.bdshshop.ui.act.GoodsDetailAct;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * ShopDetailAct's goods tab: the shop's goods ("id") two to a row, by 综合, price or sales (sortType
 * "1" and, up and down, "4"/"5" and "2"/"3").
 */
public class ShopGoodsFra extends CachableFrg implements View.OnClickListener {
    @BindView(R.id.tvSort)
    TextView tvSort;
    @BindView(R.id.llZh)
    LinearLayout llZh;
    @BindView(R.id.ivPrice)
    ImageView ivPrice;
    @BindView(R.id.flPrice)
    FrameLayout flPrice;
    @BindView(R.id.ivXl)
    ImageView ivXl;
    @BindView(R.id.flXl)
    FrameLayout flXl;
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
     * The adapter wraps this list, so rows are changed in place and then announced.
     */
    private final List<DataListBean> listBeans = new ArrayList<>();
    private GoodsAdapter adapter;
    /**
     * Starts at "1" and is sent as sortType with every page request.
     */
    private String sort = "1";
    private int page = 1;
    private int totalPage = 1;

    @Override
    protected int rootLayout() {
        return R.layout.fra_goods_classify;
    }

    @Override
    protected void initView() {
        adapter = new GoodsAdapter(listBeans);
        // Two items per row; five goods take three rows.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            Bundle bundle = new Bundle();
            // The item's pid, not its id, is passed under the key "id".
            bundle.putString("id", listBeans.get(position).pid);
            ActivitySwitcher.start(getActivity(), GoodsDetailAct.class, bundle);
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With totalPage 4, load-more on page 4 only marks the end, while on page 3 it
                // fetches page 4.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    page++;
                    getList();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 makes onSuccess replace the rows, which is also how a new sort takes
                // effect.
                page = 1;
                getList();
                // Re-enables load-more after an earlier end-of-data mark.
                refreshLayout.setNoMoreData(false);
            }
        });
        llZh.setOnClickListener(this);
        flPrice.setOnClickListener(this);
        flXl.setOnClickListener(this);
        getList();
    }

    private void getList() {
        Map<String, Object> params = new HashMap<>();
        // Sends both the user id and the shop id from the "id" argument.
        params.put("uid", userId);
        params.put("shopId", getArguments().getString("id"));
        params.put("sortType", sort);
        params.put("pageNo", page + "");
        mOkHttpHelper.post_json(mContext, Url.shopGoodsPage, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // A failed load-more gives its page back so it is asked for again; page 1 is never
                // lowered.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // A missing totalPage keeps the last known value.
                if (resultBean.totalPage != null) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                if (page == 1) {
                    listBeans.clear();
                }
                // A null dataList adds nothing, which on page 1 leaves the grid empty.
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                adapter.notifyDataSetChanged();
                // The empty view and the grid swap places: exactly one of them is visible.
                llNoData.setVisibility(listBeans.isEmpty() ? View.VISIBLE : View.GONE);
                recyclerView.setVisibility(listBeans.isEmpty() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // The same page rollback as onFailure, for a request the server answered with an
                // error.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.flPrice:
                sort = sort.equals("4") ? "5" : "4";
                break;
            case R.id.flXl:
                sort = sort.equals("3") ? "2" : "3";
                break;
            default:
                sort = "1";
                break;
        }
        // The arrow points up for "4"/"2" and down for "5"/"3", and is neutral otherwise, so only
        // the active sort shows an arrow.
        ivPrice.setImageResource(sort.equals("4") ? R.mipmap.ic_px_up : sort.equals("5") ? R.mipmap.ic_px_down : R.mipmap.ic_px_wx);
        ivXl.setImageResource(sort.equals("2") ? R.mipmap.ic_px_up : sort.equals("3") ? R.mipmap.ic_px_down : R.mipmap.ic_px_wx);
        // autoRefresh goes through onRefresh, so page 1 is fetched in the new order and replaces
        // the grid.
        refreshLayout.autoRefresh();
    }
}
