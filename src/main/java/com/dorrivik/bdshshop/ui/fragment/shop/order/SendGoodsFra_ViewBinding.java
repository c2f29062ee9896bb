/*
 * Sets SendGoodsFra's six view fields from the views in a given root by id and clears them again
 * on unbind. The constructor fills the fields and unbind sets them back to null, so each binder is
 * used once.
 */
package com.dorrivik.bdshshop.ui.fragment.shop.order;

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

    // Each lookup takes a required view cast to the field's type, and the quoted field name is
    // used in the error message if the view can't be found.
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.tvusername = Utils.findRequiredViewAsType(source, R.id.tvusername, "field 'tvusername'", TextView.class);
    target.tvuserphone = Utils.findRequiredViewAsType(source, R.id.tvuserphone, "field 'tvuserphone'", TextView.class);
    target.tvaddress = Utils.findRequiredViewAsType(source, R.id.tvaddress, "field 'tvaddress'", TextView.class);
    target.etlogisticsnum = Utils.findRequiredViewAsType(source, R.id.etlogisticsnum, "field 'etlogisticsnum'", EditText.class);
    target.tvLogisticstype = Utils.findRequiredViewAsType(source, R.id.tvLogisticstype, "field 'tvLogisticstype'", TextView.class);
  }

  @Override
  public void unbind() {
    SendGoodsFra target = this.target;
    // Because target is cleared before the fields, a second call to unbind reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubmit = null;
    target.tvusername = null;
    target.tvuserphone = null;
    target.tvaddress = null;
    target.etlogisticsnum = null;
    target.tvLogisticstype = null;
  }
}
