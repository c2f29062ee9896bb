/*
 * Looks up recyclerView and submitTv of EvaluateOrderFra in the root view by id when constructed,
 * and sets both fields back to null in unbind; calling unbind a second time throws.
 */
package com.dorrivik.bdshshop.ui.fragment.order;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.bdshshop.R;

public class EvaluateOrderFra_ViewBinding implements Unbinder {
  private EvaluateOrderFra target;

  public EvaluateOrderFra_ViewBinding(EvaluateOrderFra target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.submitTv = Utils.findRequiredViewAsType(source, R.id.submitTv, "field 'submitTv'", TextView.class);
  }

  @Override
  public void unbind() {
    EvaluateOrderFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.submitTv = null;
  }
}
