/*
 * Shows the user's shopping cart, grouped into rows of items, and keeps selection, item count and
 * total price in step. onResume loads the rows from the server into listBeans, the same list the
 * CarAdapter draws. Every selection change then goes through refreshData, which derives each row's
 * tick from its items, sets the select-all box and recomputes the count and price labels. The edit
 * button switches between a buy mode and a delete mode: delete posts the selected item ids and
 * reloads, while buy copies the selected rows into a Bundle and opens ConfirmOrderFra.
 */
package com.dorrivik.bdshshop.ui.fragment.main;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.CachableFrg;
import com.dorrivik.baselibrary.http.BaseCallback;
import com.dorrivik.baselibrary.http.OkHttpHelper;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.BigDecimalUtils;
import com.dorrivik.baselibrary.utils.ListUtil;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.adapter.CarAdapter;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.dorrivik.bdshshop.bean.DetailListBean;
import com.dorrivik.bdshshop.bean.ResultBean;
import com.dorrivik.bdshshop.ui.fragment.order.ConfirmOrderFra;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 购物车
 */
public class CarFra extends CachableFrg implements View.OnClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.cbAll)
    CheckBox cbAll;
    @BindView(R.id.tvTotalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.tvBuy)
    TextView tvBuy;
    @BindView(R.id.tvManger)
    TextView tvManger;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    /**
     * Built on listBeans itself, so the view is updated by clearing and refilling that list and
     * then calling notifyDataSetChanged.
     */
    CarAdapter adapter;
    /**
     * True when every item of every row is selected; refreshData sets it before ticking cbAll so
     * the box listener can tell its own change apart from a user tap.
     */
    private boolean isSelectAll = false;
    List<DataListBean> listBeans;
    /**
     * Count of selected items as of the last refreshData; the buy branch reads it to decide
     * whether anything is selected.
     */
    int goodsNum = 0;
    /**
     * Flipped by the edit button; true while the delete button is shown in place of buy.
     */
    private boolean isManager;
    private DataListBean bean;

    @Override
    protected int rootLayout() {
        return R.layout.fra_car_home;
    }

    @Override
    protected void initView() {
        tvManger.setOnClickListener(this);
        tvDelete.setOnClickListener(this::onClick);
        listBeans = new ArrayList<>();
        adapter = new CarAdapter(mContext, listBeans);
        adapter.setOnItemClickListener(new CarAdapter.OnItemDoListener() {
            @Override
            public void OnCheckChange() {
                // The adapter ticks the row alone; its items follow it before refreshData recomputes
                // each row from its items.
                for (DataListBean row : listBeans) {
                    // Example: a row ticked on with items [true, false] gives all = false, which
                    // differs from the row, so both items become true; a row ticked off whose
                    // items are all true has them all cleared.
                    boolean all = true;
                    for (DetailListBean item : row.dataList) all &= item.isSelect;
                    if (row.isSelect != all) for (DetailListBean item : row.dataList) item.isSelect = row.isSelect;
                }
                refreshData();
            }

            @Override
            public void OnNumChange(int position) {

            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        tvBuy.setOnClickListener(this);
        cbAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // refreshData stores isSelectAll before calling cbAll.setChecked, so the listener
                // returns here instead of calling setSelect and looping back through refreshData.
                if (isChecked == isSelectAll) return;
                isSelectAll = isChecked;
                setSelect(isSelectAll);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cart is fetched again each time the fragment resumes, replacing whatever listBeans
        // held.
        getmyproductcarlist();
    }

    private void getmyproductcarlist() {
        // Without a user id no request is sent and the current list stays on screen.
        if (StringUtil.isEmpty(userId)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);

        OkHttpHelper.getInstance().post_json(mContext, Url.shopcarPage, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            // Failures and error replies leave listBeans and the labels as they were.
            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onSuccess(Response response, ResultBean bean) {

                // A null dataList in the reply leaves the list empty, which shows the no-data view
                // instead of the RecyclerView.
                listBeans.clear();
                if(bean.dataList!=null){
                    listBeans.addAll(bean.dataList);
                }
                adapter.notifyDataSetChanged();
                if (listBeans.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);

                }


                // Run last so that row ticks, the select-all box and the totals match the new
                // rows.
                refreshData();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }
        });
    }

    /**
     * Sends a new quantity for one cart line; on success the cart is not fetched again, so
     * refreshData recomputes the totals from the num values already held locally.
     */
    private void editproductcar(String id, String newNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("shopCarId", id);
        map.put("num", newNum);


        OkHttpHelper.getInstance().post_json(mContext, Url.shopcarEditNum, map, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean bean) {
                refreshData();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }
        });
    }

    /**
     * Collects the id of every selected item across all rows; an empty selection shows a toast and
     * sends nothing.
     */
    private void deleteproductcar() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < listBeans.size(); i++) {
            for (int j = 0; j < listBeans.get(i).dataList.size(); j++) {
                if(listBeans.get(i).dataList.get(j).isSelect){
                    list.add(listBeans.get(i).dataList.get(j).id);
                }
            }

        }
        if(ListUtil.isEmpty(list)){
            ToastUtil.show("请选择要删除的商品！");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        // All ids go out as one string, joined by ListUtil.separateList with a comma separator.
        map.put("shopCarIds", ListUtil.separateList(list, ","));

        OkHttpHelper.getInstance().post_json(mContext, Url.delShopcar, map, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean bean) {
                // The whole cart is reloaded after a delete, so the rows are rebuilt from the
                // server's reply.
                getmyproductcarlist();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }
        });
    }


    /**
     * 判断是否全选
     */
    private boolean isSelectAll() {
        // Returns false at the first unselected item; an empty cart, or rows without items, count
        // as all selected.
        for (int i = 0; i < listBeans.size(); i++) {
            for (int j = 0; j < listBeans.get(i).dataList.size(); j++) {
                if (!listBeans.get(i).dataList.get(j).isSelect) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Each row's tick is the AND of its items' ticks, so a row with no items ends up ticked.
     */
    private void refreshData() {
        for (int i = 0; i < listBeans.size(); i++) {
            boolean b = true;
            for (int j = 0; j < listBeans.get(i).dataList.size(); j++) {
                if (!listBeans.get(i).dataList.get(j).isSelect) {
                    b = false;
                }
            }
            listBeans.get(i).isSelect = b;
        }

        adapter.notifyDataSetChanged();
        // Stored before setChecked so the cbAll listener sees no change and does not call
        // setSelect.
        isSelectAll = isSelectAll();
        if (isSelectAll()) {
            cbAll.setChecked(true);
        } else {
            cbAll.setChecked(false);
        }
        // Example: selected items with num "2" and "3" give goodsNum 5 and a buy label of the
        // jiesuan text followed by "(5)"; each selected item also adds price × num to totalPrice
        // through BigDecimalUtils, using string forms of the numbers.
        goodsNum = 0;
        double totalPrice = 0;
        for (int i = 0; i < listBeans.size(); i++) {
            for (int j = 0; j < listBeans.get(i).dataList.size(); j++) {
                if (listBeans.get(i).dataList.get(j).isSelect) {
                    // num must hold a plain integer string, because Integer.parseInt throws
                    // NumberFormatException otherwise.
                    goodsNum += Integer.parseInt(listBeans.get(i).dataList.get(j).num);
                    totalPrice = BigDecimalUtils.add(totalPrice+"", BigDecimalUtils.multiply(listBeans.get(i).dataList.get(j).price, listBeans.get(i).dataList.get(j).num)+"");
                }
            }

        }
        tvBuy.setText(getResources().getString(R.string.jiesuan) + "(" + goodsNum + ")");
        tvTotalPrice.setText("¥" + totalPrice);
    }

    /**
     * Writes the same flag to every row and every item, then lets refreshData recompute the box
     * and the totals.
     */
    private void setSelect(boolean select) {
        for (int i = 0; i < listBeans.size(); i++) {

            if (select) {
                listBeans.get(i).isSelect = true;
            } else {
                listBeans.get(i).isSelect = false;
            }
            for (int j = 0; j < listBeans.get(i).dataList.size(); j++) {

                if (select) {
                    listBeans.get(i).dataList.get(j).isSelect = true;
                } else {
                    listBeans.get(i).dataList.get(j).isSelect = false;
                }
            }
        }
        refreshData();
    }

    @Override
    public void onClick(View v) {
        // tvBuy only breaks out of the switch; its work is done by the check after it.
        switch (v.getId()) {

            case R.id.tvBuy:
                break;
            case R.id.tvManger:
                // Each tap flips between delete mode, showing the wancheng text, and buy mode,
                // showing the bianji text.
                isManager = !isManager;
                if (isManager) {
                    tvManger.setText(getResources().getString(R.string.wancheng));
                    tvDelete.setVisibility(View.VISIBLE);
                    tvBuy.setVisibility(View.GONE);
                } else {
                    tvManger.setText(getResources().getString(R.string.bianji));
                    tvDelete.setVisibility(View.GONE);
                    tvBuy.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tvDelete:
                deleteproductcar();

                break;
        }

        if (v.getId() == R.id.tvBuy) {

            // goodsNum comes from the last refreshData; when it is zero, the qxzsp string is shown
            // as a toast instead.
            if (goodsNum > 0) {
                Bundle bundle = new Bundle();

                List<DataListBean> list = new ArrayList<>();
                for (int i = 0; i < listBeans.size(); i++) {
                    for (int j = 0; j < listBeans.get(i).dataList.size(); j++) {
                        if (listBeans.get(i).dataList.get(j).isSelect) {
                            // The break adds each row at most once, as soon as one selected item
                            // is found in it.
                            list.add(listBeans.get(i));
                            break;
                        }
                    }
                }
                for (int i = 0; i < list.size(); i++) {
                    for (int j = 0; j < list.get(i).dataList.size(); j++) {
                        if (!list.get(i).dataList.get(j).isSelect) {
                            // The rows in list are the same objects that listBeans holds, so these
                            // removals act on the cart rows themselves. The j-- keeps the next
                            // item from being skipped: removing index 1 of [a, b, c] moves c to
                            // index 1, which is checked next.
                            list.get(i).dataList.remove(j);
                            j--;
                        }
                    }
                }

                // ArrayList is Serializable, so the cast holds; the value 1 is passed under "type"
                // along with the rows.
                bundle.putSerializable("list", (Serializable) list);
                bundle.putInt("type",1);
                ActivitySwitcher.startFragment(mContext, ConfirmOrderFra.class, bundle);
            } else {
                ToastUtil.show(getResources().getString(R.string.qxzsp));
            }

        }
    }
}
