/*
 * Shows one spec value string per row and reports taps on its delete icon to the item-child
 * listener, which GoodsGgAdapter sets.
 */
package com.dorrivik.bdshshop.ui.fragment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.bdshshop.R;

import java.util.List;

public class GoodsGgCsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public GoodsGgCsAdapter(List<String> data) {
        super(R.layout.item_gg_yj_cs, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.addOnClickListener(R.id.ivDelete);
        helper.setText(R.id.tvSkuName, item);
    }
}
