/*
 * Lists the shop's own circle posts through PagedList from Url.shangquanMyPage, with
 * UserCircleAdapter drawing each post. A row tap opens CircleDetailFra with the post's id and
 * bean. A child click opens a confirm dialog whose right button calls delete. delete posts the
 * shop and post ids to Url.shangquanDelete and, on success, reloads from page 1 through the same
 * PagedList. initView must therefore set adapter, listBeans' adapter and pages before any click
 * can arrive.
 */
package com.dorrivik.bdshshop.ui.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.baselibrary.view.NormalDialog;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.dorrivik.bdshshop.bean.ResultBean;
import com.dorrivik.bdshshop.ui.fragment.circle.CircleDetailFra;
import com.dorrivik.bdshshop.ui.fragment.circle.adapter.UserCircleAdapter;
import com.dorrivik.bdshshop.utils.PagedList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * The shop's own circle posts, paged, each with a delete button; a post opens its detail.
 */
public class UserCircleFra extends TitleFragment {
    UserCircleAdapter adapter;
    /**
     * The adapter is given this list, and both click listeners read the tapped row from it by
     * position.
     */
    List<DataListBean> listBeans = new ArrayList<>();
    PagedList pages;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_recyclerview, container, false);
        initView();
        return rootView;
    }

    @Override
    public String getTitleName() {
        return "我的动态";
    }

    private void initView() {
        adapter = new UserCircleAdapter(listBeans);
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", userId);
        // PagedList takes over the recycler view, the refresh layout and the params map. It is
        // kept in a field so delete can reload it later.
        pages = new PagedList(rootView, adapter, Url.shangquanMyPage, params);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", listBeans.get(position).id);
                bundle.putSerializable("bean", listBeans.get(position));
                ActivitySwitcher.startFragment(act, CircleDetailFra.class, bundle);
            }
        });
        // Any child click counts as a delete request; the position alone picks which post.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The id is read before the dialog opens, so the confirmation deletes the post
                // that was tapped even if the list changes while the dialog is up.
                String id = listBeans.get(position).id;
                // Only the right-button callback deletes; the left one does nothing.
                new NormalDialog(mContext, "温馨提示", "确定要删除该动态？", "确定", "取消", true).setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                    @Override
                    public void OnRightClick() {
                        delete(id);
                    }

                    @Override
                    public void OnLeftClick() {
                    }
                }).show();
            }
        });
        // Fetches page 1 only after both listeners are attached.
        pages.load();
    }

    private void delete(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", userId);
        params.put("shangquanId", id);
        mOkHttpHelper.post_json(mContext, Url.shangquanDelete, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show("删除成功");
                // Reloads from page 1, so the deleted post drops out and paging starts over.
                pages.load();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }
}
