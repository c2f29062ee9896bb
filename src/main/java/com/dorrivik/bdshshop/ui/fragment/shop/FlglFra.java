/*
 * Shows the shop's goods categories in a list and lets the user add, edit and delete them, with
 * pull-to-refresh to reload. getList fetches every category in one request and refills listBeans,
 * which the adapter holds by reference, so each change is made to that list and followed by
 * notifyDataSetChanged. Adding from tvAdd and editing from a row tap both go through
 * waimaiGoodsTypeSave, which reloads the whole list on success. Deleting instead removes the one
 * row locally once the server accepts it.
 */
package com.dorrivik.bdshshop.ui.fragment.shop;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.BaseCallback;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.dorrivik.bdshshop.bean.ResultBean;
import com.dorrivik.bdshshop.ui.dialog.AddFlDialog;
import com.dorrivik.bdshshop.ui.fragment.shop.adapter.FlglAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * android 商品分类管理
 */
public class FlglFra extends TitleFragment {

    /**
     * Returned by ButterKnife.bind; its unbind nulls the view fields bound below.
     */
    Unbinder unbinder;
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
    @BindView(R.id.tvAdd)
    TextView tvAdd;

    /**
     * Backing list shared with the adapter; initView creates it together with a new adapter, and
     * later code only changes its contents.
     */
    List<DataListBean> listBeans;
    FlglAdapter adapter;

    @Override
    public String getTitleName() {
        return "商品分类";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_flgl, container, false);
        // Binding must come before initView, which uses recyclerView, refreshLayout and tvAdd
        // straight away.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        listBeans = new ArrayList<>();

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter keeps this same list instance, so clearing or filling listBeans and then
        // notifying is enough to redraw the rows.
        adapter = new FlglAdapter(listBeans);
        recyclerView.setAdapter(adapter);
        // A tap on the row edits it; the child click below (tvDelete) deletes it.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                new AddFlDialog(mContext, new AddFlDialog.OnClick() {
                    @Override
                    public void onConfirmClickListener(String name, String sort) {
                        // The position captured at tap time selects the row's id, which makes this
                        // save an edit. The save method takes sort before name, the reverse of the
                        // dialog callback's order.
                        waimaiGoodsTypeSave(sort, name, listBeans.get(position).id);
                    }
                }).show();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The delete request goes out straight from the child tap, using the id of the row
                // at that position.
                waimaiGoodsTypeDelete(position);
            }
        });
        //刷新布局
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull reloads the full list. getList stops the refresh animation in onSuccess,
                // onFailure and onError.
                getList();
            }
        });
        // Only a single page is ever requested, so load more is turned off.
        refreshLayout.setEnableLoadMore(false);

        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AddFlDialog(mContext, new AddFlDialog.OnClick() {
                    @Override
                    public void onConfirmClickListener(String name, String sort) {
                        // An empty id turns this save into a new category made from the dialog's
                        // name and sort.
                        waimaiGoodsTypeSave(sort, name, "");
                    }
                }).show();
            }
        });
        // First load, as soon as the view is built.
        getList();
    }

    private void getList() {
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", userId);
        // All categories come back in one page: page 1 with a size of 1000. No further pages are
        // requested.
        params.put("pageSize", "1000");
        params.put("pageNo", "1");
        mOkHttpHelper.post_json(getContext(), Url.waimaiGoodsTypePage, params, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Both finish calls stop any running spinner. Load more is disabled, so only the
                // refresh one matters here.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                refreshLayout.finishRefresh();
                listBeans.clear();
                adapter.notifyDataSetChanged();
                // A null dataList leaves the list empty after the clear, and the empty view then
                // shows.
                if (resultBean.dataList != null)
                    listBeans.addAll(resultBean.dataList);
                adapter.notifyDataSetChanged();

                // Toggles between the list and the empty view. For example, 0 rows shows llNoData
                // and hides recyclerView, and 3 rows does the opposite.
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
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });

    }


    /**
     * 分类添加和修改
     */
    private void waimaiGoodsTypeSave(String sort, String name, String typeId) {
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", userId);
        params.put("sort", sort);//分类排序
        params.put("name", name);//分类的名称
        params.put("typeId", typeId);//typeId 有值时是修改，没值时是添加
        mOkHttpHelper.post_json(getContext(), Url.waimaiGoodsTypeSave, params, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean beanResultBean) {
                // Reloads from the server so the list shows the saved state, including the id a
                // new row needs for later edits and deletes.
                getList();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 分类删除
     */
    private void waimaiGoodsTypeDelete(int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", userId);
        // The id is captured before the request and is final so the callback can find the row by
        // id rather than by the old position.
        final String typeId = listBeans.get(position).id;
        params.put("typeId", typeId);

        mOkHttpHelper.post_json(getContext(), Url.waimaiGoodsTypeDelete, params, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean beanResultBean) {
                // Removes the row locally instead of reloading, looked up by its id since the list
                // may have changed since the click.
                for (int i = 0; i < listBeans.size(); i++) {
                    if (TextUtils.equals(typeId, listBeans.get(i).id)) {
                        listBeans.remove(i);
                        break;
                    }
                }
                // If the id is no longer in the list, nothing is removed and the adapter just
                // redraws.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

}
