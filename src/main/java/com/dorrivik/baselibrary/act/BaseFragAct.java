package com.dorrivik.baselibrary.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dorrivik.baselibrary.AppConsts;
import com.dorrivik.baselibrary.R;
import com.dorrivik.baselibrary.actlink.NaviRightListener;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.OkHttpHelper;
import com.dorrivik.baselibrary.utils.SharePrefUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.gyf.immersionbar.ImmersionBar;

/**
 * The base of the app's activities. Opened by ActivitySwitcher with a fragment, it hosts that
 * fragment under a title bar: the back arrow, the fragment's getTitleName() and, for a
 * NaviRightListener, its right button. It hands activity and permission results to the fragment.
 */
public class BaseFragAct extends AppCompatActivity {
    public View topBg;
    public ImageView arrowLeft;
    public TextView titleTv;
    public TextView right;

    protected ImmersionBar mImmersionBar;
    protected Context mContext;
    protected OkHttpHelper mOkHttpHelper;
    /** The logged-in shop's id. */
    protected String userId;
    private Fragment fragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mOkHttpHelper = OkHttpHelper.getInstance();
        userId = SharePrefUtil.getString(this, "uid", AppConsts.userId);
        ToastUtil.init(this);
        String fragmentName = getIntent().getStringExtra(ActivitySwitcher.FRAGMENT);
        if (fragmentName == null) {
            return;
        }
        setContentView(R.layout.base_act_frag);
        topBg = findViewById(R.id.base_top);
        arrowLeft = findViewById(R.id.base_arrow_left);
        titleTv = findViewById(R.id.base_title);
        right = findViewById(R.id.base_right);
        arrowLeft.setOnClickListener(v -> onBackPressed());
        if (savedInstanceState == null) {
            fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), fragmentName);
            fragment.setArguments(getIntent().getBundleExtra(ActivitySwitcher.ARGUMENTS));
            getSupportFragmentManager().beginTransaction().add(R.id.base_content, fragment).commit();
        } else {
            fragment = getSupportFragmentManager().findFragmentById(R.id.base_content);
        }
        if (fragment instanceof TitleFragment) {
            titleTv.setText(((TitleFragment) fragment).getTitleName());
        }
        if (fragment instanceof NaviRightListener) {
            NaviRightListener listener = (NaviRightListener) fragment;
            right.setText(listener.rightText());
            right.setVisibility(View.VISIBLE);
            right.setOnClickListener(listener::onRightClicked);
        }
    }

    /** Hides the title bar, for screens that draw their own. */
    public void hindNaviBar() {
        topBg.setVisibility(View.GONE);
    }

    public void finishSelf() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of the fragment's own requests carry an index in the upper bits and reach it
        // through super; the others were started for the screen through the activity.
        if (fragment != null && requestCode >> 16 == 0) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (fragment != null && requestCode >> 16 == 0) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
