/*
 * Binds each section into a selectable row that shows its image, its name, and a stats line built
 * from num1, num2 and num3. The row also shows a selected or unselected icon taken from the item's
 * isSelect flag.
 */
package com.dorrivik.bdshshop.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class BanKuaiSelectAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public BanKuaiSelectAdapter(List<DataListBean> datas) {
        super(R.layout.item_bankuai_select, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        RoundedImageView ivImage = helper.getView(R.id.ivImage);
        helper.setText(R.id.tvName, item.name);
        // For example, num1=12, num2=3 and num3=5 give "12 位宝友阅读·3 评论·5条帖子".
        helper.setText(R.id.tvInfo, item.num1+" 位宝友阅读·" + item.num2 + " 评论·" + item.num3 + "条帖子");

        ImageView ivSelect = helper.getView(R.id.ivSelect);

        GlideUtil.setImag(mContext, item.image, ivImage);

        // The icon follows isSelect only when the row is bound, so a changed flag appears only
        // after the row is bound again.
        if (item.isSelect)
            ivSelect.setImageResource(R.mipmap.ic_select);
        else
            ivSelect.setImageResource(R.mipmap.ic_unselect);
    }

}
