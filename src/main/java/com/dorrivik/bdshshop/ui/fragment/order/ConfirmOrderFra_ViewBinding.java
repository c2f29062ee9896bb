/*
 * Looks up ConfirmOrderFra's fourteen layout views by id, each cast to the type its field expects,
 * and assigns them to the fragment's fields; unbind nulls the same fields again.
 * Utils.findRequiredViewAsType throws when an id is missing from the layout or has a different
 * view type, and puts the quoted field description into the error message. This makes a layout
 * mismatch fail at bind time rather than later, when the view is first used.
 */
package com.dorrivik.bdshshop.ui.fragment.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.bdshshop.R;

public class ConfirmOrderFra_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind, then becomes null; that null is how a repeated unbind
   * is detected.
   */
  private ConfirmOrderFra target;

  /**
   * source is the inflated root passed to ButterKnife.bind, so every id must exist inside that
   * layout.
   */
  public ConfirmOrderFra_ViewBinding(ConfirmOrderFra target, View source) {
    this.target = target;

    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvSendPrice = Utils.findRequiredViewAsType(source, R.id.tvSendPrice, "field 'tvSendPrice'", TextView.class);
    target.tvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tvCouponPrice, "field 'tvCouponPrice'", TextView.class);
    target.llCoupon = Utils.findRequiredViewAsType(source, R.id.llCoupon, "field 'llCoupon'", LinearLayout.class);
    target.cbJf = Utils.findRequiredViewAsType(source, R.id.cbJf, "field 'cbJf'", CheckBox.class);
    target.tvNums = Utils.findRequiredViewAsType(source, R.id.tvNums, "field 'tvNums'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tvOrderPrice, "field 'tvOrderPrice'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.tvYhPrice = Utils.findRequiredViewAsType(source, R.id.tvYhPrice, "field 'tvYhPrice'", TextView.class);
    target.tvOrderPrice2 = Utils.findRequiredViewAsType(source, R.id.tvOrderPrice2, "field 'tvOrderPrice2'", TextView.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.etRemarks, "field 'etRemarks'", EditText.class);
  }

  @Override
  public void unbind() {
    ConfirmOrderFra target = this.target;
    // A second unbind throws IllegalStateException rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the view hierarchy. Any use of these
    // fields after unbind will find null.
    target.tvAddress = null;
    target.tvUserName = null;
    target.llAddress = null;
    target.recyclerView = null;
    target.tvSendPrice = null;
    target.tvCouponPrice = null;
    target.llCoupon = null;
    target.cbJf = null;
    target.tvNums = null;
    target.tvOrderPrice = null;
    target.tvSubmit = null;
    target.tvYhPrice = null;
    target.tvOrderPrice2 = null;
    target.etRemarks = null;
  }
}
