/*
 * Binds each followed shop into a row that shows its name, its follower count after a "粉丝：" label,
 * and its logo loaded through GlideUtil.
 */
package com.dorrivik.bdshshop.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;

import java.util.List;

public class AttendShopAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public AttendShopAdapter(List<DataListBean> datas) {
        super(R.layout.item_attend_shop, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        // A tap on tvAttend goes to the adapter's child-click listener and does not count as a row
        // click.
        helper.addOnClickListener(R.id.tvAttend);
        helper.setText(R.id.tvSname, item.shopName);
        helper.setText(R.id.tvNum1, "粉丝：" + item.shopFensi);
        ImageView ivSlogo = helper.getView(R.id.ivSlogo);
        GlideUtil.setImag(mContext, item.shopLogo, ivSlogo);
    }

}
