/*
 * Loads the shop's income summary from Url.dianshangShourutongji in one unpaged request when the
 * view is created. The reply fills three headline text views. It also replaces the contents of
 * listBeans, the list UserZdAdapter was built on, and then the adapter is told to redraw.
 */
package com.dorrivik.bdshshop.ui.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.adapter.UserZdAdapter;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.dorrivik.bdshshop.bean.ResultBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * 收入统计: today's and the whole income of the shop's finished orders, their count, and the orders.
 */
public class SrtjFra extends TitleFragment {
    /**
     * UserZdAdapter is built on this list object, so results are cleared and added in place rather
     * than assigned to a new list.
     */
    private final List<DataListBean> listBeans = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_srtj, container, false);
        UserZdAdapter adapter = new UserZdAdapter(mContext, listBeans);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", userId);
        mOkHttpHelper.post_json(mContext, Url.dianshangShourutongji, map, new SpotsCallBack<ResultBean>(mContext) {
            // Each headline puts a fixed label before the raw value, so a todayMoney of 88 shows
            // as 今日收入：¥88.
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ((TextView) rootView.findViewById(R.id.tvTodayMoney)).setText("今日收入：¥" + resultBean.todayMoney);
                ((TextView) rootView.findViewById(R.id.tvAllMoney)).setText("累计收入：¥" + resultBean.allmoney);
                ((TextView) rootView.findViewById(R.id.tvOrderNum)).setText("完成订单：" + resultBean.orderNum);
                // Clearing first keeps a reply from stacking on earlier rows. A reply without
                // dataList leaves the list empty, and the adapter still redraws.
                listBeans.clear();
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
        return rootView;
    }

    @Override
    public String getTitleName() {
        return "收入统计";
    }
}
