/*
 * Shows the shop's about-us screen. It inflates and binds the layout, wires the click handlers and
 * requests the about-us data at once, filling address, email, phone and logo from the reply. Two
 * rows open a web fragment with a fixed URL and title, and the phone row dials once the CALL_PHONE
 * permission is held. Permission results pass through EasyPermissions, which either re-runs
 * requiresPermission after a grant or lets onPermissionsDenied offer a jump to the app's system
 * settings. The phone field links the reply to the call action.
 */
package com.dorrivik.bdshshop.ui.fragment.system;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.baselibrary.utils.TellUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.baselibrary.view.NormalDialog;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.ResultBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Describe: 关于我们
 */
public class AboutUsFra extends TitleFragment implements View.OnClickListener, EasyPermissions.PermissionCallbacks {


    @BindView(R.id.tvYhxy)
    TextView tvYhxy;
    @BindView(R.id.tvYszc)
    TextView tvYszc;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.llPhone)
    LinearLayout llPhone;
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.ivLogo)
    RoundedImageView ivLogo;
    /**
     * Stays null until getAboutUs receives a non-empty phone. onClick checks it before any
     * permission request, so a call is only attempted once a number is known.
     */
    private String phone;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView must be inflated before binding, because ButterKnife.bind looks up the
        // annotated views inside it, and initView then uses those fields.
        rootView = inflater.inflate(R.layout.fra_aboutus, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        initView();

        return rootView;
    }

    @Override
    public String getTitleName() {
        return "关于我们";
    }

    private void initView() {

        tvYhxy.setOnClickListener(this);

        tvYszc.setOnClickListener(this);
        llPhone.setOnClickListener(this);

        // Because the request runs from initView, the fields are refreshed each time the view is
        // created. Any value the reply leaves empty keeps its layout default.
        getAboutUs();
    }

    private void getAboutUs() {
        Map<String, Object> map = new HashMap<>();
        map.put("appType", "2");

        mOkHttpHelper.post_json(getContext(), Url.getAboutUs, map, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Each field is set only when non-empty, so a partial reply leaves the other views
                // untouched. Only a non-empty phone updates the field that the call row depends
                // on.
                if (StringUtil.isNoEmpty(resultBean.address)) {
                    tvAddress.setText(resultBean.address);
                }
                if (StringUtil.isNoEmpty(resultBean.email)) {
                    tvEmail.setText(resultBean.email);
                }
                if (StringUtil.isNoEmpty(resultBean.phone)) {
                    phone = resultBean.phone;
                    tvPhone.setText(resultBean.phone);
                }
                if (StringUtil.isNoEmpty(resultBean.logo)) {
                    GlideUtil.setImag(mContext, resultBean.logo, ivLogo);
                }
            }

            // On failure nothing changes: phone stays null, so tapping the phone row shows the
            // no-phone toast.
            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });

    }

    /**
     * Hands the system result to EasyPermissions. It then calls onPermissionsGranted or
     * onPermissionsDenied and invokes any method annotated with the matching request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * The annotation ties this method to request code 1004: after a grant, EasyPermissions calls
     * it again and the number is dialled without a second tap. The code passed to
     * requestPermissions below must stay equal to this value.
     */
    @AfterPermissionGranted(1004)
    private void requiresPermission() {
        String[] perms = {Manifest.permission.CALL_PHONE};
        // If the permission is already held, it dials immediately. Otherwise it shows the
        // rationale and asks, and the outcome comes back through onRequestPermissionsResult.
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            TellUtil.tell(mContext, phone);
        } else {
            EasyPermissions.requestPermissions(getActivity(), "使用此功能电话权限，是否请求权限？", 1004, perms);
        }
    }

    /**
     * Left empty because the granted case is handled by the annotated re-run of
     * requiresPermission.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // Only a permanent denial shows the dialog. An ordinary denial does nothing, and the next
        // tap on the phone row asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            new NormalDialog(mContext, "提示", "权限未开启，请在系统设置应用管理中开启电话", "去开启", "取消", true).setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                @Override
                public void OnLeftClick() {

                }

                // The right button opens this app's details page in system settings, where the
                // user can enable the phone permission by hand.
                @Override
                public void OnRightClick() {
                    Intent intent = new Intent();
                    // NEW_TASK lets the settings screen be started from a context that is not an
                    // activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Chooses by platform level: level 9 and above use the application-details
                    // settings action with a package URI, and lower levels name a settings class
                    // and pass the package as an extra.
                    if (Build.VERSION.SDK_INT >= 9) {
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
                    } else if (Build.VERSION.SDK_INT <= 8) {
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                        intent.putExtra("com.android.settings.ApplicationPkgName", mContext.getPackageName());//包名
                    }
                    mContext.startActivity(intent);
                }
            }).show();
        }
    }

    @Override
    public void onClick(View view) {


        // A fresh bundle is built on every click. Only the two web rows fill it, with url and
        // title keys.
        Bundle bundle = new Bundle();

        switch (view.getId()) {
            case R.id.tvYhxy:
                bundle.putString("url", Url.ZCXY);
                bundle.putString("title", "用户协议");
                ActivitySwitcher.startFragment(act, WebFra.class, bundle);
                break;
            case R.id.tvYszc:
                bundle.putString("url", Url.YSZC);
                bundle.putString("title", "隐私政策");
                ActivitySwitcher.startFragment(act, WebFra.class, bundle);
                break;
            case R.id.llPhone:
                // Before a non-empty phone has arrived, or after a failed request, the row shows a
                // toast instead of asking for the permission.
                if (phone != null)
                    requiresPermission();
                else
                    ToastUtil.show("暂无电话信息");
                break;
        }
    }
}
