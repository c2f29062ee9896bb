/*
 * Fills each item_zj_user row from a DataListBean: the cover image, the name, a VIP badge, an info
 * line and a state label. It also decides which action buttons the row shows. Taps on the five
 * action buttons are registered with the helper so that they reach the child-click listener set on
 * this adapter.
 */
package com.dorrivik.bdshshop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;

import java.util.List;

public class UserZjAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public UserZjAdapter(List<DataListBean> datas) {
        super(R.layout.item_zj_user, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        //根据状态，显示或者隐藏控件
        helper.addOnClickListener(R.id.tvUpdate);
        helper.addOnClickListener(R.id.tvDelete);
        helper.addOnClickListener(R.id.tvEdit);
        helper.addOnClickListener(R.id.tvXj);
        helper.addOnClickListener(R.id.tvSj);

        // These are the same five buttons registered for clicks above; visibility decides which of
        // them the user can actually tap.
        TextView tvDelete = helper.getView(R.id.tvDelete);
        TextView tvUpdate = helper.getView(R.id.tvUpdate);
        TextView tvXj = helper.getView(R.id.tvXj);
        TextView tvEdit = helper.getView(R.id.tvEdit);
        TextView tvSj = helper.getView(R.id.tvSj);
        ImageView ivVip = helper.getView(R.id.ivVip);
        // All five buttons are hidden at the start of every bind, so a recycled row cannot keep
        // buttons from its previous item. The state switch below then shows only the buttons that
        // state allows.
        tvDelete.setVisibility(View.GONE);
        tvUpdate.setVisibility(View.GONE);
        tvXj.setVisibility(View.GONE);
        tvEdit.setVisibility(View.GONE);
        tvSj.setVisibility(View.GONE);

        ImageView ivCover = helper.getView(R.id.ivCover);
        GlideUtil.setImag(mContext, item.cover, ivCover);
        helper.setText(R.id.tvName, item.name);

        // chargeWay 2 marks a free item. Its badge becomes INVISIBLE rather than GONE, so it still
        // keeps its space in the layout.
        if (item.chargeWay.equals("2")) {//免费
            ivVip.setVisibility(View.INVISIBLE);
        } else {
            ivVip.setVisibility(View.VISIBLE);
        }
        // The info line is showDate followed directly by showTitle, with no separator. It is blank
        // when showDate is empty.
        if (StringUtil.isNoEmpty(item.showDate)) {
            helper.setText(R.id.tvInfo, item.showDate + item.showTitle);
        } else {
            helper.setText(R.id.tvInfo, "");
        }
        // State 4 leaves the label empty and shows update, Xj and delete, and state 5 shows Sj and
        // delete. States 1, 3 and 6 (under review, rejected, removed by the platform) offer only
        // delete, and state 2 (approved) offers only edit.
        switch (item.state) {
            case "1":
                helper.setText(R.id.tvState, "审核中");
                tvDelete.setVisibility(View.VISIBLE);
                break;
            case "2":
                helper.setText(R.id.tvState, "审核通过");
                tvEdit.setVisibility(View.VISIBLE);
                break;
            case "3":
                helper.setText(R.id.tvState, "审核拒绝");
                tvDelete.setVisibility(View.VISIBLE);
                break;
            case "4":
                helper.setText(R.id.tvState, "");
                tvUpdate.setVisibility(View.VISIBLE);
                tvXj.setVisibility(View.VISIBLE);
                tvDelete.setVisibility(View.VISIBLE);
                break;
            case "5":
                helper.setText(R.id.tvState, "");
                tvSj.setVisibility(View.VISIBLE);
                tvDelete.setVisibility(View.VISIBLE);
                break;
            case "6":
                helper.setText(R.id.tvState, "平台下架");
                tvDelete.setVisibility(View.VISIBLE);

                break;
        }

    }
}
