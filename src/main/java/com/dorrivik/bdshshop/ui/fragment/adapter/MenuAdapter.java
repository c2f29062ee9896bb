/*
 * Shows a plain list of strings, one label per item_menu_bottom row, with no click handling of its
 * own.
 */
package com.dorrivik.bdshshop.ui.fragment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.bdshshop.R;

import java.util.List;

public class MenuAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public MenuAdapter(List<String> data) {
        super(R.layout.item_menu_bottom, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvMenu, item);
    }
}
