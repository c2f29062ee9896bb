/*
 * Binds each DataListBean to an item_goods_living row, showing its image (loaded through
 * GlideUtil), a running number, its name, remaining stock and price; it registers no click targets
 * of its own.
 */
package com.dorrivik.bdshshop.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;

import java.util.List;

public class LivingCarAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public LivingCarAdapter(List<DataListBean> data) {
        super(R.layout.item_goods_living, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DataListBean item) {

        ImageView ivPimage = baseViewHolder.getView(R.id.ivPimage);
        GlideUtil.setImag(mContext, item.pimage, ivPimage);

        // The number is the holder position plus one, so the first row shows 1 and the tenth shows
        // 10; it is set again on every bind, so it follows the row's current position.
        baseViewHolder.setText(R.id.tvNum, "" + (baseViewHolder.getPosition() + 1));
        baseViewHolder.setText(R.id.tvPName, item.pname);
        // num1 is joined to the label as it is, so a null value shows as the text null.
        baseViewHolder.setText(R.id.tvNum1, "剩余库存：" + item.num1);
        baseViewHolder.setText(R.id.tvPrice, item.price);
    }
}
