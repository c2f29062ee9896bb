/*
 * Shows a two-column, pull-to-refresh, paged grid of goods for one category whose id and display
 * name arrive in the fragment arguments. initView wires the grid, the refresh/load-more listener
 * and the three sort controls, then loads page one. getList posts uid, typeId, sortType and
 * pageNo, and its callback either replaces the list (page 1) or appends to it, switching between
 * the grid and the empty-state panel. The listeners and the callback share the page, totalPage and
 * sort fields, so each sort change restarts at page 1 through refreshLayout.autoRefresh rather
 * than by calling getList directly. Tapping a cell opens the goods detail screen for that item.
 */
package com.dorrivik.bdshshop.ui.fragment.goods;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

//分类-商品
public class ClassifyGoodsFra extends TitleFragment implements View.OnClickListener{

    /**
     * These view fields are filled by ButterKnife.bind in onCreateView and set back to null by the
     * unbinder, so they are only usable between those two points.
     */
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
     * Label of the llZh option; it turns black when that option is chosen and txt_66 grey when
     * price or flXl is chosen.
     */
    @BindView(R.id.tvSort)
    TextView tvSort;

    @BindView(R.id.llZh)
    LinearLayout llZh;
    /**
     * Arrow beside the price option: ic_px_up or ic_px_down marks the chosen direction, and
     * ic_px_wx is set whenever another option is active. ivXl follows the same scheme.
     */
    @BindView(R.id.ivPrice)
    ImageView ivPrice;
    @BindView(R.id.flPrice)
    FrameLayout flPrice;

