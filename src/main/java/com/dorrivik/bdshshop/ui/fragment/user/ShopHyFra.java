/*
 * Lists the shop's members page by page through PagedList against Url.shopVipPage. The adapter is
 * defined inline on the item_record row layout. Each row shows a display name, the member's phone
 * and their balance.
 */
package com.dorrivik.bdshshop.ui.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.dorrivik.bdshshop.utils.PagedList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 我的会员: the customers who joined the shop by a recharge package, with their balance there.
 */
public class ShopHyFra extends TitleFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_recyclerview, container, false);
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", userId);
        new PagedList(rootView, new BaseQuickAdapter<DataListBean, BaseViewHolder>(R.layout.item_record, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, DataListBean item) {
                // The title falls back to memberPhone when nickname is null, so such a row shows
                // the phone in both the title and the tvTime slot. The balance gets a 余额¥ prefix,
                // so a money of 12.5 shows as 余额¥12.5.
                helper.setText(R.id.tvTitle, item.nickname == null ? item.memberPhone : item.nickname)
                        .setText(R.id.tvTime, item.memberPhone)
                        .setText(R.id.tvNum, "余额¥" + item.money);
            }
        }, Url.shopVipPage, params).load();
        return rootView;
    }

    @Override
    public String getTitleName() {
        return "我的会员";
    }
}
