package com.dorrivik.bdshshop.ui.fragment.dialog;

import android.view.View;

import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.SecondListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺分类选择: the two-level picker over each entry's "items"; a first level without items is
 * confirmed with -1 as the second position.
 */
public class SelectClassifyDialogFra extends DoubleClassifyDialogFra {

    @Override
    protected List<String> getSeconds() {
        List<String> seconds = new ArrayList<>();
        for (SecondListBean item : firstData.get(selectFirst).items) {
            seconds.add(item.name);
        }
        return seconds;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvConfirm && seconds.isEmpty()) {
            onConfirmClick.onConform(selectFirst, -1);
            dismiss();
        } else {
            super.onClick(view);
        }
    }
}