    @BindView(R.id.ivXl)
    ImageView ivXl;
    @BindView(R.id.flXl)
    FrameLayout flXl;


    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvXl)
    TextView tvXl;

    /**
     * Category id, posted as typeId, and the name written into the activity title. Both are read
     * from the arguments in initView.
     */
    private String id, name;
    Unbinder unbinder;

    /**
     * Sort toggle state: 4 and 5 are the two price directions and 3 and 2 the two flXl directions.
     * It stays 0 until one of those is tapped, and refreshShow maps it onto sort.
     */
    private int type=0;

    /**
     * Value posted as sortType. "1" is the starting value and the value restored by tapping llZh.
     */
    private String sort="1";

    GoodsAdapter goodsAdapter;

    @Override
    public String getTitleName() {
        // Fixed title for the base fragment. initView separately sets act.titleTv to the category
        // name from the arguments.
        return "精品推荐";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Views must be bound before initView, which uses them at once. The Unbinder returned is
        // kept in unbinder.
        rootView = inflater.inflate(R.layout.fra_goods_classify, container, false);
        unbinder= ButterKnife.bind(this,rootView);

        initView();

        return rootView;
    }


    protected void initView() {

        // getArguments() must be non-null here; a fragment created without an arguments Bundle
        // would throw a NullPointerException on these lines.
        id = getArguments().getString("id");
        name = getArguments().getString("name");

        act.titleTv.setText(name);

        goodsAdapter = new GoodsAdapter(listBeans);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        recyclerView.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen receives the tapped item's id field under the key "id".
                Bundle b = new Bundle();
                b.putString("id",listBeans.get(position).id);
                ActivitySwitcher.start(getActivity(), GoodsDetailAct.class,b);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with totalPage 3, load-more on page 3 only sets the no-more-data flag,
                // while on page 2 it advances page to 3 and fetches.
                if(page>=totalPage){
                    refreshLayout.setNoMoreData(true);
                }else {
                    page++;
                    getList();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1 so the success callback clears old results.
                // The no-more-data flag is reset so load-more works again after it had reached the
                // last page.
                page=1;
                getList();
                refreshLayout.setNoMoreData(false);
            }

        });
        recyclerView.setAdapter(goodsAdapter);

        // All three sort controls end up in the same onClick, which dispatches on the view id.
        llZh.setOnClickListener(this);
        flPrice.setOnClickListener(this::onClick);
        flXl.setOnClickListener(this::onClick);



        // First load: page 1 with sort "1".
        getList();
    }

    /**
     * Items currently shown. page is the last page requested, and totalPage is the count from the
     * latest response; it starts at 1, so load-more does nothing until a response reports more
     * pages.
     */
    List<DataListBean> listBeans = new ArrayList<>();
    private int page=1;
    private int totalPage = 1;
    private void getList() {
        // Request fields: the user id from the base fragment, the category id, the current sort
        // value and the page number as a string.
        Map<String, String> params = new HashMap<>();
        params.put("uid", userId);
        params.put("typeId", id);
        params.put("sortType", sort);
        params.put("pageNo", page + "");
        mOkHttpHelper.post_json(getContext(), Url.goodsPage, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Undo the increment made in onLoadMore so the same page is requested again on the
                // next load-more. Page 1 is never lowered, and both indicators are stopped so the
                // layout leaves its loading state.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultlist) {

                // totalPage keeps its previous value when the field is absent. A non-numeric
                // string would make parseInt throw NumberFormatException.
                if (resultlist.totalPage != null) {
                    totalPage = Integer.parseInt(resultlist.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 means a first load or a refresh, so earlier results are dropped before
                // the new page is appended.
                if (page == 1) {
                    listBeans.clear();
                    goodsAdapter.notifyDataSetChanged();
                }
                if (resultlist.dataList != null) {
                    listBeans.addAll(resultlist.dataList);
                }
                goodsAdapter.notifyDataSetChanged();
                // The empty panel appears only when the whole list is empty, not when a later page
                // adds nothing.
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
        // Price taps alternate type between 4 and 5, starting at 4 from any other state. flXl taps
        // alternate between 3 and 2, starting at 3. Example: flXl, flXl, flPrice gives types 3, 2,
        // 4 and sort values "3", "2", "4".
        switch (view.getId()) {
            case R.id.flPrice:
                if (type==4){
                    type=5;
                }else {
                    type=4;
                }
                refreshShow();
                break;
            case R.id.flXl:
                if (type==3){
                    type=2;
                }else {
                    type=3;
                }
                refreshShow();
                break;
            case R.id.llZh:
                // Sets sort back to "1" and greys the other two options but leaves type unchanged,
                // so the next price or flXl tap toggles relative to the earlier choice.
                sort = "1";

                tvSort.setTextColor(mContext.getResources().getColor(R.color.black));
                tvPrice.setTextColor(mContext.getResources().getColor(R.color.txt_66));
                tvXl.setTextColor(mContext.getResources().getColor(R.color.txt_66));

                ivPrice.setImageResource(R.mipmap.ic_px_wx);
                ivXl.setImageResource(R.mipmap.ic_px_wx);
                // autoRefresh fires onRefresh, which resets page to 1 and fetches with the new
                // sort.
                refreshLayout.autoRefresh();
                break;
        }
    }

    /**
     * Maps type onto sort, which uses the same digit as a string. The chosen option gets a black
     * label and an up or down arrow; the others get txt_66 labels and ic_px_wx. Any type outside 2
     * to 5 leaves sort and the views unchanged.
     */
    private void refreshShow() {
        refreshLayout.autoRefresh();
        switch (type) {
            case 2:
                sort="2";
                ivXl.setImageResource(R.mipmap.ic_px_up);
                ivPrice.setImageResource(R.mipmap.ic_px_wx);

                tvSort.setTextColor(mContext.getResources().getColor(R.color.txt_66));
                tvPrice.setTextColor(mContext.getResources().getColor(R.color.txt_66));
                tvXl.setTextColor(mContext.getResources().getColor(R.color.black));
                break;
            case 3:
                sort="3";
                ivXl.setImageResource(R.mipmap.ic_px_down);
                ivPrice.setImageResource(R.mipmap.ic_px_wx);

                tvSort.setTextColor(mContext.getResources().getColor(R.color.txt_66));
                tvPrice.setTextColor(mContext.getResources().getColor(R.color.txt_66));
                tvXl.setTextColor(mContext.getResources().getColor(R.color.black));
                break;
            case 4:
                sort="4";
                ivXl.setImageResource(R.mipmap.ic_px_wx);
                ivPrice.setImageResource(R.mipmap.ic_px_up);

                tvSort.setTextColor(mContext.getResources().getColor(R.color.txt_66));
                tvPrice.setTextColor(mContext.getResources().getColor(R.color.black));
                tvXl.setTextColor(mContext.getResources().getColor(R.color.txt_66));
                break;
            case 5:

                sort="5";
                ivXl.setImageResource(R.mipmap.ic_px_wx);
                ivPrice.setImageResource(R.mipmap.ic_px_down);

                tvSort.setTextColor(mContext.getResources().getColor(R.color.txt_66));
                tvPrice.setTextColor(mContext.getResources().getColor(R.color.black));
                tvXl.setTextColor(mContext.getResources().getColor(R.color.txt_66));
                break;
        }
    }
}
