/*
 * Shows a shop's goods that match a keyword in a two-column grid with pull-to-refresh and paged
 * load-more. The shop id and an optional starting keyword come from the fragment arguments.
 * getList sends the current search box text with the page counter, and its callback either
 * replaces the list (page 1) or appends to it, then switches between the grid and the empty-state
 * view. page and totalPage are shared by the refresh, load-more, search-key and button handlers,
 * which reset or advance page before calling getList, while the failure paths step page back.
 */
package com.dorrivik.bdshshop.ui.fragment.shop;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.BaseCallback;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.ToastUtil;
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

public class ShopGoodsSearchFra  extends TitleFragment implements View.OnClickListener{
    /**
     * Current page, starting at 1; after a failed load-more it is moved back so the next attempt
     * asks for the same page.
     */
    private int page=1;
    /**
     * Page count from the last successful response; load-more stops once page reaches it.
     */
    private int totalPage=1;
    Unbinder unbinder;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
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
    private String sid;
    GoodsAdapter adapter;
    List<DataListBean> listBeans;
    String keyWord;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_search_result, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        act.hindNaviBar();

        initView();
        return rootView;
    }

    private void initView() {
        // Requires arguments to be set; if getArguments() returned null this would throw.
        sid=getArguments().getString("sid");
        keyWord=getArguments().getString("keyWord");
        if (keyWord!=null){
            etSearch.setText(keyWord);
        }
        listBeans=new ArrayList<>();
        adapter = new GoodsAdapter(listBeans);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle=new Bundle();
                // Reads from listBeans, the same list the adapter was built with, so positions
                // match the grid.
                bundle.putString("id",listBeans.get(position).pid);
                ActivitySwitcher.start(getActivity(), GoodsDetailAct.class,bundle);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with totalPage 3 and page 3, no request is sent and the footer is
                // marked as having no more data.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                page += 1;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh starts over from page 1 and re-enables load-more that an earlier end of
                // data had switched off.
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Only the keyboard search action checks for empty text; the button and
                    // pull-to-refresh search with whatever is in the box.
                    if (TextUtils.isEmpty(etSearch.getText())) {
                        ToastUtil.show("请输入关键字");
                        return false;
                    }
                    page = 1;
                    getList();
                    refreshLayout.setNoMoreData(false);
                    // Returning true consumes the action, so the keyboard does not handle it
                    // further.
                    return true;
                }
                return false;
            }
        });
        tvSearch.setOnClickListener(this);
        ivBack.setOnClickListener(this::onClick);
        // The first load runs at once, using the prefilled keyword if there is one.
        getList();
    }

    private void getList() {

        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("shopId",sid);
        // The sort type is always sent as "1"; this screen has no control that changes it.
        params.put("sortType","1");
        // The keyword is read from the box at send time, so edits after the first load apply to
        // the next request.
        params.put("keyWord",etSearch.getText().toString());
        params.put("pageNo", page + "");
        mOkHttpHelper.post_json(getContext(), Url.shopGoodsPage, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                if (page > 1) {
                    page -= 1;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // When the response has no totalPage, the previous value (initially 1) is kept.
                if (resultBean.totalPage!=null){
                    totalPage=Integer.parseInt(resultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

                // Page 1 replaces the list; later pages are appended to it.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                adapter.notifyDataSetChanged();

                // An empty result on page 1 hides the grid and shows the no-data block instead.
                if (listBeans.size()==0){
                    llNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }else {
                    recyclerView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                if (page > 1) {
                    page -= 1;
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
        switch (view.getId()){
            case R.id.iv_back:
                act.finishSelf();
                break;
            case R.id.tv_search:
                // autoRefresh triggers the onRefresh listener above, so the button goes through
                // the same page-1 reload.
                refreshLayout.autoRefresh();
                break;
        }
    }

    @Override
    public String getTitleName() {
        return "搜索结果";
    }
}
