/*
 * Lists one circle category's posts through PagedList against Url.shangquanPage, keyed by the
 * shop's userId and the category id from the arguments. Tapping a row opens CircleDetailFra with
 * that post. The like control toggles the like on the server and then mirrors the change locally.
 * The call control dials the post's phone when CALL_PHONE is granted, and asks for the permission
 * otherwise.
 */
package com.dorrivik.bdshshop.ui.fragment.circle;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.CachableFrg;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.baselibrary.utils.TellUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.dorrivik.bdshshop.bean.ResultBean;
import com.dorrivik.bdshshop.ui.fragment.circle.adapter.CircleAdapter;
import com.dorrivik.bdshshop.utils.PagedList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * One circle category's posts ("id": the category), newest first and paged. A post opens its
 * detail; its like and call buttons work in the row. The first page loads again whenever the page
 * comes back, so a new post or a changed count shows.
 */
public class CircleListFra extends CachableFrg {
    CircleAdapter adapter;
    /**
     * The adapter is built on this list, so positions from the click callbacks index straight into
     * it.
     */
    List<DataListBean> listBeans = new ArrayList<>();
    /**
     * onResume calls load() on it, so it relies on initView having created it first.
     */
    PagedList pages;
    private String typeId;

    @Override
    protected int rootLayout() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void initView() {
        // Needs an "id" argument. getArguments() is null when no arguments were set, so a fragment
        // started without any fails here.
        typeId = getArguments().getString("id");
        adapter = new CircleAdapter(listBeans);
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", userId);
        params.put("typeId", typeId);
        pages = new PagedList(rootView, adapter, Url.shangquanPage, params);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The detail screen gets both the post id and the whole post bean.
                bundle.putString("id", listBeans.get(position).id);
                bundle.putSerializable("bean", listBeans.get(position));
                ActivitySwitcher.startFragment(getActivity(), CircleDetailFra.class, bundle);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DataListBean bean = listBeans.get(position);
                switch (view.getId()) {
                    case R.id.llDianZan:
                        dianzan(bean);
                        break;
                    case R.id.tvTell:
                        // An empty phone ends with a toast. The permission is checked only when
                        // there is a number to call.
                        if (StringUtil.isEmpty(bean.phone)) {
                            ToastUtil.show("暂无电话信息");
                        } else if (EasyPermissions.hasPermissions(mContext, Manifest.permission.CALL_PHONE)) {
                            TellUtil.tell(mContext, bean.phone);
                        } else {
                            // 1004 is the request code for this permission request. Nothing here
                            // dials once the permission is granted, so the user has to tap again.
                            EasyPermissions.requestPermissions(CircleListFra.this, "使用此功能电话权限，是否请求权限？", 1004, Manifest.permission.CALL_PHONE);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        pages.load();
    }

    /**
     * Likes the post, or takes the like back, as the detail screen does.
     */
    private void dianzan(DataListBean bean) {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", userId);
        map.put("shangquanId", bean.id);
        mOkHttpHelper.post_json(mContext, Url.shangquanDianzan, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Toggles from the local state once the server accepts the click. For example,
                // ifDianzan "1" with dianzan "5" becomes "0" and "4", and "0" with "5" becomes "1"
                // and "6". ifDianzan must be non-null and dianzan must be a whole number, or this
                // throws.
                boolean liked = bean.ifDianzan.equals("1");
                bean.ifDianzan = liked ? "0" : "1";
                bean.dianzan = String.valueOf(Integer.parseInt(bean.dianzan) + (liked ? -1 : 1));
                // Redraws the whole list, because only the bean is known here, not its position.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }
}
