/*
 * Shows a paged two-column goods grid for the category id passed as "cid", with pull-to-refresh
 * and load-more sharing page and totalPage with getList's callback. rootLayout names the layout,
 * and initView sets up the grid, the listeners and the first load. Sorting has two paths: price
 * and flXl taps toggle type, which refreshShow maps onto sort, while a tap on llZh opens a PxPopup
 * whose three entries call back into onClick and set sort directly. Each sort change goes through
 * refreshLayout.autoRefresh, so results restart from page 1. Tapping an item opens the detail
 * screen with its pid.
 */
package com.dorrivik.bdshshop.ui.fragment.goods;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.library.flowlayout.SpaceItemDecoration;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.CachableFrg;
import com.dorrivik.baselibrary.http.BaseCallback;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.DisplayUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.adapter.GoodsAdapter;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.dorrivik.bdshshop.bean.ResultBean;
import com.dorrivik.bdshshop.ui.act.GoodsDetailAct;
import com.dorrivik.bdshshop.ui.popup.PxPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

//分类选项卡
public class ClassifyGoodsListFra extends CachableFrg implements View.OnClickListener {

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

    /**
     * Category id read from the arguments and posted as cid.
     */
    private String cid;

    /**
     * Sort toggle state: 1 and 2 are the flXl directions and 3 and 4 the price directions. It is 0
     * before any tap and after llZh is tapped.
     */
    private int type;
    /**
     * Created on each llZh tap. The popup-entry cases in onClick dismiss it, so they rely on it
     * having been assigned there first.
     */
    PxPopup pxPopup;

    /**
     * Value posted as sort. The empty string is both the starting value and the value the tvZh
     * entry restores.
     */
    private String sort = "";

    GoodsAdapter goodsAdapter;

    @Override
    protected int rootLayout() {
        // Uses the same fra_goods_classify layout that ClassifyGoodsFra inflates.
        return R.layout.fra_goods_classify;
    }


    @Override
    protected void initView() {
        // getArguments() must be non-null and should carry "cid"; a missing arguments Bundle would
        // throw here.
        cid = getArguments().getString("cid");

        goodsAdapter = new GoodsAdapter(listBeans);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Spacing of 5dp between cells, converted to pixels for the current screen density.
        recyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(mContext, 5)));
        recyclerView.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle b = new Bundle();
                // The detail screen receives the item's pid field, still under the key "id".
                b.putString("id", listBeans.get(position).pid);
                ActivitySwitcher.start(getActivity(), GoodsDetailAct.class, b);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: after a response with totalPage 2, load-more on page 1 fetches page 2,
                // and on page 2 it only sets the no-more-data flag.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    page++;
                    getList();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts at page 1 so old results are replaced, and clears the
                // no-more-data flag so load-more works again.
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);
            }

        });
        recyclerView.setAdapter(goodsAdapter);

        llZh.setOnClickListener(this);
        flPrice.setOnClickListener(this::onClick);
        flXl.setOnClickListener(this::onClick);


        getList();

    }

    List<DataListBean> listBeans = new ArrayList<>();
    private int page = 1;
    private int totalPage = 1;

    /**
     * Posts uid, cid, sort and nowPage to Url.getproductList. Page 1 replaces the list, later
     * pages append, and a failed request rolls page back.
     */
    private void getList() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", userId);
        params.put("cid", cid);
        params.put("sort", sort);
        params.put("nowPage", page + "");
        mOkHttpHelper.post_json(getContext(), Url.getproductList, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Roll back the load-more increment so the failed page is requested again next
                // time. Page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultlist) {

                // totalPage is updated only when the field is present. parseInt throws
                // NumberFormatException on a non-numeric value.
                if (resultlist.totalPage != null) {
                    totalPage = Integer.parseInt(resultlist.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 comes from a first load or a refresh, so earlier results are dropped
                // before adding.
                if (page == 1) {
                    listBeans.clear();
                    goodsAdapter.notifyDataSetChanged();
                }
                if (resultlist.dataList != null) {
                    listBeans.addAll(resultlist.dataList);
                }
                goodsAdapter.notifyDataSetChanged();
                // The empty panel shows only when the whole list is empty.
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
                // Same page rollback and indicator cleanup as onFailure, applied to an error
                // response.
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

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.flPrice:
                // Price taps alternate type between 3 and 4, starting at 3 from any other state.
                // flXl taps alternate between 1 and 2, starting at 1. Example: flPrice, flPrice
                // gives sort "4" then "5".
                if (type == 3) {
                    type = 4;
                } else {
                    type = 3;
                }
                refreshShow();
                break;
            case R.id.flXl:
                if (type == 1) {
                    type = 2;
                } else {
                    type = 1;
                }
                refreshShow();
                break;
            case R.id.llZh:
                // Resets type so the next price or flXl tap starts fresh. The popup gets the
                // current sort and this onClick, opens below llZh aligned to its start edge, and
                // sends its entry clicks back here.
                type = 0;
                pxPopup = new PxPopup(mContext, sort, this::onClick, getActivity());
                PopupWindowCompat.showAsDropDown(pxPopup, llZh, 0, 0, Gravity.START);
                break;
            case R.id.tvHp:
                // Each popup entry closes the popup, sets the tvSort label and sort ("1", "0" or
                // "") and refetches from page 1. The arrow icons are not reset by these cases.
                pxPopup.dismiss();
                tvSort.setText("好评优先");
                sort = "1";
                refreshLayout.autoRefresh();
                break;
            case R.id.tvZx:
                pxPopup.dismiss();
                tvSort.setText("最新上架");
                sort = "0";
                refreshLayout.autoRefresh();
                break;
            case R.id.tvZh:
                pxPopup.dismiss();
                tvSort.setText("综合排序");
                sort = "";
                refreshLayout.autoRefresh();
                break;


        }
    }

    /**
     * Maps type to sort (1 to "2", 2 to "3", 3 to "4", 4 to "5") and sets the chosen arrow, with
     * ic_px_wx on the other control. Type 0 matches no case, and label colours are never changed
     * here.
     */
    private void refreshShow() {
        refreshLayout.autoRefresh();
        switch (type) {
            case 1:
                sort = "2";
                ivXl.setImageResource(R.mipmap.ic_px_down);
                ivPrice.setImageResource(R.mipmap.ic_px_wx);
                break;
            case 2:
                sort = "3";
                ivXl.setImageResource(R.mipmap.ic_px_up);
                ivPrice.setImageResource(R.mipmap.ic_px_wx);
                break;
            case 3:
                sort = "4";
                ivXl.setImageResource(R.mipmap.ic_px_wx);
                ivPrice.setImageResource(R.mipmap.ic_px_up);
                break;
            case 4:

                sort = "5";
                ivXl.setImageResource(R.mipmap.ic_px_wx);
                ivPrice.setImageResource(R.mipmap.ic_px_down);
                break;
        }
    }
}
