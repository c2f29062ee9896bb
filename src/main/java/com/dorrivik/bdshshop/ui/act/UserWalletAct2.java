/*
 * Shows a wallet screen for one of two account kinds, chosen by the "type" intent extra: 1 loads
 * creator figures, and 2 loads shop figures and keeps the llDdz row visible. Each time the screen
 * resumes it posts the header request and reloads page 1 of the money-record list, whose endpoint
 * also depends on type. The list is paged through SmartRefreshLayout: pull-to-refresh resets page
 * to 1, and load-more advances it until totalPage. listBeans is the one list shared by getList,
 * the adapter and the item-click handler. A date-range dialog stores time1 and time2, and getList
 * sends them as filters on every later request.
 */
package com.dorrivik.bdshshop.ui.act;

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
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.adapter.UserZdAdapter;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.dorrivik.bdshshop.bean.ResultBean;
import com.dorrivik.bdshshop.ui.fragment.dialog.TimeChooseDialogFra;
import com.dorrivik.bdshshop.ui.fragment.user.UserTxFra;
import com.dorrivik.bdshshop.ui.fragment.user.ZdDetailFra;
import com.dorrivik.bdshshop.ui.view.SimpleToolbar;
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
 * 我的钱包，type 为 1 时显示创作者数据，为 2 时显示店铺数据
 */
public class UserWalletAct2 extends BaseFragAct implements View.OnClickListener {

