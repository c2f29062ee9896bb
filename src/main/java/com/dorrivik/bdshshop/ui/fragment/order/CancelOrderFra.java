/*
 * Shows the cancellation reasons fetched from the server as a single-choice list and cancels the
 * order named by the "ordernum" argument with the chosen reason. onCreateView inflates and binds
 * the layout, then initView wires the list and confirm button and starts the reason request. The
 * tapped row index is kept in choosePos and later used to look up the reason name sent in the
 * cancel request. After a successful cancel it posts DoOrderEvent(1) on the default EventBus and
 * closes the hosting activity.
 */
package com.dorrivik.bdshshop.ui.fragment.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.baselibrary.widget.MaxHeightRecyclerview;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.adapter.SingleChooseAdapter;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.dorrivik.bdshshop.bean.ResultBean;
import com.dorrivik.bdshshop.event.DoOrderEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 取消订单
 */
public class CancelOrderFra extends TitleFragment {

    @BindView(R.id.rv)
    MaxHeightRecyclerview rv;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    Unbinder unbinder;

    SingleChooseAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so rows appear by filling this list in
     * place and notifying the adapter, without setting a new adapter.
     */
    List<DataListBean> reasons;
    private String ordernum;
    /**
     * -1 means no reason picked yet; the confirm button refuses to submit until a row tap sets a
     * real index.
     */
    private int choosePos = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_cancel_order, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        act.titleTv.setText( getResources().getString(R.string.qxyy));
        // The order id must arrive in the fragment arguments under "ordernum"; it is read once
        // here and sent later as orderId.
        ordernum = getArguments().getString("ordernum");

        reasons = new ArrayList<>();

        // The adapter starts empty and is filled when the reason request returns.
        adapter = new SingleChooseAdapter(reasons);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stores the index for cancelOrder and tells the adapter which row to mark as
                // selected.
                choosePos = position;
                CancelOrderFra.this.adapter.setSelectPoi(position);
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);

        tvConfirm.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Blocks submission with a toast until a reason has been tapped.
                        if (choosePos == -1) {
                            ToastUtil.show( getResources().getString(R.string.qxz) + getResources().getString(R.string.qxyy));
                            return;
                        }
                        cancelOrder();  //调用确认取消
                    }
                }
        );
        // The request starts only after the adapter is attached, so the callback can add rows
        // directly.
        getGoodsOrderCancelReason();
    }

    private void getGoodsOrderCancelReason() {
        HashMap<String, Object> params = new HashMap<>();
        mOkHttpHelper.post_json(getContext(), Url.getCancelReason, params, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean result) {
                // With a null dataList the list stays empty, no row can be tapped and confirm
                // keeps showing the toast.
                if (result.dataList != null) {
                    reasons.addAll(result.dataList);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }
    private void cancelOrder() {
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", userId);
        params.put("orderId", ordernum);
        // choosePos indexes the same reasons list the adapter shows, so the name sent matches the
        // highlighted row.
        params.put("reason", reasons.get(choosePos).name);
        mOkHttpHelper.post_json(getContext(), Url.orderQuxiao, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean result) {
                // The event is posted before finishing, so subscribers are told of the
                // cancellation even though this screen closes.
                EventBus.getDefault().post(new DoOrderEvent(1));
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    @Override
    public String getTitleName() {
        // Returns an empty title because initView writes the title text straight into act.titleTv.
        return "";
    }
}
