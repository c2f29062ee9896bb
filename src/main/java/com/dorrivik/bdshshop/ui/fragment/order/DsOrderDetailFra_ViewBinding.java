/*
 * Connects DsOrderDetailFra to its inflated layout and releases it again. The constructor looks up
 * each id in the source view and writes the typed view into the matching fragment field. Calling
 * unbind clears those fields. The fragment gets an instance from ButterKnife.bind and keeps it as
 * its Unbinder.
 */
package com.dorrivik.bdshshop.ui.fragment.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.bdshshop.R;

public class DsOrderDetailFra_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which marks the binding as released.
   */
  private DsOrderDetailFra target;

  public DsOrderDetailFra_ViewBinding(DsOrderDetailFra target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from the layout or its view is not of
    // the given class, and the quoted field name appears in that error message. A layout lacking
    // any of these ids therefore fails at bind time rather than at first use.
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rvGoods, "field 'rvGoods'", RecyclerView.class);
    target.tvSendMoney = Utils.findRequiredViewAsType(source, R.id.tvSendMoney, "field 'tvSendMoney'", TextView.class);
    target.llPsf = Utils.findRequiredViewAsType(source, R.id.llPsf, "field 'llPsf'", LinearLayout.class);
    target.tvSendMoneyCoupon = Utils.findRequiredViewAsType(source, R.id.tvSendMoneyCoupon, "field 'tvSendMoneyCoupon'", TextView.class);
    target.llYhq = Utils.findRequiredViewAsType(source, R.id.llYhq, "field 'llYhq'", LinearLayout.class);
    target.tvIntegralMoney = Utils.findRequiredViewAsType(source, R.id.tvIntegralMoney, "field 'tvIntegralMoney'", TextView.class);
    target.llJf = Utils.findRequiredViewAsType(source, R.id.llJf, "field 'llJf'", LinearLayout.class);
    target.tvAllYhMoney = Utils.findRequiredViewAsType(source, R.id.tvAllYhMoney, "field 'tvAllYhMoney'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tvOrderPrice, "field 'tvOrderPrice'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tvOrderNum, "field 'tvOrderNum'", TextView.class);
    target.tvSongdaDate = Utils.findRequiredViewAsType(source, R.id.tvSongdaDate, "field 'tvSongdaDate'", TextView.class);
    target.llSongdaDate = Utils.findRequiredViewAsType(source, R.id.llSongdaDate, "field 'llSongdaDate'", LinearLayout.class);
    target.tvPaytype = Utils.findRequiredViewAsType(source, R.id.tvPaytype, "field 'tvPaytype'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tvCreateDate, "field 'tvCreateDate'", TextView.class);
    target.tvLxyh = Utils.findRequiredViewAsType(source, R.id.tvLxyh, "field 'tvLxyh'", TextView.class);
    target.tvXq = Utils.findRequiredViewAsType(source, R.id.tvXq, "field 'tvXq'", TextView.class);
  }

  @Override
  public void unbind() {
    DsOrderDetailFra target = this.target;
    // A second unbind fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the views, so it stops holding the
    // released view hierarchy.
    target.tvState = null;
    target.rvGoods = null;
    target.tvSendMoney = null;
    target.llPsf = null;
    target.tvSendMoneyCoupon = null;
    target.llYhq = null;
    target.tvIntegralMoney = null;
    target.llJf = null;
    target.tvAllYhMoney = null;
    target.tvOrderPrice = null;
    target.tvAddress = null;
    target.tvNote = null;
    target.tvOrderNum = null;
    target.tvSongdaDate = null;
    target.llSongdaDate = null;
    target.tvPaytype = null;
    target.tvCreateDate = null;
    target.tvLxyh = null;
    target.tvXq = null;
  }
}
