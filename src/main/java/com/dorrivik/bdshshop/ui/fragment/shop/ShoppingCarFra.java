/*
 * Shows the current shop's shopping cart. It loads cart rows from the server into listBeans, lets
 * the user tick rows, change quantities and delete rows, and passes the ticked rows to
 * ConfirmOrderFra for checkout. listBeans is shared with CarAdapter, so every reload and every
 * selection change edits that one list in place and then notifies the adapter. refreshData
 * recomputes the select-all icon, the ticked quantity and the price total, and it runs after each
 * load, tick or quantity change. The title bar's right button switches between checkout mode and
 * an edit mode that shows the delete button instead.
 */
package com.dorrivik.bdshshop.ui.fragment.shop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.baselibrary.actlink.NaviRightListener;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.BaseCallback;
import com.dorrivik.baselibrary.http.OkHttpHelper;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.BigDecimalUtils;
import com.dorrivik.baselibrary.utils.ListUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.adapter.CarAdapter;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.dorrivik.bdshshop.bean.ResultBean;
import com.dorrivik.bdshshop.ui.fragment.order.ConfirmOrderFra;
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
 * 购物车
 */
public class ShoppingCarFra extends TitleFragment implements NaviRightListener, View.OnClickListener {
    /**
     * Views below are filled in by ShoppingCarFra_ViewBinding when ButterKnife.bind runs in
     * onCreateView.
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
    @BindView(R.id.tvTotalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.tvBuy)
    TextView tvBuy;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    @BindView(R.id.ivCheck)
    ImageView ivCheck;
    @BindView(R.id.llCheck)
    LinearLayout llCheck;
    /**
     * isAll mirrors whether every row is ticked and drives the select-all icon; isManager is true
     * while edit mode shows the delete button in place of checkout.
     */
    private boolean isAll, isManager;
    Unbinder unbinder;

