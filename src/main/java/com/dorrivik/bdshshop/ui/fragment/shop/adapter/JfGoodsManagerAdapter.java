/*
 * Binds DataListBean rows to item_goods_manager_jf with name, integral plus a unit suffix, an
 * optional price, stock and sales text. Which controls show depends on statu, which is fixed for
 * the whole adapter at construction. Only tvDelete and tvEdit report child clicks.
 */
package com.dorrivik.bdshshop.ui.fragment.shop.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class JfGoodsManagerAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    /**
     * List status chosen by the caller; convert handles only the values 1 to 4.
     */
    private final int statu;
    public JfGoodsManagerAdapter(List<DataListBean> data,int statu) {
        super(R.layout.item_goods_manager_jf, data);
        this.statu = statu;
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        helper.addOnClickListener(R.id.tvDelete,R.id.tvEdit);

        LinearLayout llBottom = helper.getView(R.id.llBottom);
        TextView tvEdit = helper.getView(R.id.tvEdit);
        TextView tvSales = helper.getView(R.id.tvSales);
        LinearLayout llPrice = helper.getView(R.id.llPrice);
        RoundedImageView ivThumbnail = helper.getView(R.id.ivThumbnail);
        GlideUtil.setImag(mContext, item.thumbnail, ivThumbnail);

        helper.setText(R.id.tvName, item.name);
        helper.setText(R.id.tvIntegral, item.integral + "积分");
        // The price block shows only for a non-empty price, so an item with an integral value
        // alone has no price row.
        if (StringUtil.isNoEmpty(item.price)) {
            llPrice.setVisibility(View.VISIBLE);
            helper.setText(R.id.tvPrice, item.price);
        }else {
            llPrice.setVisibility(View.GONE);
        }
        helper.setText(R.id.tvStock, "数量：" + item.stock);
        helper.setText(R.id.tvSales, item.sales + "人已约");
        // These defaults are reset on every bind and hold for statuses 1 to 3; only status 4 swaps
        // them, hiding tvEdit and showing tvSales.
        tvEdit.setVisibility(View.VISIBLE);
        tvSales.setVisibility(View.GONE);

        // bottom bar and edit/sales visibility depend on the list's status
        switch (statu){
            // For a status outside 1 to 4, llBottom keeps whatever visibility the layout or an
            // earlier bind left.
            case 1:
            case 2:
                llBottom.setVisibility(View.GONE);
                break;
            case 3:
                llBottom.setVisibility(View.VISIBLE);
                break;
            case 4:
                llBottom.setVisibility(View.VISIBLE);
                tvEdit.setVisibility(View.GONE);
                tvSales.setVisibility(View.VISIBLE);
                break;
        }

    }
}
