/*
 * Reuses the payment-success layout as a conversion-done screen. It rewrites the hint to say the
 * exchange succeeded and relabels the confirm button as done. That button closes the hosting
 * activity through act.finishSelf().
 */
package com.dorrivik.bdshshop.ui.fragment.extension;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.bdshshop.R;

/**
 * Shown after promotion money was converted to points (IntegralConverFra).
 */
public class ConverOverFra extends TitleFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_pay_success, container, false);
        ((TextView) rootView.findViewById(R.id.tvHint)).setText("兑换成功");
        TextView tvConfirm = rootView.findViewById(R.id.tvConfirm);
        tvConfirm.setText("完成");
        tvConfirm.setOnClickListener(v -> act.finishSelf());
        return rootView;
    }

    /**
     * The title bar keeps the conversion screen's name rather than a success title.
     */
    @Override
    public String getTitleName() {
        return "兑换积分";
    }
}
