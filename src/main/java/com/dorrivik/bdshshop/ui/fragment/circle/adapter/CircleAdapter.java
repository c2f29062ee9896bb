/*
 * Renders each circle post into an item_qz row. A row shows the avatar, type name, nickname,
 * content, comment and like counts, date and a like icon, plus a nested three-column grid of the
 * post's images. BaseQuickAdapter calls convert for every row it binds. Taps on llDianZan and
 * tvTell go to the host's child-click listener.
 */
package com.dorrivik.bdshshop.ui.fragment.circle.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.adapter.ImageAdapter;
import com.dorrivik.bdshshop.bean.DataListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Describe:圈子适配器
 */
public class CircleAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {



    public CircleAdapter(List<DataListBean> data) {
        super(R.layout.item_qz, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DataListBean bean) {
        // llDianZan and tvTell become child-click targets, so the adapter's item-child listener
        // receives them together with the row position.
        baseViewHolder.addOnClickListener(R.id.llDianZan, R.id.tvTell);

        CircleImageView ivHeadimg = baseViewHolder.getView(R.id.ivHeadimg);
        ImageView ivDianZan = baseViewHolder.getView(R.id.ivDianZan);
        RecyclerView rvImage = baseViewHolder.getView(R.id.rvImage);

        // A new ImageAdapter and GridLayoutManager are built on every bind because the row's
        // RecyclerView is reused across posts. The 48 and 3 arguments pass to ImageAdapter
        // unchanged.
        ImageAdapter imageAdapter = new ImageAdapter(mContext, bean.imgs, 48, 3);
        rvImage.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvImage.setAdapter(imageAdapter);

        GlideUtil.setImag(mContext, bean.headimg, ivHeadimg);

        baseViewHolder.setText(R.id.tvTypeName, bean.typeName);
        baseViewHolder.setText(R.id.tvnickname, bean.nickname);
        baseViewHolder.setText(R.id.tvContent, bean.content);
        baseViewHolder.setText(R.id.tvPinglun, bean.pinglun);
        baseViewHolder.setText(R.id.tvDianZan, bean.dianzan);
        baseViewHolder.setText(R.id.tvCreateDate, bean.createDate);
        // Only the exact string "1" shows ic_collected and any other value shows ic_uncollect.
        // Both branches set an icon so a reused row never keeps the previous post's state.
        if (bean.ifDianzan.equals("1")) {
            ivDianZan.setImageResource(R.mipmap.ic_collected);
        } else {
            ivDianZan.setImageResource(R.mipmap.ic_uncollect);
        }
    }
}
