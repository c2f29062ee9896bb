/*
 * Binds each saved address into an address row: it registers the delete and edit buttons as child
 * clicks, masks the phone number, joins the address parts into one line, and ticks the checkbox
 * when the address is the default. Ticking or unticking the checkbox sends the row's position to
 * the listener given in the constructor.
 */
package com.dorrivik.bdshshop.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.PhoneNumUtils;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    /**
     * Listener that gets the row position whenever the user changes a checkbox, in either
     * direction.
     */
    OnItemCheckListener onItemCheckListener;

    public AddressAdapter(List<DataListBean> datas, OnItemCheckListener onItemCheckListener) {
        super(R.layout.item_address_user, datas);
        this.onItemCheckListener = onItemCheckListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        helper.addOnClickListener(R.id.ivDelete, R.id.ivEdit);
        helper.setText(R.id.tvName, item.name);
        helper.setText(R.id.tvPhone, PhoneNumUtils.hindMiddle(item.phone));
        helper.setText(R.id.tvAddress, item.province + item.city + item.area + item.address);

        CheckBox checkbox = helper.getView(R.id.checkbox);
        // The previous bind's listener is dropped first, so setting the state below reports nothing.
        checkbox.setOnCheckedChangeListener(null);
        // The box is ticked only when ifDefault is the string "1". ifDefault must not be null,
        // because equals is called on it.
        if (item.ifDefault.equals("1")) {
            checkbox.setChecked(true);
        } else {
            checkbox.setChecked(false);
        }
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The position is read when the click happens, not when the row was bound. The new
                // checked state is not passed on.
                onItemCheckListener.onCheckListener(helper.getPosition());
            }
        });

    }

    public interface OnItemCheckListener {
        void onCheckListener(int position);
    }
}