    CarAdapter adapter;
    /**
     * Backing list handed to CarAdapter in initView; it is cleared and refilled in place rather
     * than replaced, so the adapter keeps seeing the same instance.
     */
    List<DataListBean> listBeans;
    private DataListBean bean;
    private boolean isSelectAll = false;
    /**
     * Sum of num over ticked rows, recomputed by refreshData; onClick only allows checkout while
     * it is above zero.
     */
    int goodsNum = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_shopping_car, container, false);
        // Views must be bound before initView, which registers listeners on them.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        listBeans = new ArrayList<>();
        adapter = new CarAdapter(mContext, listBeans);
        // The adapter reports tick changes and quantity changes; a tick only needs local totals
        // recomputed, while a quantity change is also sent to the server.
        adapter.setOnItemClickListener(new CarAdapter.OnItemDoListener() {
            @Override
            public void OnCheckChange() {
                refreshData();
            }

            @Override
            public void OnNumChange(int position) {
                // Sends the row's id and the num currently stored in listBeans, so that row's num
                // must already hold the new quantity when this fires.
                shopcarUpdateNum(listBeans.get(position).id, listBeans.get(position).num);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        tvBuy.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                shopcarPage();
            }
        });
        // Select-all toggle: flips isAll and applies it to every row, then setSelect re-derives
        // the icon from the rows and recomputes totals.
        llCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isAll = !isAll;
                for (int i = 0; i < listBeans.size(); i++) {
                    if (isAll) {
                        listBeans.get(i).isSelect = true;
                    } else {
                        listBeans.get(i).isSelect = false;
                    }
                }
                setSelect();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from checkout or another screen shows the
        // server's current cart.
        shopcarPage();
    }

    //购物车列表查询
    private void shopcarPage() {
        Map<String, Object> paramsMap = new HashMap<>();
        // The cart is requested with userId sent as shopId, as in the other cart calls below.
        paramsMap.put("shopId", userId);
        OkHttpHelper.getInstance().post_json(mContext, Url.shopcarPage, paramsMap, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {

            }

            // finishRefresh is called in every callback so the pull-to-refresh spinner stops
            // whichever way the request ends.
            @Override
            public void onFailure(Request request, Exception e) {
                refreshLayout.finishRefresh();
                ToastUtil.show("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(Response response) {
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                refreshLayout.finishRefresh();
                // Contents are replaced in place; a null dataList leaves the list empty, which
                // then shows the no-data view.
                listBeans.clear();
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                adapter.notifyDataSetChanged();
                if (listBeans.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                }
                // Rows were replaced, so the select-all state, goodsNum and total are recomputed
                // from the new list.
                refreshData();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                refreshLayout.finishRefresh();
            }
        });
    }

    //购物车商品数量
    private void shopcarUpdateNum(String id, String num) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("shopId", userId);
        paramsMap.put("shopCarId", id);
        paramsMap.put("num", num);
        OkHttpHelper.getInstance().post_json(mContext, Url.shopcarUpdateNum, paramsMap, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The server accepted the new quantity, so only local totals need recomputing.
                refreshData();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // Reload from the server so the local count and totals match it again.
                shopcarPage();
            }
        });
    }

    //购物车删除
    private void deleteShopcar() {
        // Ids of ticked rows, in list order.
        List<String> selectIds = new ArrayList<>();
        for (int i = 0; i < listBeans.size(); i++) {
            if (listBeans.get(i).isSelect) {
                selectIds.add(listBeans.get(i).id);
            }
        }
        // Nothing ticked: warn and send no request.
        if (ListUtil.isEmpty(selectIds)) {
            ToastUtil.show("请选择要删除的商品！");
            return;
        }
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("shopId", userId);
        // All ids go in one request as a single value built by ListUtil.separateList with a comma
        // separator.
        paramsMap.put("shopCarIds", ListUtil.separateList(selectIds, ","));
        OkHttpHelper.getInstance().post_json(mContext, Url.deleteShopcar, paramsMap, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Reload so removed rows disappear and totals are recomputed.
                shopcarPage();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * Returns true when no row is unticked, which includes an empty list, so an empty cart shows
     * the checked icon.
     */
    private boolean isSelectAll() {
        for (int i = 0; i < listBeans.size(); i++) {
            if (!listBeans.get(i).isSelect) {
                return false;
            }
        }
        return true;
    }

    /**
     * Recomputes select-all state, goodsNum and total from ticked rows and writes them to tvBuy
     * and tvTotalPrice. Example: ticked rows with price "12.5", num "2" and price "3", num "1"
     * give goodsNum 3 and a total of 25 + 3 = 28. With nothing ticked both stay 0.
     */
    private void refreshData() {
        adapter.notifyDataSetChanged();
        if (isSelectAll()) {
            isAll = true;
            ivCheck.setImageResource(R.drawable.ic_checked);
        } else {
            isAll = false;
            ivCheck.setImageResource(R.drawable.ic_uncheck);

        }
        double total = 0;
        goodsNum = 0;
        for (int i = 0; i < listBeans.size(); i++) {
            if (listBeans.get(i).isSelect) {
                // num must be an integer string; Integer.parseInt throws NumberFormatException
                // otherwise.
                goodsNum += Integer.parseInt(listBeans.get(i).num);
                // Each line's price times num is added to the running total through
                // BigDecimalUtils, passing both values as strings.
                total = BigDecimalUtils.add(total + "", BigDecimalUtils.multiply(listBeans.get(i).price, listBeans.get(i).num) + "");
            }
        }
        tvBuy.setText("去结算(" + goodsNum + ")");
        tvTotalPrice.setText("¥" + total);
    }

    /**
     * Re-derives isAll from the rows, sets the icon, then writes isAll back to every row before
     * refreshData. After the select-all click the rows are already uniform, so they keep their new
     * state; on an empty list isAll ends up true.
     */
    private void setSelect() {
        if (isSelectAll()) {
            isAll = true;
            ivCheck.setImageResource(R.drawable.ic_checked);
        } else {
            isAll = false;
            ivCheck.setImageResource(R.drawable.ic_uncheck);

        }
        for (int i = 0; i < listBeans.size(); i++) {
            if (isAll) {
                listBeans.get(i).isSelect = true;
            } else {
                listBeans.get(i).isSelect = false;
            }
        }
        refreshData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvBuy://提交订单
                // goodsNum is only current after refreshData, which runs after each load and tick
                // change.
                if (goodsNum > 0) {
                    Bundle bundle = new Bundle();
                    // Only ticked rows are passed on, collected in an ArrayList so
                    // Bundle.putSerializable can carry them under "list".
                    ArrayList<DataListBean> list = new ArrayList<>();
                    for (int i = 0; i < listBeans.size(); i++) {
                        if (listBeans.get(i).isSelect) {
                            list.add(listBeans.get(i));
                        }
                    }
                    bundle.putSerializable("list", list);
                    bundle.putInt("type", 1);//1购物车提交订单
                    ActivitySwitcher.startFragment(mContext, ConfirmOrderFra.class, bundle);
                } else {
                    ToastUtil.show("请选择结算商品");
                }
                break;
            case R.id.tvDelete:
                deleteShopcar();
                break;
        }
    }

    @Override
    public void onRightClicked(View v) {
        // Edit mode swaps the bottom button and the right button's label; delete acts on the same
        // ticked rows that checkout would use.
        isManager = !isManager;
        adapter.setManager(isManager);
        if (isManager) {
            act.right.setText("完成");
            tvDelete.setVisibility(View.VISIBLE);
            tvBuy.setVisibility(View.GONE);
        } else {
            act.right.setText("编辑");
            tvDelete.setVisibility(View.GONE);
            tvBuy.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public String getTitleName() {
        return "购物车";
    }

    @Override
    public int rightText() {
        // Label resource for the title bar's right button, whose clicks arrive in onRightClicked.
        return R.string.edit;
    }
}
