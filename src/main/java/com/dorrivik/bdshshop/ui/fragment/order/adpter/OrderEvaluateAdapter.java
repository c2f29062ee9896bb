/*
 * Binds each review row: the goods image and name, the reviewer's avatar, nickname, text and date,
 * a star rating, and a grid of attached images. The image grid gets a new layout manager and
 * adapter on every bind. A null image list is swapped for an empty one, so a recycled row shows
 * none of an earlier review's pictures.
 */
package com.dorrivik.bdshshop.ui.fragment.order.adpter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.adapter.RvImageAdapter;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class OrderEvaluateAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {
    public OrderEvaluateAdapter(@Nullable List<DataListBean> data) {
        super(R.layout.item_order_evaluate, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        RoundedImageView ivGoodsThumbnail = helper.getView(R.id.ivGoodsThumbnail);

        RecyclerView rvImage = helper.getView(R.id.rvImage);

        rvImage.setLayoutManager(new GridLayoutManager(mContext, 3));

        // Without this branch, a null imgs would go to RvImageAdapter. The fallback uses its
        // two-argument constructor with an empty list.
        if (item.imgs != null) {
            rvImage.setAdapter(new RvImageAdapter(mContext, item.imgs, 48, 3));
        } else {
            rvImage.setAdapter(new RvImageAdapter(mContext, new ArrayList<>()));
        }

        helper.setText(R.id.tvGoodsName, item.goodsName);
        GlideUtil.setImag(mContext, item.goodsThumbnail, ivGoodsThumbnail);

        // nickname, content and createDate are shown exactly as received, with no formatting.
        helper.setText(R.id.tvUserName, item.nickname);
        helper.setText(R.id.tvContent, item.content);
        helper.setText(R.id.tvAdtime, item.createDate);

        CircleImageView ivUserIcon = helper.getView(R.id.ivUserIcon);
        MaterialRatingBar star = helper.getView(R.id.star);

        GlideUtil.setImag(mContext,item.headimg,ivUserIcon);

        // xingji must be numeric text, for example "4.5" gives 4.5 stars, or parseFloat throws
        // NumberFormatException. When xingji is empty the rating is cleared to zero.
        if (StringUtil.isNoEmpty(item.xingji)) {
            star.setRating(Float.parseFloat(item.xingji));
        } else {
            star.setRating(0f);
        }
    }
}
