/*
 * Shows a paged list of users linked to the shop, either its bound users or its followers
 * depending on the "state" argument, and opens a user's home screen when a row is tapped. initView
 * wires the adapter and the refresh/load-more listener and fires the first request. getList posts
 * the current page to one of two endpoints. Its callback either replaces or extends listBeans,
 * keeps page and totalPage in step and toggles the empty-state view. The listener and the callback
 * share page, totalPage and listBeans, so a failed request must undo the page change the listener
 * made.
 */
package com.dorrivik.bdshshop.ui.fragment.extension;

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
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.dorrivik.bdshshop.bean.ResultBean;
import com.dorrivik.bdshshop.ui.act.UserHomeAct;
import com.dorrivik.bdshshop.ui.fragment.extension.adapter.ExtensionBindAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class MyUserListFra extends CachableFrg {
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
     * Backing list handed to the adapter by reference; the callback mutates it in place and then
     * notifies the adapter.
     */
    List<DataListBean> listBeans = new ArrayList<>();
    ExtensionBindAdapter adapter;
    /**
     * 1-based number of the page requested last; totalPage comes from the server and caps
     * load-more.
     */
    private int page = 1;
    private int totalPage = 1;
    private String state;//0绑定  1粉丝

    @Override
    protected int rootLayout() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void initView() {
        // The "state" argument must be set by the creator, as SjtgFra does with "0" or "1",
        // because equals is called on it; any value other than "0" selects the follower endpoint.
        state = getArguments().getString("state");

        adapter = new ExtensionBindAdapter(listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Passes the tapped row's userid to UserHomeAct under the key "id".
                bundle.putString("id", listBeans.get(position).userid);
                ActivitySwitcher.start(getActivity(), UserHomeAct.class, bundle);
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 and re-enables the load-more that an earlier end of
                // list may have switched off.
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With totalPage 3 and page 3 already loaded, no request is made and the footer
                // shows no more data; otherwise the next page is requested.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    page++;
                    getList();
                }
            }
        });
        recyclerView.setAdapter(adapter);

        getList();
    }

    private void getList() {

        Map<String, Object> map = new HashMap<>();
        map.put("shopId", userId);
        // pageNo goes as a string, while pageSize is the integer 10.
        map.put("pageNo", page + "");
        map.put("pageSize", 10);
        String url;
        if (state.equals("0")){
            url = Url.extensionBindListUser;
        }else {
            url = Url.extensionFansListUser;
        }
        mOkHttpHelper.post_json(getContext(), url, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Rolls back the increment from onLoadMore so the failed page is requested again
                // next time, e.g. a failure on page 3 leaves page at 2; page 1 is never
                // decremented.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // totalPage keeps its previous value when the reply omits it.
                if (resultBean.totalPage != null) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // A first-page reply replaces the list instead of appending to it, which is what
                // makes refresh show fresh data.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }

                adapter.notifyDataSetChanged();

                // The empty-state view replaces the list only when no rows at all are held, not
                // when a later page returns nothing.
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

            @Override
            public void onResponse(Response response) {

            }
        });
    }
}
