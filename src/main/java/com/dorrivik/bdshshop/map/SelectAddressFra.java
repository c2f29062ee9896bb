/*
 * Collects a place typed by hand in six text fields and, on confirm, sends it back to the calling
 * activity as intent extras. FIELDS and KEYS are read in step by index, so they must keep the same
 * length and order. The first empty field stops the confirm and shows that field's hint as a
 * toast, so the result is set only when all six are filled.
 */
package com.dorrivik.bdshshop.map;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.bdshshop.R;

/**
 * 选择地址: no map service can be had here, so the person enters the place; it is returned with
 * resultCode 2 as "lat", "lng", "province", "city", "district" and "address".
 */
public class SelectAddressFra extends TitleFragment {
    /**
     * Index i of FIELDS pairs with index i of KEYS, for example etLat with "lat".
     */
    private static final int[] FIELDS = {R.id.etProvince, R.id.etCity, R.id.etDistrict, R.id.etAddress, R.id.etLat, R.id.etLng};
    private static final String[] KEYS = {"province", "city", "district", "address", "lat", "lng"};

    @Override
    public String getTitleName() {
        return "选择地址";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_select_address, container, false);
        rootView.findViewById(R.id.tvConfirm).setOnClickListener(v -> confirm());
        return rootView;
    }

    private void confirm() {
        Intent intent = new Intent();
        for (int i = 0; i < FIELDS.length; i++) {
            EditText field = rootView.findViewById(FIELDS[i]);
            // Because of the trim, a field holding only spaces counts as empty.
            String value = field.getText().toString().trim();
            if (value.isEmpty()) {
                ToastUtil.show(field.getHint().toString());
                return;
            }
            intent.putExtra(KEYS[i], value);
        }
        // All six extras are strings, lat and lng included, so a reader gets text, not numbers.
        act.setResult(2, intent);
        act.finish();
    }
}
