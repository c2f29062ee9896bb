/*
 * Binds each fan row with a nickname, an avatar and a follow label. Taps on tvAttend are reported
 * through the adapter's item-child click listener rather than handled here.
 */
package com.dorrivik.bdshshop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;

import java.util.List;

/**
 * The shop's fans; tvAttend follows back or unfollows.
 */
public class UserFansAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public UserFansAdapter(List<DataListBean> data) {
        super(R.layout.item_fans_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        helper.addOnClickListener(R.id.tvAttend);
        helper.setText(R.id.tvName, item.nickname);
        // Only isfollow equal to "1" shows 已关注; null or any other value shows 关注.
        helper.setText(R.id.tvAttend, "1".equals(item.isfollow) ? "已关注" : "关注");
        // Uses setImag, so a missing avatar gets no placeholder, unlike setHeadImag.
        GlideUtil.setImag(mContext, item.usericon, helper.getView(R.id.ivIcon));
    }
}
