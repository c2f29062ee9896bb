/*
 * Picks both its hint and its title through isTx(), so the two always match. The 完成 button
 * finishes the hosting activity.
 */
package com.dorrivik.bdshshop.ui.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.bdshshop.R;

/**
 * Shown after a withdrawal ("type" 0, which waits for the platform's review) or a transfer to an employee ("type" 1).
 */
public class TxSuccessFra extends TitleFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_pay_success, container, false);
        ((TextView) rootView.findViewById(R.id.tvHint)).setText(isTx() ? "提现申请已提交，请等待审核" : "转赠成功");
        TextView tvConfirm = rootView.findViewById(R.id.tvConfirm);
        tvConfirm.setText("完成");
        tvConfirm.setOnClickListener(v -> act.finishSelf());
        return rootView;
    }

    private boolean isTx() {
        // getInt returns 0 when the key is absent, so a Bundle without "type" gets the withdrawal
        // wording. Any nonzero value gets the transfer wording.
        return getArguments().getInt("type") == 0;
    }

    @Override
    public String getTitleName() {
        return isTx() ? "提现" : "转赠";
    }
}
