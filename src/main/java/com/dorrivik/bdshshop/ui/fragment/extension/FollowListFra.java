/*
 * Builds two separate follow lists in one layout, one for users and one for shops, each through
 * initList with its own list URL and unfollow URL. Each list loads once, in a single request keyed
 * by the shop's userId, with no paging. Tapping a row's child view posts an unfollow request for
 * that row's id; on success the row is dropped locally without reloading. Errors from either
 * request are ignored, leaving the list as it was.
 */
package com.dorrivik.bdshshop.ui.fragment.extension;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.dorrivik.bdshshop.bean.ResultBean;
import com.dorrivik.bdshshop.ui.fragment.extension.adapter.ExtensionAttendAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * 我的关注: the users and the shops that this shop follows; tvAttend on a row stops following it.
 */
public class FollowListFra extends TitleFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_follow_list, container, false);
        initList(R.id.rvUser, "0", Url.extensionShopAttentUserList, Url.extensionMemberAttentUser);
        initList(R.id.rvShop, "1", Url.extensionShopAttentShopList, Url.extensionMemberAttentShop);
        return rootView;
    }

    /** One list: state "0" users, "1" shops (with their good-review share). */
    private void initList(int id, String state, String listUrl, String attendUrl) {
        // Each call gets its own list and adapter. The click and load callbacks close over these,
        // so the two lists share no state.
        List<DataListBean> listBeans = new ArrayList<>();
        ExtensionAttendAdapter adapter = new ExtensionAttendAdapter(listBeans, state);
        RecyclerView recyclerView = rootView.findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            Map<String, Object> map = new HashMap<>();
            // shopId is the current shop; otherId is the followed user or shop in the tapped row.
            map.put("shopId", userId);
            map.put("otherId", listBeans.get(position).id);
            mOkHttpHelper.post_json(mContext, attendUrl, map, new SpotsCallBack<ResultBean>(mContext) {
                @Override
                public void onSuccess(Response response, ResultBean resultBean) {
                    // The row disappears only after the server confirms; a failed request leaves
                    // it shown.
                    listBeans.remove(position);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                }
            });
        });
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", userId);
        // Only this one request is made, so the list shows at most what a single reply of up to
        // 100 entries returns.
        map.put("pageSize", 100);
        mOkHttpHelper.post_json(mContext, listUrl, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                // Notified even when dataList is null, so the adapter still renders its empty
                // state.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    @Override
    public String getTitleName() {
        return "我的关注";
    }
}
