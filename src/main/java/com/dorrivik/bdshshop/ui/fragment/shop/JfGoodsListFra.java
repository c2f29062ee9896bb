/*
 * Shows one shop's points goods for a single status as a paged, pull-to-refresh list, with editing
 * and deleting per row. initView registers on EventBus, builds the adapter over listBeans with the
 * status code, sets up refresh and load more, and loads page 1. Every reload goes through getList
 * after page is set. page and totalPage are shared between the refresh listener and the request
 * callbacks, and a failed request rolls page back so paging can retry. Any DoGoodsEvent reloads
 * the list from page 1.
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
import com.dorrivik.bdshshop.ui.fragment.shop.adapter.JfGoodsManagerAdapter;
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
 * 积分兑换
 * 列表
 */
public class JfGoodsListFra extends CachableFrg {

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
     * The adapter holds this same list, so positions from child clicks index it and changes show
     * after notifyDataSetChanged.
     */
    List<DataListBean> listBeans;
    JfGoodsManagerAdapter adapter;
    /**
     * Set by the constructor from the tab's status code, or from the saved state when the system
     * restores the page. It is passed both to the adapter and to each request.
     */
    private int type = 1;
    private String keyword;
    /**
     * One-based number of the page being requested; every reload from the top sets it to 1.
     */
    private int page = 1;
    /**
     * Last page count reported by the server; starting at 1 keeps load more from requesting past
     * the first page before any reply.
     */
    private int totalPage = 1;

    public JfGoodsListFra() {
    }

    public JfGoodsListFra(int type) {
        this.type = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The system recreates the page through the no-argument constructor, so without this the
        // status code passed to the other constructor would fall back to 1.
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
        EventBus.getDefault().register(this);
        listBeans = new ArrayList<>();
        adapter = new JfGoodsManagerAdapter(listBeans, type);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Editing opens AddJfGoodsFra with the goods id as "id".
                    case R.id.tvEdit:
                        Bundle bundle = new Bundle();
                        bundle.putString("id", listBeans.get(position).id);
                        ActivitySwitcher.startFragment(getActivity(), AddJfGoodsFra.class, bundle);
                        break;
                    case R.id.tvDelete:
                        // Confirming deletes the goods whose id sits at the tapped position when
                        // the right button is pressed.
                        new NormalDialog(mContext, "温馨提示", "您确定要删除此商品吗？", "确定", "取消", true).setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                            @Override
                            public void OnRightClick() {
                                dianshangJifenGoodsDelete(listBeans.get(position).id);
                            }

                            @Override
                            public void OnLeftClick() {

                            }
                        }).show();
                        break;
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);


        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with totalPage 2 and page 2 no request is made, and the footer shows
                // its no-more-data state until onRefresh clears it.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                // Advanced before the request and rolled back if the request fails.
                page++;
                getList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getList();
                // Clears the no-more-data state so load more works again after the refresh.
                refreshLayout.setNoMoreData(false);
            }
        });
        getList();
    }

    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", userId);
        map.put("type", type);
        // The page number goes as a string, and no keyword is sent.
        map.put("pageNo", "" + page);
        mOkHttpHelper.post_json(getContext(), Url.dianshangJifenGoodsPage, map, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Rolls back the increment from onLoadMore; example: if page 3 fails, page becomes
                // 2, and the next load more asks for 3 again.
                if (page > 1)
                    page--;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // An absent totalPage keeps the previous count; a value that is present must parse
                // as a decimal integer.
                if (resultBean.totalPage != null)
                    totalPage = Integer.parseInt(resultBean.totalPage);
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // A first page replaces the rows, so refreshes and reloads never append
                // duplicates.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (resultBean.dataList != null)
                    listBeans.addAll(resultBean.dataList);
                adapter.notifyDataSetChanged();

                // The empty view depends on the whole list, not on the size of this page.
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
                // Same rollback and spinner stop as onFailure.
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
     * 删除积分商品
     */
    private void dianshangJifenGoodsDelete(String goodsId) {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", userId);
        map.put("goodsId", goodsId);
        mOkHttpHelper.post_json(getContext(), Url.dianshangJifenGoodsDelete, map, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Reloads this page from the top, then broadcasts DoGoodsEvent(2); this page is
                // registered, so its addressEvent reloads it again, and other registered list
                // pages reload too.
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
     * Any DoGoodsEvent reloads from page 1, whatever code it carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressEvent(DoGoodsEvent event) {
        page = 1;
        getList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so the bus stops delivering to this page.
        EventBus.getDefault().unregister(this);
    }
}
