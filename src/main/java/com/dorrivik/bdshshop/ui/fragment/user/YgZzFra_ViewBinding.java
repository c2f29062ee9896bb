/*
 * Looks up the five views that YgZzFra uses by id in the given root view and assigns them to its
 * fields. Each lookup fails at once if the id is missing or the view has a different class. unbind
 * later clears the same five fields.
 */
package com.dorrivik.bdshshop.ui.fragment.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.bdshshop.R;

public class YgZzFra_ViewBinding implements Unbinder {
  private YgZzFra target;

  public YgZzFra_ViewBinding(YgZzFra target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.etNum, "field 'etNum'", EditText.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    YgZzFra target = this.target;
    // A binding can be cleared only once, because target is set to null before the fields are
    // reset and a second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.etNum = null;
    target.tvBalance = null;
    target.tvSubmit = null;
  }
}
