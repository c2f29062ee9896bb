/*
 * Shows the user's fans as a paged list with pull-to-refresh and load-more, and lets the user open
 * a fan's home page or toggle following that fan. onCreateView inflates a shared list layout,
 * binds the views and calls initView. initView wires the adapter and the refresh listeners, then
 * fetches page 1. The refresh listener and getList's callbacks share page, totalPage and
 * listBeans. The adapter renders listBeans directly, so every change to that list is followed by a
 * notify call.
 */
package com.dorrivik.bdshshop.ui.fragment.user;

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
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.adapter.UserFansAdapter;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.dorrivik.bdshshop.bean.ResultBean;
import com.dorrivik.bdshshop.ui.act.UserHomeAct;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class UserFansFra extends TitleFragment {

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

    UserFansAdapter adapter;
    List<DataListBean> listBeans = new ArrayList<>();

    /**
     * The 1-based page the latest request asked for.
     */
    private int page = 1;
    /**
     * Starts at 1, so load-more does nothing until a response reports more pages.
     */
    private int totalPage = 1;

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_recyclerview, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public String getTitleName() {
        return "我的粉丝";
    }

    private void initView() {
        adapter = new UserFansAdapter(listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Opens UserHomeAct with the tapped fan's userid under the key "id".
                bundle.putString("id",listBeans.get(position).userid);
                ActivitySwitcher.start(act, UserHomeAct.class, bundle);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Only the tvAttend child toggles following; taps on other child views are
                    // ignored.
                    case R.id.tvAttend:
                        memberfollow(position);
                        break;
                }
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with page 3 and totalPage 3, no request is sent and the footer switches
                // to its no-more-data state.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                // page moves forward before the request is sent; the failure callbacks step it
                // back.
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // A refresh goes back to page 1 and re-enables load-more, which an earlier
                // end-of-list may have switched off.
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);
            }
        });
        recyclerView.setAdapter(adapter);
        getList();
    }


    /**
     * Posts uid and the page number as a string. On success, page 1 replaces the list and later
     * pages are appended.
     */
    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("nowPage", "" + page);

        mOkHttpHelper.post_json(getContext(), Url.getmyfanslist, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Undoes onLoadMore's increment so the next load-more retries the same page; page
                // never drops below 1.
                if (page > 1) {
                    page--;
                }
                // Both finish calls run because either gesture may have started this request.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // totalPage keeps its previous value when the server omits it.
                if (resultBean.totalPage != null) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 means a first load or a refresh, so the old rows are dropped before the
                // new ones are added.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                adapter.notifyDataSetChanged();
                // The empty-state view replaces the list only when nothing is left after the
                // merge.
                if (listBeans.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }else {
                    recyclerView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // Same rollback as onFailure, so a failed page-2 request leaves page at 1.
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
     * Sends uid and the fan's userid as taid. On success, the row's isfollow flag is flipped
     * locally instead of reloading the list: "1" becomes "0", and null or any other value becomes
     * "1". notifyItemChanged redraws only that row.
     */
    private void memberfollow(int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("taid", listBeans.get(position).userid);
        mOkHttpHelper.post_json(mContext, Url.memberfollow, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (listBeans.get(position).isfollow!=null&&listBeans.get(position).isfollow.equals("1")){
                    listBeans.get(position).isfollow = "0";
                }else {
                    listBeans.get(position).isfollow = "1";
                }

                adapter.notifyItemChanged(position);

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }
}
