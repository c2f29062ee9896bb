package com.dorrivik.bdshshop.ui.fragment.shop;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.bdshshop.R;

/**
 * ButterKnife.bind in AddGoodsSxFra creates this binding, which fills the nine EditText fields.
 * Each id must be present in fra_add_goods_sx as an EditText.
 */
public class AddGoodsSxFra_ViewBinding implements Unbinder {
  private AddGoodsSxFra target;

  public AddGoodsSxFra_ViewBinding(AddGoodsSxFra target, View source) {
    this.target = target;

    target.etShuming = Utils.findRequiredViewAsType(source, R.id.etShuming, "field 'etShuming'", EditText.class);
    target.etIsbn = Utils.findRequiredViewAsType(source, R.id.etIsbn, "field 'etIsbn'", EditText.class);
    target.etYeshu = Utils.findRequiredViewAsType(source, R.id.etYeshu, "field 'etYeshu'", EditText.class);
    target.etDingjia = Utils.findRequiredViewAsType(source, R.id.etDingjia, "field 'etDingjia'", EditText.class);
    target.etChubanshe = Utils.findRequiredViewAsType(source, R.id.etChubanshe, "field 'etChubanshe'", EditText.class);
    target.etZuozhe = Utils.findRequiredViewAsType(source, R.id.etZuozhe, "field 'etZuozhe'", EditText.class);
    target.etYizhe = Utils.findRequiredViewAsType(source, R.id.etYizhe, "field 'etYizhe'", EditText.class);
    target.etBianzhe = Utils.findRequiredViewAsType(source, R.id.etBianzhe, "field 'etBianzhe'", EditText.class);
    target.etKaiben = Utils.findRequiredViewAsType(source, R.id.etKaiben, "field 'etKaiben'", EditText.class);
  }

  @Override
  public void unbind() {
    AddGoodsSxFra target = this.target;
    // unbind works only once. A second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nine fields are set back to null, so the fragment keeps no views after unbinding.
    target.etShuming = null;
    target.etIsbn = null;
    target.etYeshu = null;
    target.etDingjia = null;
    target.etChubanshe = null;
    target.etZuozhe = null;
    target.etYizhe = null;
    target.etBianzhe = null;
    target.etKaiben = null;
  }
}
