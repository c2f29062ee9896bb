/*
 * Update-check screen that shows the installed version name and asks the server for the latest
 * version number. If the server's number is higher than the installed version code, it shows a
 * hint and keeps the download link. Tapping the update text then downloads that link through
 * AllenVersionChecker; before a newer version is found the tap does nothing. downloadUrl is the
 * only state passed from the server callback to the click handler.
 */
package com.dorrivik.bdshshop.ui.fragment.system;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.allenliu.versionchecklib.callback.APKDownloadListener;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.OkHttpHelper;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.AppUtils;
import com.dorrivik.baselibrary.view.VersionDialog;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.ResultBean;

import java.io.File;
import java.util.HashMap;

import okhttp3.Response;

public class VersionFra extends TitleFragment {
    Unbinder unbinder;
    @BindView(R.id.tvVersionCode)
    TextView tvVersionCode;
    @BindView(R.id.tvUpDate)
    TextView tvUpDate;
    @BindView(R.id.tvHint)
    TextView tvHint;

    /**
     * Null until versionUpdate finds a newer build; then set from the server's url field.
     */
    private String downloadUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_version, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        tvVersionCode.setText("当前版本V" + AppUtils.getVersionName(mContext));
        tvUpDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before the response arrives, or when no newer version exists, fall
                // through this guard without effect.
                if (downloadUrl != null) {
                    updata(downloadUrl);
                }
            }
        });

        versionUpdate();
    }

    private void versionUpdate() {
        // The request is sent with no parameters.
        HashMap<String, Object> map = new HashMap<>();
        OkHttpHelper.getInstance().post_json(mContext, Url.versionUpdate, map,
                new SpotsCallBack<ResultBean>(mContext) {
                    @Override
                    public void onSuccess(Response response, ResultBean o) {
                        // Example: server number "12" against installed code 11 sets the hint and
                        // the link; an equal or lower number, or a missing one, leaves the screen
                        // unchanged. Integer.parseInt needs number to be a plain decimal integer.
                        if (o.number != null) {
                            if (Integer.parseInt(o.number) > AppUtils.getVersionCode(mContext)) {
                                tvHint.setText("发现新版本");
                                downloadUrl = o.url;
                            }
                        }
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {

                    }
                });
    }

    private void updata(String downloadUrl) {
        // Download-only mode: the library shows the custom dialog built below with the UIData
        // content, then downloads the APK. Forced redownload is on and the downloading dialog is
        // off, so progress shows up only in the log written by onDownloading.
        AllenVersionChecker.getInstance()
                .downloadOnly(
                        UIData.create()
                                .setDownloadUrl(downloadUrl)
                                .setContent("新版本升级")
                )
                .setCustomVersionDialogListener((context, versionBundle) -> {
                    VersionDialog baseDialog = new VersionDialog(context, false);
                    // This tvHint is a view inside the dialog and hides the fragment field of the
                    // same name; it displays the content string set on UIData.
                    TextView tvHint = baseDialog.findViewById(R.id.tvHint);
                    tvHint.setText(versionBundle.getContent());
                    return baseDialog;
                })
                .setApkDownloadListener(new APKDownloadListener() {
                    @Override
                    public void onDownloading(int progress) {
                        Log.e("download", "------>" + progress);
                    }

                    @Override
                    public void onDownloadSuccess(File file) {

                    }

                    @Override
                    public void onDownloadFail() {

                    }
                })
                .setForceRedownload(true)
                .setShowDownloadingDialog(false)
                .executeMission(mContext);
    }

    @Override
    public String getTitleName() {
        return "检查更新";
    }
}
