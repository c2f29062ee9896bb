/*
 * Binds one goods cell of the nested grid used by the order adapters. It resizes the thumbnail
 * from the screen width, loads the image with GlideUtil and shows the goods name.
 */
package com.dorrivik.bdshshop.ui.fragment.order.adpter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.AppUtil;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.ScreenUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.SecondListBean;

import java.util.List;

public class OrderGoodsAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<SecondListBean, BaseViewHolder> {
    public OrderGoodsAdapter(@Nullable List<SecondListBean> data) {
        super(R.layout.item_goods_order_sh, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SecondListBean item) {
        ImageView ivThumbnail = helper.getView(R.id.ivThumbnail);

        ViewGroup.LayoutParams params = ivThumbnail.getLayoutParams();

        // Square thumbnails, three per row
        params.width=(ScreenUtil.getScreenWidth(mContext)- AppUtil.dip2px(mContext,154.0F))/3;
        params.height=params.width;

        // The changed params are set back on the view so it is laid out again at the new size.
        ivThumbnail.setLayoutParams(params);

        GlideUtil.setImag(mContext,item.thumbnail,ivThumbnail);

        helper.setText(R.id.tvName,item.name);

    }
}
