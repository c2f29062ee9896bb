/*
 * Renders circle posts into item_qz_user rows with the same fields as the general circle list. A
 * row shows the avatar, type name, nickname, content, comment and like counts, date, like icon and
 * a three-column image grid. The only registered click target is ivDelete, which goes to the
 * host's child-click listener with the row position.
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

public class UserCircleAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public UserCircleAdapter(List<DataListBean> data) {
        super(R.layout.item_qz_user, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DataListBean bean) {
        // Only ivDelete is a child-click target here. The like area is not registered, so tapping
        // it reports nothing.
        baseViewHolder.addOnClickListener(R.id.ivDelete);

        CircleImageView ivHeadimg = baseViewHolder.getView(R.id.ivHeadimg);
        ImageView ivDianZan = baseViewHolder.getView(R.id.ivDianZan);
        RecyclerView rvImage = baseViewHolder.getView(R.id.rvImage);

        // A fresh grid adapter on each bind replaces the images that a reused row showed for an
        // earlier post. The numbers 48 and 3 pass to ImageAdapter as they are.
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
        // "1" selects ic_collected and every other value selects ic_uncollect. Setting an icon in
        // both branches matters because rows are reused.
        if (bean.ifDianzan.equals("1")) {
            ivDianZan.setImageResource(R.mipmap.ic_collected);
        } else {
            ivDianZan.setImageResource(R.mipmap.ic_uncollect);
        }
    }
}
