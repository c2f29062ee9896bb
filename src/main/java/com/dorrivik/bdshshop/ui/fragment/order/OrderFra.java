/*
 * Builds a four-tab pager of purchase-order lists, one ListFra per state code, and opens on the
 * tab given by the position argument. Each ListFra pages its own orders from the server and opens
 * order detail on a row tap. A row button is dispatched by its visible label to cancel, pay,
 * confirm receipt, after-sales or review. Confirming receipt posts a DoOrderEvent, and every
 * registered ListFra auto-refreshes on it, so all tabs show the new state. Tabs register with
 * EventBus in initView and unregister in onDestroy.
 */
package com.dorrivik.bdshshop.ui.fragment.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.CachableFrg;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.view.NormalDialog;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.adapter.MFragmentStatePagerAdapter;
import com.dorrivik.bdshshop.adapter.OrderAdapter;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.dorrivik.bdshshop.bean.ResultBean;
import com.dorrivik.bdshshop.event.DoOrderEvent;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 采购订单: the shop's purchase orders from the mall in tabs by state; "position" picks the tab
 * (0 all, 1 unpaid, 2 to receive, 3 done).
 */
public class OrderFra extends TitleFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_viewpager, container, false);
        // titles and states are parallel arrays: tab i shows titles[i] and filters by states[i].
        // The two must keep the same order and length.
        String[] titles = {"全部", "待付款", "待收货", "已完成"};
        String[] states = {"", "0", "5", "7"};
        List<Fragment> fragments = new ArrayList<>();
        // Each tab gets a fresh Bundle, so each ListFra keeps its own state argument.
        for (String state : states) {
            Bundle bundle = new Bundle();
            bundle.putString("state", state);
            ListFra listFra = new ListFra();
            listFra.setArguments(bundle);
            fragments.add(listFra);
        }
        ViewPager viewPager = rootView.findViewById(R.id.viewPager);
        // The child fragment manager ties the tab fragments to this fragment's lifecycle.
        viewPager.setAdapter(new MFragmentStatePagerAdapter(getChildFragmentManager(), fragments, titles));
        ((SlidingTabLayout) rootView.findViewById(R.id.tabLayout)).setViewPager(viewPager);
        // A missing position argument reads as 0, which opens the first tab.
        viewPager.setCurrentItem(getArguments().getInt("position"));
        return rootView;
    }

    @Override
    public String getTitleName() {
        return "采购订单";
    }

    /** One tab: the orders of one "state" ("" for all), with the actions OrderAdapter's buttons name. */
    public static class ListFra extends CachableFrg {
        /**
         * Final and handed to OrderAdapter by reference, so only its contents ever change.
         */
        private final List<DataListBean> listBeans = new ArrayList<>();
        private OrderAdapter adapter;
        private SmartRefreshLayout refreshLayout;
        /**
         * page is the last 1-based page requested; totalPage comes from each reply and caps
         * load-more.
         */
        private int page = 1;
        private int totalPage = 1;

        @Override
        protected int rootLayout() {
            return R.layout.layout_recyclerview;
        }

        @Override
        protected void initView() {
            EventBus.getDefault().register(this);
            refreshLayout = rootView.findViewById(R.id.refreshLayout);
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
            adapter = new OrderAdapter(listBeans, getArguments().getString("state"));
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(adapter);
            // A row tap opens OrderDetailFra with the order's id under the key id.
            adapter.setOnItemClickListener((a, view, position) -> open(OrderDetailFra.class, "id", position));
            // The clicked child is cast to TextView, and its label picks the action.
            // OrderAdapter's button texts must therefore match the case strings in doOrder
            // exactly.
            adapter.setOnItemChildClickListener((a, view, position) -> doOrder(((TextView) view).getText().toString(), position));
            refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    // Example: with totalPage 1, load-more never sends a request and only shows
                    // the no-more footer.
                    if (page >= totalPage) {
                        refreshLayout.setNoMoreData(true);
                    } else {
                        page++;
                        getList();
                    }
                }

                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    page = 1;
                    getList();
                    // Reset after the page-1 request starts, so load-more works again on the
                    // reloaded list.
                    refreshLayout.setNoMoreData(false);
                }
            });
            getList();
        }

        private void getList() {
            Map<String, Object> params = new HashMap<>();
            params.put("shopId", userId);
            // Read from the arguments on each request, so the tab keeps its filter across
            // refreshes and load-more.
            params.put("state", getArguments().getString("state"));
            params.put("pageNo", page + "");
            mOkHttpHelper.post_json(mContext, Url.orderPage, params, new SpotsCallBack<ResultBean>(mContext) {
                @Override
                public void onSuccess(Response response, ResultBean resultBean) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    // The page count from the reply replaces the previous one on every success.
                    totalPage = Integer.parseInt(resultBean.totalPage);
                    // Page 1 replaces the rows; later pages append to them.
                    if (page == 1) {
                        listBeans.clear();
                    }
                    listBeans.addAll(resultBean.dataList);
                    adapter.notifyDataSetChanged();
                    // Only the empty-state view is toggled; the recycler's visibility is left
                    // unchanged.
                    rootView.findViewById(R.id.llNoData).setVisibility(listBeans.isEmpty() ? View.VISIBLE : View.GONE);
                }

                @Override
                public void onFailure(Request request, Exception e) {
                    // Transport failures reuse onError, so paging rolls back and the indicators
                    // stop.
                    onError(null, 0, e);
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    // Rolls back a load-more increment so the same page is requested again next
                    // time.
                    if (page > 1) {
                        page--;
                    }
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
            });
        }

        /**
         * The switch compares the button's label text. A label matching no case does nothing.
         */
        private void doOrder(String operation, int position) {
            DataListBean order = listBeans.get(position);
            switch (operation) {
                case "取消订单":
                    // The cancel and review screens read the order id under ordernum, and
                    // after-sales reads it under orderId, all through open().
                    open(CancelOrderFra.class, "ordernum", position);
                    break;
                case "支付":
                    // Payment gets the order's id, price and points, plus type 0, passed to
                    // PayOrderFra as given.
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", order.id);
                    bundle.putString("money", order.orderPrice);
                    bundle.putString("integral", order.integral);
                    bundle.putInt("type", 0);
                    ActivitySwitcher.startFragment(getActivity(), PayOrderFra.class, bundle);
                    break;
                case "确认收货":
                    // Only OnRightClick acts, posting confirm-receipt for this order; OnLeftClick
                    // does nothing.
                    new NormalDialog(mContext, "提示", "确定已经收到商品了吗？", "确定", "取消", true).setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                        @Override
                        public void OnLeftClick() {
                        }

                        @Override
                        public void OnRightClick() {
                            // order was captured when the button was tapped, so the id sent is
                            // that row's even if the list reloads while the dialog is open.
                            Map<String, Object> params = new HashMap<>();
                            params.put("shopId", userId);
                            params.put("orderId", order.id);
                            mOkHttpHelper.post_json(mContext, Url.orderQuerenshouhuo, params, new SpotsCallBack<ResultBean>(mContext) {
                                @Override
                                public void onSuccess(Response response, ResultBean resultBean) {
                                    // Broadcasting instead of refreshing locally lets every open
                                    // tab reload, this one included.
                                    EventBus.getDefault().post(new DoOrderEvent(4));
                                }

                                @Override
                                public void onError(Response response, int code, Exception e) {
                                }
                            });
                        }
                    }).show();
                    break;
                case "申请售后":
                    open(RefundOrderFra.class, "orderId", position);
                    break;
                case "评价":
                    open(EvaluateOrderFra.class, "ordernum", position);
                    break;
            }
        }

        /** Opens the screen with the order's id under the key it reads. */
        private void open(Class<? extends Fragment> screen, String key, int position) {
            Bundle bundle = new Bundle();
            // Every caller passes the order id; only the key differs per screen.
            bundle.putString(key, listBeans.get(position).id);
            ActivitySwitcher.startFragment(getActivity(), screen, bundle);
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void orderEvent(DoOrderEvent event) {
            // autoRefresh triggers the refresh listener above, which resets page to 1 and calls
            // getList. The event's code is ignored.
            refreshLayout.autoRefresh();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // Matches the register in initView, so a destroyed tab no longer receives events.
            EventBus.getDefault().unregister(this);
        }
    }
}
