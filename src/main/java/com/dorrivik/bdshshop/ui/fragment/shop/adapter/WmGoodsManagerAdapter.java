/*
 * Binds each goods item on the management list, showing its thumbnail, name, price, type name and
 * sold count. A state check then toggles two control areas: state "1" shows only tvXj, and any
 * other state shows only llBottom. Taps on the four action views go to the host's item-child click
 * listener with the row position.
 */
package com.dorrivik.bdshshop.ui.fragment.shop.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class WmGoodsManagerAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public WmGoodsManagerAdapter(@Nullable List<DataListBean> data) {
        super(R.layout.item_goods_manager_wm, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        // Listeners are registered for all four views on every bind, even for views that this bind
        // then sets to GONE, which receive no taps.
        helper.addOnClickListener(R.id.tvXj, R.id.tvDelete, R.id.tvEdit, R.id.tvSj);

        TextView tvXj = helper.getView(R.id.tvXj);
        LinearLayout llBottom = helper.getView(R.id.llBottom);

        RoundedImageView ivThumbnail = helper.getView(R.id.ivThumbnail);
        GlideUtil.setImag(mContext, item.thumbnail, ivThumbnail);

        helper.setText(R.id.tvName, item.name);
        helper.setText(R.id.tvPrice, item.price);
        helper.setText(R.id.tvTypeName, item.typeName);
        helper.setText(R.id.tvSales, "已售：" + item.sales);

        // The call is made on item.state, so a null state throws NullPointerException. Example:
        // state "0" hides tvXj and shows llBottom.
        if (item.state.equals("1")) {
            llBottom.setVisibility(View.GONE);
            tvXj.setVisibility(View.VISIBLE);
        } else {
            tvXj.setVisibility(View.GONE);
            llBottom.setVisibility(View.VISIBLE);
        }
    }

}
