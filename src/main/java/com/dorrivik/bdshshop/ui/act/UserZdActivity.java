/*
 * Lists the user's money records for one chosen month, with income and expense totals shown above
 * the list. initView builds the adapter over the shared list, defaults the month to the current
 * one and calls autoRefresh, which reaches getList for page 1 through onRefresh. Load-more fetches
 * further pages until totalPage; both paths share the page counter, which is rolled back when a
 * request fails. Picking a month in SelectMonthDialog replaces year and mouth and refreshes from
 * page 1.
 */
package com.dorrivik.bdshshop.ui.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.dorrivik.baselibrary.act.BaseFragAct;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.http.BaseCallback;
import com.dorrivik.baselibrary.http.OkHttpHelper;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.DateUtil;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.adapter.UserZdAdapter;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.dorrivik.bdshshop.bean.ResultBean;
import com.dorrivik.bdshshop.ui.fragment.dialog.SelectMonthDialog;
import com.dorrivik.bdshshop.ui.fragment.user.ZdDetailFra;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 流水
 */
public class UserZdActivity extends BaseFragAct implements View.OnClickListener {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvMonth)
    TextView tvMonth;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    UserZdAdapter adapter;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.tvIncome)
    TextView tvIncome;
    @BindView(R.id.tvExpenditure)
    TextView tvExpenditure;
    Context mContext;
    /**
     * Created in initView and shared with the adapter; getList edits it in place.
     */
    List<DataListBean> list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * 1-based page sent as nowPage, lowered again after a failed load-more.
     */
    private int page = 1;
    /**
     * Page count from the last reply; load-more stops once page reaches it.
     */
    private int totalPage = 1;
    /**
     * year and mouth are joined with "-" into the month parameter, and mouth always has two
     * digits.
     */
    private String year;
    private String mouth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_zd_user);
        ButterKnife.bind(this);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.main_color);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.statusBarDarkFont(false, 0.2f);
        mImmersionBar.init();
        ivBack.setOnClickListener(this);
        tvMonth.setOnClickListener(this);
        // Must be set before initView, which uses mContext for the layout manager and for the
        // item-click navigation.
        mContext = this;
        initView();
    }

    private void initView() {
        list = new ArrayList<>();
        adapter = new UserZdAdapter(this, list);
        // A tap opens ZdDetailFra with the tapped record under "bean".
        adapter.setOnItemClickListener(new UserZdAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", list.get(position));
                ActivitySwitcher.startFragment(mContext, ZdDetailFra.class, bundle);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Makes no request once the last page is shown; the footer switches to
                // no-more-data instead.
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
                // Clears an earlier no-more-data state so that load-more works again after the
                // refresh.
                refreshLayout.setNoMoreData(false);
            }
        });
        year = DateUtil.getYear() + "";
        // getMonth() is treated as 0-based: 2 becomes "03" and 10 becomes "11", so months 1 to 9
        // get a leading zero.
        if (DateUtil.getMonth() < 9) {
            mouth = "0" + (DateUtil.getMonth() + 1);
        } else {
            mouth = (DateUtil.getMonth() + 1) + "";
        }
        tvMonth.setText(year + " - " + mouth);
        // The first load runs through autoRefresh and onRefresh rather than a direct getList call,
        // so the refresh header is shown while it loads.
        refreshLayout.autoRefresh();
    }

    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        // The month goes as year + "-" + mouth, and the page goes as nowPage rather than pageNo.
        map.put("month", year + "-" + mouth);
        map.put("nowPage", page + "");

        OkHttpHelper.getInstance().post_json(mContext, Url.getmembermoneylist, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Undoes onLoadMore's increment so the failed page is requested again next time;
                // page 1 is left unchanged.
                if (page > 1) page--;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                if (resultBean.totalPage != null)
                    totalPage = Integer.parseInt(resultBean.totalPage);
                // A total is replaced only when the reply carries it, so an empty value leaves the
                // previous figure on screen.
                if (!StringUtil.isEmpty(resultBean.allmoney1)) {
                    tvIncome.setText("收入:¥" + resultBean.allmoney1);
                }
                if (!StringUtil.isEmpty(resultBean.allmoney2)) {
                    tvExpenditure.setText("支出:¥" + resultBean.allmoney2);
                }
                // Page 1 empties the list before appending, while later pages only append.
                if (page == 1) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
                if (resultBean.dataList != null) {
                    list.addAll(resultBean.dataList);
                }
                adapter.notifyDataSetChanged();
                // The placeholder is shown only when no rows exist after the new ones are merged
                // in.
                if (list.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Same rollback as onFailure, for replies that the helper reports as errors.
                if (page > 1) page--;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {
            }
        });
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.tvMonth) {
            SelectMonthDialog dialog = new SelectMonthDialog().setOnConfirmClick(new SelectMonthDialog.OnConfirmClick() {
                @Override
                public void onConform(String year, String month) {
                    // Assigns to the activity fields, which the listener parameters shadow, so
                    // getList sees the new month.
                    UserZdActivity.this.mouth = month;
                    UserZdActivity.this.year = year;
                    tvMonth.setText(UserZdActivity.this.year + " - " + UserZdActivity.this.mouth);
                    // The refresh reloads page 1 for the newly chosen month.
                    refreshLayout.autoRefresh();
                }
            });
            dialog.show(getSupportFragmentManager(), "tag");
        }
    }
}
