/*
 * Wires five views of a question-list screen into QuestionsFra fields and clears them on unbind:
 * an empty-state image, text and container, a RecyclerView and a SmartRefreshLayout. The
 * constructor must be given the inflated view that holds these ids before the fragment reads its
 * fields.
 */
package com.dorrivik.bdshshop.ui.fragment.system;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.bdshshop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QuestionsFra_ViewBinding implements Unbinder {
    private QuestionsFra target;

    /**
     * Each lookup is required and typed: ButterKnife's Utils throws if the id is missing from
     * source or the view is not of the given class, so no field is left silently null.
     */
    public QuestionsFra_ViewBinding(QuestionsFra target, View source) {
        this.target = target;

        target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        QuestionsFra target = this.target;
        // target doubles as a once-only guard, so a second unbind finds it null and throws instead
        // of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivNoData = null;
        target.tvNoData = null;
        target.llNoData = null;
        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
