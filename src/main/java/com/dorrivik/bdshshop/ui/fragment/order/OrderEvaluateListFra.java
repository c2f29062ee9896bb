/*
 * Shows the shop's logo and name from the arguments above a list of reviews for one order.
 * initView runs right after ButterKnife binds the views, because it writes to them at once. It
 * then loads the reviews in one request keyed by shopId and orderId, with no paging or refresh. A
 * failed request leaves the list empty.
 */
package com.dorrivik.bdshshop.ui.fragment.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.dorrivik.bdshshop.bean.ResultBean;
import com.dorrivik.bdshshop.ui.fragment.order.adpter.OrderEvaluateAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * The customer's reviews of one takeaway order ("orderId"), under the shop's "logo" and "shopname".
 */
public class OrderEvaluateListFra extends TitleFragment {
    Unbinder unbinder;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.tvShopName)
    TextView tvShopName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Filled once by the request in initView; the adapter reads this same list.
     */
    List<DataListBean> listBeans = new ArrayList<>();
    OrderEvaluateAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_order_evaluate_list, container, false);
        // Binding must come before initView, which writes to tvShopName and ivLogo straight away.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public String getTitleName() {
        return "查看评价";
    }

    private void initView() {
        tvShopName.setText(getArguments().getString("shopname"));
        GlideUtil.setImag(mContext, getArguments().getString("logo"), ivLogo);
        adapter = new OrderEvaluateAdapter(listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", userId);
        // The review query combines the current shop's userId with the orderId argument.
        map.put("orderId", getArguments().getString("orderId"));
        mOkHttpHelper.post_json(mContext, Url.waimaiOrderPingjia, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                // Rows are appended to the still-empty list. A null dataList leaves it empty
                // without an error.
                if (bean.dataList != null) {
                    listBeans.addAll(bean.dataList);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }
}
