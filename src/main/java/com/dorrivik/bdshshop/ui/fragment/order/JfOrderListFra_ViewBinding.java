/*
 * Finds JfOrderListFra's recycler, empty-state layout and refresh layout in the inflated view,
 * checking each by id and class. unbind nulls the three fields again. A second unbind throws
 * because target is cleared on the first.
 */
package com.dorrivik.bdshshop.ui.fragment.order;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.bdshshop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JfOrderListFra_ViewBinding implements Unbinder {
  private JfOrderListFra target;

  public JfOrderListFra_ViewBinding(JfOrderListFra target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    JfOrderListFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing the fields is what makes the repeated-call check
    // work.
    this.target = null;

    target.recyclerView = null;
    target.llNoData = null;
    target.refreshLayout = null;
  }
}
