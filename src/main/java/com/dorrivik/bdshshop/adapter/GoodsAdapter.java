/*
 * Shows goods in a two-column card grid: each row gets a square picture sized from the screen
 * width, plus the name, price and sales count.
 */
package com.dorrivik.bdshshop.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.AppUtil;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.ScreenUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;

import java.util.List;

/**
 * Description:商品
 */
public class GoodsAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {


    public GoodsAdapter(@Nullable List<DataListBean> data) {
        super(R.layout.item_goods, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        ImageView ivPImage = helper.getView(R.id.ivPImage);
        ViewGroup.LayoutParams params = ivPImage.getLayoutParams();

        // Screen width minus 40 dp, halved, gives a square cell. For example, on a 1080 px screen
        // where dip2px returns 120 for 40, (1080 − 120) / 2 = 480 px for both width and height.
        // Integer division drops an odd leftover pixel.
        int width = (ScreenUtil.getScreenWidth(mContext) - AppUtil.dip2px(mContext, 40)) / 2;
        params.width = width;
        params.height = width;
        ivPImage.setLayoutParams(params);

        GlideUtil.setImag(mContext, item.thumbnail, ivPImage);
        helper.setText(R.id.tvPname, item.name);
        helper.setText(R.id.tvPrice, item.price);
        helper.setText(R.id.tvSales, "已售" + item.sales);
    }
}
