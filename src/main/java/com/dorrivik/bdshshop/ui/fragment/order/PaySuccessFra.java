/*
 * Shows the result screen that PayOrderFra opens with an order number and an order type. For type
 * 0 the confirm button is relabelled, and tapping it opens OrderDetailFra for that order before
 * closing the current activity; for other types the tap only closes it.
 */
package com.dorrivik.bdshshop.ui.fragment.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.bdshshop.R;

public class PaySuccessFra extends TitleFragment implements View.OnClickListener {

    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    Unbinder unbinder;


    /**
     * Handed on to OrderDetailFra under the key "id", not "ordernum".
     */
    private String ordernum;

    private int type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_pay_success, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }


    private void initView() {
        ordernum = getArguments().getString("ordernum");
        // getInt gives 0 when the argument is missing, which selects the order-detail path.
        type = getArguments().getInt("type");

        if (type == 0) {
            tvConfirm.setText(getResources().getString(R.string.ckdd));
        }
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public String getTitleName() {
        return "";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        // The bundle is filled only on the type 0 path.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tvConfirm:
                if (type == 0) {
                    bundle.putString("id", ordernum);
                    ActivitySwitcher.startFragment(act, OrderDetailFra.class, bundle);
                }
                act.finishSelf();
                break;
        }
    }
}