    @BindView(R.id.tvBalance1)
    TextView tvBalance1;
    @BindView(R.id.tvDaymoney)
    TextView tvDaymoney;
    @BindView(R.id.tvStaymoney)
    TextView tvStaymoney;
    @BindView(R.id.tvBalance2)
    TextView tvBalance2;
    @BindView(R.id.toolbar)
    SimpleToolbar toolbar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    UserZdAdapter adapter;

    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.tvAllmoney1)
    TextView tvAllmoney1;
    @BindView(R.id.tvAllmoney2)
    TextView tvAllmoney2;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvTx)
    TextView tvTx;

    @BindView(R.id.llDdz)
    LinearLayout llDdz;

    /**
     * 1-based page that getList sends as pageNo; it is rolled back by one after a failed load-more
     * so the same page is requested again.
     */
    private int page = 1;
    /**
     * Page count from the last successful reply, and load-more stops once page reaches it; it
     * starts at 1 so nothing past page 1 is requested before the first reply.
     */
    private int totalPage = 1;
    /**
     * Start and end of the chosen range stay null until the dialog is confirmed, and while they
     * are null getList omits beginDate and endDate.
     */
    private String time1;
    private String time2;
    /**
     * The adapter is built over this list, so rows change only by mutating it in place and calling
     * notifyDataSetChanged; item clicks index into it.
     */
    List<DataListBean> listBeans = new ArrayList<>();

    /**
     * 1 for creator and 2 for shop; it is read from the intent in initView, selects the header
     * request and the list endpoint, and is forwarded to UserTxFra.
     */
    private int type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_wallet);
        ButterKnife.bind(this);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.init();
        initView();
    }

    private void initView() {
        // Defaults to 1 when the extra is absent, so the creator layout with llDdz hidden is
        // shown.
        type = getIntent().getIntExtra("type", 1);
        if (type == 1) {
            llDdz.setVisibility(View.GONE);
        }
        tvTime.setOnClickListener(this);
        tvTx.setOnClickListener(this::onClick);

        // Toolbar clicks go to the same onClick, whose ivBack case closes the screen.
        toolbar.setClickListener(this::onClick, false, 0);
        toolbar.setTitle("我的钱包");

        // getList never assigns a new list, because the adapter is constructed over listBeans.
        adapter = new UserZdAdapter(mContext, listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Stops at the last page: with totalPage 3 and page 3, no request is made and the
                // footer shows no more data.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                // page is raised before the request, and getList's two failure callbacks undo the
                // increase.
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getList();
                // Clears an earlier no-more-data state so load-more works again after the refresh.
                refreshLayout.setNoMoreData(false);
            }
        });

        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new UserZdAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                Bundle bundle = new Bundle();
                // The tapped record is passed to ZdDetailFra as a Serializable under "bean".
                bundle.putSerializable("bean", listBeans.get(position));
                ActivitySwitcher.startFragment(UserWalletAct2.this, ZdDetailFra.class, bundle);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Header and list reload on every resume, so the figures are fetched again after returning
        // from UserTxFra or ZdDetailFra; a type other than 1 or 2 skips the header.
        switch (type) {
            case 1:
                creatorInfo();
                break;
            case 2:
                teacherinfo();
                break;
        }
        // Resetting page makes the reply replace the list instead of appending to it.
        page = 1;
        getList();
    }

    /**
     * 店铺的钱包
     */
    private void teacherinfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        // onError is empty, so on failure the four labels keep whatever text they had.
        mOkHttpHelper.post_json(mContext, Url.myShopInfo, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Only this shop branch fills tvStaymoney, the value shown in the llDdz row.
                tvBalance1.setText(resultBean.shopMoney);
                tvBalance2.setText(resultBean.shopShouruSum);
                tvDaymoney.setText(resultBean.shopShouruJinri);
                tvStaymoney.setText(resultBean.shopShouruDongjie);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * 创作者的钱包
     */
    private void creatorInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        mOkHttpHelper.post_json(mContext, Url.creatorInfo, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Creator data fills three labels; tvStaymoney is not set because its row is
                // hidden for type 1.
                tvBalance1.setText(resultBean.creatorMoney);
                tvBalance2.setText(resultBean.creatorShouruSum);
                tvDaymoney.setText(resultBean.creatorShouruJinri);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    private void getList() {
        String url = "";
        switch (type) {
            case 1:
                url = Url.creatorMoneyRecord;
                break;
            case 2:
                url = Url.shopMoneyRecord;
                break;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        // Date filters are sent only after the user has confirmed a range.
        if (time1 != null)
            map.put("beginDate", time1);
        if (time2 != null)
            map.put("endDate", time2);
        // pageNo goes as a string, for example "2" for the second page.
        map.put("pageNo", page + "");
        mOkHttpHelper.post_json(mContext, url, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Both finish calls run whichever gesture started the request, so neither the
                // header nor the footer spinner keeps running.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Undoes the onLoadMore increment: a failed request for page 3 leaves page at 2,
                // so the next load-more asks for page 3 again, and page 1 is never lowered.
                if (page > 1)
                    page--;
            }

            @Override
            public void onResponse(Response response) {
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // totalPage keeps its previous value when the reply omits it.
                if (resultBean.totalPage != null)
                    totalPage = Integer.parseInt(resultBean.totalPage);
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // The income and expense sums are taken from every reply, whatever the page.
                tvAllmoney1.setText(resultBean.shouruSum);
                tvAllmoney2.setText(resultBean.zhichuSum);
                // Page 1 replaces the rows: the list is emptied first and the new records are
                // appended afterwards.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                adapter.notifyDataSetChanged();
                // With no rows at all, the empty placeholder takes the list's place.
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
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Same rollback as onFailure, for replies that the helper reports as errors.
                if (page > 1)
                    page--;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvTime:
                TimeChooseDialogFra timeFra = new TimeChooseDialogFra()
                        .setOnConfirmClick(new TimeChooseDialogFra.OnConfirmClick() {
                            @Override
                            public void onConform(String time1, String time2) {
                                // Writes to the activity fields, which the listener parameters
                                // shadow, so that later getList calls read the new range.
                                UserWalletAct2.this.time1 = time1;
                                UserWalletAct2.this.time2 = time2;
                                tvTime.setText(UserWalletAct2.this.time1 + " - " + UserWalletAct2.this.time2);
                                // autoRefresh runs onRefresh, which resets page to 1 and reloads
                                // using the new range.
                                refreshLayout.autoRefresh();
                            }
                        });
                timeFra.show(getSupportFragmentManager(), "tag");
                break;
            case R.id.tvTx:
                Bundle bundle = new Bundle();
                // UserTxFra receives the same type value this screen was opened with.
                bundle.putInt("type", type);
                ActivitySwitcher.startFragment(this, UserTxFra.class, bundle);
                break;
            case R.id.ivBack:
                finish();
                break;
        }
    }
}
