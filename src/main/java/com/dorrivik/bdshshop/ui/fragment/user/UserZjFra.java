/*
 * Shows a paged three-column grid from Url.otherCreatorAlbumPage for a creator id passed in the
 * fragment arguments, with pull-to-refresh and load-more. rootLayout supplies the layout, and
 * initView reads the id, sets up the adapter and refresh listener, and requests page 1. getList
 * sends userId, creatorId and page. Its callback replaces the list on page 1, appends on later
 * pages, updates totalPage, and switches to the empty-state layout when nothing has loaded. page
 * and totalPage are shared by the listeners and the callback.
 */
package com.dorrivik.bdshshop.ui.fragment.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.baselibrary.fragment.CachableFrg;
import com.dorrivik.baselibrary.http.BaseCallback;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.dorrivik.bdshshop.bean.ResultBean;
import com.dorrivik.bdshshop.ui.fragment.adapter.AudioAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class UserZjFra extends CachableFrg {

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
    AudioAdapter adapter;
    List<DataListBean> listBeans=new ArrayList<>();
    /**
     * page is the 1-based page last requested. totalPage starts at 1, so load-more stays off until
     * a response reports more pages.
     */
    private int page=1;
    private int totalPage=1;
    private String creatorId;
    @Override
    protected int rootLayout() {
        return R.layout.layout_recyclerview_margin_s;
    }



    @Override
    protected void initView() {
        // Arguments must be set with an "id" string, because getArguments() returns null when none
        // were supplied and this line would throw.
        creatorId=getArguments().getString("id");
        adapter=new AudioAdapter(listBeans);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with totalPage 2 and page 2, load-more marks no more data and sends
                // nothing.
                if (page >= totalPage){
                    refreshLayout.setNoMoreData(true);
                    return;
                }

                page ++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting page to 1 makes onSuccess clear the list, and the no-more-data flag is
                // lifted so load-more works again.
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);
            }
        });
        recyclerView.setAdapter(adapter);
        getList();
    }

    private void getList() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("creatorId", creatorId);
        params.put("pageNo", page+"");

        mOkHttpHelper.post_json(getContext(), Url.otherCreatorAlbumPage, params, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Undoes the load-more increment so the next attempt asks for the same page. Page
                // 1 is left unchanged.
                if (page > 1) page--;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // parseInt throws NumberFormatException on a non-integer string. A null totalPage
                // keeps the previous value.
                if (resultBean.totalPage != null){
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // A page-1 result replaces the list instead of appending to it.
                if(page==1){
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if(resultBean.dataList!=null){
                    listBeans.addAll(resultBean.dataList);
                }

                adapter.notifyDataSetChanged();
                // The empty state depends on the whole list, so an empty later page still leaves
                // earlier items showing.
                if (listBeans.size()==0){
                    llNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }else {
                    recyclerView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                if (page > 1) page--;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }
}
