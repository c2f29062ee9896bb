/*
 * Shows a confirmation screen with an empty title and a single confirm button that calls
 * finishSelf on act. onCreateView inflates and binds the layout before initView attaches the click
 * handler.
 */
package com.dorrivik.bdshshop.ui.fragment.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.bdshshop.R;

public class SubmitSuccessFra extends TitleFragment {
    /**
     * Holds the binding created in onCreateView; it is the handle that unbind would be called on.
     */
    Unbinder unbinder;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_submit_success,container,false);
        // Binding must come before initView, which dereferences tvConfirm.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                act.finishSelf();
            }
        });

    }

    @Override
    public String getTitleName() {
        return "";
    }
}
