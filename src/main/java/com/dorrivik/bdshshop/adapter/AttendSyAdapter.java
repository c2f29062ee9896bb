/*
 * Binds each followed account into a row that shows its name, num1 as a follower count after
 * "粉丝：", and its icon in a circular image view.
 */
package com.dorrivik.bdshshop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AttendSyAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public AttendSyAdapter(List<DataListBean> datas) {
        super(R.layout.item_attend_sy, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        // A tap on tvAttend is reported through the adapter's child-click listener.
        helper.addOnClickListener(R.id.tvAttend);
        helper.setText(R.id.tvName, item.name);
        helper.setText(R.id.tvNum1, "粉丝：" + item.num1);
        CircleImageView ivIcon = helper.getView(R.id.ivIcon);
        GlideUtil.setImag(mContext, item.icon, ivIcon);
    }

}
