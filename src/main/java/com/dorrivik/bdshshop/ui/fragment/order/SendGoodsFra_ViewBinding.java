/*
 * Fills SendGoodsFra's view fields from its inflated layout and clears them on unbind. Each field
 * is found by id under source through findRequiredViewAsType, which fails if a view is absent or
 * of the wrong type.
 */
package com.dorrivik.bdshshop.ui.fragment.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.bdshshop.R;

public class SendGoodsFra_ViewBinding implements Unbinder {
  private SendGoodsFra target;

  public SendGoodsFra_ViewBinding(SendGoodsFra target, View source) {
    this.target = target;

    target.tvusername = Utils.findRequiredViewAsType(source, R.id.tvusername, "field 'tvusername'", TextView.class);
    target.tvuserphone = Utils.findRequiredViewAsType(source, R.id.tvuserphone, "field 'tvuserphone'", TextView.class);
    target.tvaddress = Utils.findRequiredViewAsType(source, R.id.tvaddress, "field 'tvaddress'", TextView.class);
    target.tvLogisticstype = Utils.findRequiredViewAsType(source, R.id.tvLogisticstype, "field 'tvLogisticstype'", TextView.class);
    target.etlogisticsnum = Utils.findRequiredViewAsType(source, R.id.etlogisticsnum, "field 'etlogisticsnum'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    SendGoodsFra target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvusername = null;
    target.tvuserphone = null;
    target.tvaddress = null;
    target.tvLogisticstype = null;
    target.etlogisticsnum = null;
    target.tvSubmit = null;
  }
}
