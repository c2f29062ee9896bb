/*
 * Links a WuLiuAdapter.ViewHolder to its row: the constructor finds the time and station text
 * views by id and stores them in the holder, and unbind sets both fields back to null.
 */
package com.dorrivik.bdshshop.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.bdshshop.R;

public class WuLiuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WuLiuAdapter.ViewHolder target;

  public WuLiuAdapter$ViewHolder_ViewBinding(WuLiuAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvAcceptTime = Utils.findRequiredViewAsType(source, R.id.tvAcceptTime, "field 'tvAcceptTime'", TextView.class);
    target.tvAcceptStation = Utils.findRequiredViewAsType(source, R.id.tvAcceptStation, "field 'tvAcceptStation'", TextView.class);
  }

  @Override
  public void unbind() {
    WuLiuAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above.
    this.target = null;

    target.tvAcceptTime = null;
    target.tvAcceptStation = null;
  }
}
