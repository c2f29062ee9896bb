package com.dorrivik.bdshshop.ui.fragment.circle;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.CachableFrg;
import com.dorrivik.baselibrary.http.BaseCallback;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.baselibrary.utils.TellUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.dorrivik.bdshshop.bean.ResultBean;
import com.dorrivik.bdshshop.ui.fragment.circle.adapter.CircleAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * One circle category's posts ("id": the category), newest first and paged. A post opens its
 * detail; its like and call buttons work in the row. The first page loads again whenever the page
 * comes back, so a new post or a changed count shows.
 */
public class CircleListFra extends CachableFrg {
    RecyclerView recyclerView;
    LinearLayout llNoData;
    SmartRefreshLayout refreshLayout;
    CircleAdapter adapter;
    List<DataListBean> listBeans = new ArrayList<>();
    private String typeId;
    private int page = 1;
    private int totalPage = 1;

    @Override
    protected int rootLayout() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void initView() {
        typeId = getArguments().getString("id");
        recyclerView = rootView.findViewById(R.id.recyclerView);
        llNoData = rootView.findViewById(R.id.llNoData);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        adapter = new CircleAdapter(listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", listBeans.get(position).id);
                bundle.putSerializable("bean", listBeans.get(position));
                ActivitySwitcher.startFragment(getActivity(), CircleDetailFra.class, bundle);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DataListBean bean = listBeans.get(position);
                switch (view.getId()) {
                    case R.id.llDianZan:
                        dianzan(bean);
                        break;
                    case R.id.tvTell:
                        if (StringUtil.isEmpty(bean.phone)) {
                            ToastUtil.show("暂无电话信息");
                        } else if (EasyPermissions.hasPermissions(mContext, Manifest.permission.CALL_PHONE)) {
                            TellUtil.tell(mContext, bean.phone);
                        } else {
                            EasyPermissions.requestPermissions(CircleListFra.this, "使用此功能电话权限，是否请求权限？", 1004, Manifest.permission.CALL_PHONE);
                        }
                        break;
                }
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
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
                refreshLayout.setNoMoreData(false);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        getList();
    }

    private void getList() {
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", userId);
        params.put("typeId", typeId);
        params.put("pageNo", page + "");
        mOkHttpHelper.post_json(mContext, Url.shangquanPage, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (resultBean.totalPage != null) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                if (page == 1) {
                    listBeans.clear();
                }
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                adapter.notifyDataSetChanged();
                llNoData.setVisibility(listBeans.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {
            }
        });
    }

    /**
     * Likes the post, or takes the like back, as the detail screen does.
     */
    private void dianzan(DataListBean bean) {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", userId);
        map.put("shangquanId", bean.id);
        mOkHttpHelper.post_json(mContext, Url.shangquanDianzan, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                boolean liked = bean.ifDianzan.equals("1");
                bean.ifDianzan = liked ? "0" : "1";
                bean.dianzan = String.valueOf(Integer.parseInt(bean.dianzan) + (liked ? -1 : 1));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }
}
