/*
 * Shows each chosen section as a name with a delete button.
 */
package com.dorrivik.bdshshop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;

import java.util.List;

public class BanKuanSelectedDtAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public BanKuanSelectedDtAdapter(List<DataListBean> datas) {
        super(R.layout.item_bk_pushdt, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        // A delete tap goes to the child-click listener along with the row position.
        helper.addOnClickListener(R.id.ivDelete);

        helper.setText(R.id.tvName, item.name);
    }

}
