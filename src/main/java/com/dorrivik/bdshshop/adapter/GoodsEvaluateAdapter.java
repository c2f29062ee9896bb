/*
 * Binds one product review per row: reviewer avatar, nickname, text, date, star rating and a
 * three-column grid of review pictures. Each bind builds a fresh picture adapter over the row's
 * own image list.
 */
package com.dorrivik.bdshshop.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Description:商品评论
 */
public class GoodsEvaluateAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {


    public GoodsEvaluateAdapter(@Nullable List<DataListBean> data) {
        super(R.layout.item_comment_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        RecyclerView rvImage = helper.getView(R.id.rvImage);
        // A new 3-column layout manager is set on every bind, replacing any that the reused view
        // already had.
        rvImage.setLayoutManager(new GridLayoutManager(mContext, 3));

        // A null imgs list gets an adapter over an empty list, so a reused row drops the previous
        // review's pictures instead of keeping them.
        if (item.imgs != null)
            rvImage.setAdapter(new RvImageAdapter(mContext, item.imgs));
        else
            rvImage.setAdapter(new RvImageAdapter(mContext, new ArrayList()));

        helper.setText(R.id.tvUserName, item.nickname);
        helper.setText(R.id.tvContent, item.content);
        // createDate is shown exactly as received, with no date formatting.
        helper.setText(R.id.tvAdtime, item.createDate);

        CircleImageView ivUserIcon = helper.getView(R.id.ivUserIcon);
        MaterialRatingBar star = helper.getView(R.id.star);
        GlideUtil.setImag(mContext, item.headimg, ivUserIcon);

        // pingfen must parse as a float. When it is empty, the rating is set to zero.
        if (StringUtil.isNoEmpty(item.pingfen))
            star.setRating(Float.parseFloat(item.pingfen));
        else
            star.setRating(0);

        TextView tvHuifu = helper.getView(R.id.tvHuifu);

    }
}
