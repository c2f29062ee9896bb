/*
 * Shows each SkuNameListBean group with its name and a nested vertical list of its values. Delete
 * and add taps on the group row go to this adapter's outer listener. A tap on a value's delete
 * icon removes that value from item.items right here.
 */
package com.dorrivik.bdshshop.ui.fragment.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.SkuNameListBean;

import java.util.List;

public class GoodsGgAdapter extends BaseQuickAdapter<SkuNameListBean, BaseViewHolder> {
    public GoodsGgAdapter(List<SkuNameListBean> data) {
        super(R.layout.item_gg_yj, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SkuNameListBean item) {
        // Taps on ivDelete and tvAddCs are reported through this adapter's
        // OnItemChildClickListener, which the owner has to set.
        helper.addOnClickListener(R.id.ivDelete, R.id.tvAddCs);

        RecyclerView rvSkuNames = helper.getView(R.id.rvSkuNames);

        // A new layout manager and inner adapter are built on each bind, so the nested list
        // follows the item currently bound to the row.
        rvSkuNames.setLayoutManager(new LinearLayoutManager(mContext));
        GoodsGgCsAdapter goodsGgCsAdapter = new GoodsGgCsAdapter(item.items);
        goodsGgCsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ivDelete:
                        // position indexes item.items, the list the inner adapter was built from.
                        item.items.remove(position);
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        rvSkuNames.setAdapter(goodsGgCsAdapter);
        helper.setText(R.id.tvSkuName, item.name);
    }
}
