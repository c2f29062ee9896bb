/*
 * Lets the user pick one of two shop types before applying. Each choice opens ApplyShopFra with a
 * "type" argument and closes this screen.
 */
package com.dorrivik.bdshshop.ui.act;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.dorrivik.baselibrary.act.BaseFragAct;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.ui.fragment.user.ApplyShopFra;

/**
 * 申请商户类型选
 */
public class SelectShopTypeAct extends BaseFragAct implements View.OnClickListener {
    @BindView(R.id.tvDs)
    TextView tvDs;
    @BindView(R.id.tvWm)
    TextView tvWm;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_type);
        // Binding has to follow setContentView, because the views are looked up in the window's
        // content.
        ButterKnife.bind(this);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.init();
        initView();
    }

    private void initView() {
        tvDs.setOnClickListener(this);
        tvWm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A click on tvDs sends type "1" and a click on tvWm sends type "2"; any other id leaves
        // the bundle unused and does nothing.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tvDs:
                bundle.putString("type", "1");
                ActivitySwitcher.startFragment(this, ApplyShopFra.class, bundle);
                // Finishing here means that pressing back from the application form skips this
                // selection screen.
                finish();
                break;
            case R.id.tvWm:
                bundle.putString("type", "2");
                ActivitySwitcher.startFragment(this, ApplyShopFra.class, bundle);
                finish();
                break;
        }
    }
}
