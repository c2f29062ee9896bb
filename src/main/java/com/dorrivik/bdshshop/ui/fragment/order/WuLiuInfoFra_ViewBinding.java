/*
 * Connects WuLiuInfoFra's eight @BindView fields to the views of its inflated layout and clears
 * them again. The constructor looks up each id in source and assigns the view to the matching
 * field. unbind, reached through the Unbinder that WuLiuInfoFra keeps from ButterKnife.bind, nulls
 * the same eight fields and may run only once.
 */
package com.dorrivik.bdshshop.ui.fragment.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.bdshshop.R;

public class WuLiuInfoFra_ViewBinding implements Unbinder {
    private WuLiuInfoFra target;

    public WuLiuInfoFra_ViewBinding(WuLiuInfoFra target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view is not of the stated
        // class, so the layout must contain all eight views.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvExpressName = Utils.findRequiredViewAsType(source, R.id.tvExpressName, "field 'tvExpressName'", TextView.class);
        target.tvExpressNo = Utils.findRequiredViewAsType(source, R.id.tvExpressNo, "field 'tvExpressNo'", TextView.class);
        target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
        target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tvCopy, "field 'tvCopy'", TextView.class);
        target.llInfo = Utils.findRequiredViewAsType(source, R.id.llInfo, "field 'llInfo'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WuLiuInfoFra target = this.target;
        // Throws on a second call, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvExpressName = null;
        target.tvExpressNo = null;
        target.ivNoData = null;
        target.tvNoData = null;
        target.llNoData = null;
        target.tvCopy = null;
        target.llInfo = null;
    }
}
