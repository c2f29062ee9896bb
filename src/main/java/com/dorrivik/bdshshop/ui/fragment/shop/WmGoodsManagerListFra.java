/*
 * Loads goods for the current shop one page at a time, filtered by type and an optional search
 * keyword, with pull-to-refresh and load-more. The refresh listener, the search event and the
 * goods events all lead to getList. getList reads the shared page, type and keyword fields, then
 * either replaces or extends listBeans depending on whether page is 1. Row buttons open a
 * confirmation dialog and then call updateGoodsState or waimaiGoodsDelete. Each of these reloads
 * from page 1 on success and posts a DoGoodsEvent, which every subscribed list, this one included,
 * reacts to by reloading.
 */
package com.dorrivik.bdshshop.ui.fragment.shop;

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
import com.dorrivik.bdshshop.event.DoGoodsEvent;
import com.dorrivik.bdshshop.event.SearchEvent;
import com.dorrivik.bdshshop.ui.fragment.shop.adapter.WmGoodsManagerAdapter;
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

public class WmGoodsManagerListFra extends CachableFrg {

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
     * Backing list handed to the adapter by reference; getList clears and fills it in place and
     * then notifies the adapter, so assigning a new list here after initView would leave the
     * adapter showing the old one.
     */
    List<DataListBean> listBeans;
    WmGoodsManagerAdapter adapter;

    /**
     * Sent as the type parameter of every list request; defaults to 1, is set by the one-argument
     * constructor and is restored from saved state in onCreate.
     */
    private int type = 1;
    /**
     * page is the 1-based page last requested and totalPage the page count from the last
     * successful reply; onLoadMore stops fetching once page reaches totalPage.
     */
    private int page = 1;
    private int totalPage = 1;
    /**
     * Text from the latest SearchEvent; while null no keyword parameter is sent, and once set it
     * applies to every later refresh and load-more.
     */
    private String keyword;

    public WmGoodsManagerListFra() {
    }

    /**
     * Android recreates fragments through the no-argument constructor, so a type passed here
     * survives recreation only through the value saved in onSaveInstanceState.
     */
    public WmGoodsManagerListFra(int type) {
        this.type = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores type after recreation, keeping the current value when the key is absent.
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
        // Registered before the first load so DoGoodsEvent and SearchEvent reach addressEvent and
        // searchEvent; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);

        listBeans = new ArrayList<>();
        adapter = new WmGoodsManagerAdapter(listBeans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                switch (view.getId()) {
                    // Only the right-hand button callback sends a request; the left-hand one does
                    // nothing here.
                    case R.id.tvXj://下架
                        new NormalDialog(mContext, "温馨提示", "您确定要下架此商品吗？", "确定", "取消", true).setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                            @Override
                            public void OnLeftClick() {

                            }

                            @Override
                            public void OnRightClick() {
                                updateGoodsState(listBeans.get(position).id);
                            }
                        }).show();
                        break;
                    // Calls the same updateGoodsState as the tvXj branch, which sends only the
                    // goods id, so the direction of the shelf change is not chosen in this code.
                    case R.id.tvSj://上架
                        new NormalDialog(mContext, "温馨提示", "您确定要上架此商品吗？", "确定", "取消", true).setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                            @Override
                            public void OnLeftClick() {

                            }

                            @Override
                            public void OnRightClick() {
                                updateGoodsState(listBeans.get(position).id);
                            }
                        }).show();
                        break;
                    case R.id.tvDelete:
                        new NormalDialog(mContext, "温馨提示", "您确定要删除此商品吗？", "确定", "取消", true).setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                            @Override
                            public void OnLeftClick() {

                            }

                            @Override
                            public void OnRightClick() {
                                waimaiGoodsDelete(listBeans.get(position).id);
                            }
                        }).show();
                        break;
                    // Opens AddWmGoodsFra with the goods id in the bundle under the key id.
                    case R.id.tvEdit:
                        Bundle bundle = new Bundle();
                        bundle.putString("id", listBeans.get(position).id);
                        ActivitySwitcher.startFragment(getActivity(), AddWmGoodsFra.class, bundle);
                        break;
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // No request is made once the last page is loaded: with totalPage 3 and page 3 the
                // footer switches to no-more-data and page stays 3.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                // page is advanced before the request; getList's failure paths roll it back.
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1 and re-enables load-more that an earlier
                // last page had turned off.
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);
            }
        });

        getList();
    }

    /**
     * Builds the request from shopId, type, the keyword when set and pageNo as text, then applies
     * the reply to listBeans: page 1 replaces the list, later pages append to it.
     */
    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", userId);
        map.put("type", type);
        if (null != keyword) {
            map.put("keyword", keyword);
        }
        map.put("pageNo", page + "");
        mOkHttpHelper.post_json(getContext(), Url.waimaiGoodsPage, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Undoes onLoadMore's increment so the same page is asked for again next time; a
                // failed page 2 leaves page at 1. Both indicators are finished because either a
                // refresh or a load-more may have started this call.
                if (page > 1) page--;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // totalPage arrives as text parsed with Integer.parseInt and keeps its old value
                // when the reply has none.
                if (null != resultBean.totalPage)
                    totalPage = Integer.parseInt(resultBean.totalPage);

                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

                // Page 1 covers refresh, search and reloads after an action, so the old rows are
                // dropped before the new ones are added.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }

                if (null != resultBean.dataList)
                    listBeans.addAll(resultBean.dataList);

                adapter.notifyDataSetChanged();

                // Decided on the whole accumulated list, so the empty view shows only when nothing
                // at all has been loaded.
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
                // Same rollback as onFailure, for an error response.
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
     * Sends the shelf-state request for one goods id. On success this list restarts at page 1 and
     * DoGoodsEvent with 1 is posted; because this fragment is itself subscribed, addressEvent
     * reloads it once more, as it does every other registered list.
     */
    private void updateGoodsState(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", userId);
        map.put("goodsId", id);
        mOkHttpHelper.post_json(getContext(), Url.waimaiGoodsShangxiajia, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                page = 1;
                getList();
                EventBus.getDefault().post(new DoGoodsEvent(1));
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

        });
    }

    /**
     * Deletes one goods item, then reloads from page 1 and posts DoGoodsEvent with 2, which
     * reaches this and every other registered instance.
     */
    private void waimaiGoodsDelete(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", userId);
        map.put("goodsId", id);
        mOkHttpHelper.post_json(getContext(), Url.waimaiGoodsDelete, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                page = 1;
                getList();
                EventBus.getDefault().post(new DoGoodsEvent(2));
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

        });
    }

    /**
     * Any DoGoodsEvent, whatever its value, reloads page 1 with the current type and keyword;
     * ThreadMode.MAIN keeps the list and view updates on the UI thread.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void addressEvent(DoGoodsEvent event) {
        page = 1;
        getList();
    }

    /**
     * autoRefresh triggers onRefresh, which resets page to 1 and calls getList with the new
     * keyword while showing the refresh header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchEvent(SearchEvent searchEvent) {
        keyword = searchEvent.getKeyWords();
        refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep delivering events to the destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
