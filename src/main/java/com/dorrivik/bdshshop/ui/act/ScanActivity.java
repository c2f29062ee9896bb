/*
 * A camera scanning screen built on BaseCaptureActivity, which supplies its preview surface and
 * scanner overlay from the layout. When a decode yields non-empty text, it beeps, opens
 * ScanInfoFra with that text under the key "shopId" and closes itself.
 */
package com.dorrivik.bdshshop.ui.act;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceView;

import com.google.zxing.Result;
import com.google.zxing.client.android.AutoScannerView;
import com.google.zxing.client.android.BaseCaptureActivity;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.ui.fragment.extension.ScanInfoFra;

public class ScanActivity extends BaseCaptureActivity {

    private static final String TAG = BaseCaptureActivity.class.getSimpleName();
    private SurfaceView surfaceView;
    private AutoScannerView autoScannerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        surfaceView = findViewById(R.id.preview_view);
        autoScannerView = findViewById(R.id.autoscanner_view);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs after super.onResume, so the overlay receives whatever cameraManager the base
        // class holds at that point.
        autoScannerView.setCameraManager(cameraManager);
    }

    @Override
    public SurfaceView getSurfaceView() {
        // Falls back to a fresh lookup while the field is still null, as it is for any call made
        // before onCreate stores it.
        return surfaceView == null ? (SurfaceView) findViewById(R.id.preview_view) : surfaceView;
    }

    @Override
    public void dealDecode(Result rawResult, Bitmap barcode, float scaleFactor) {
        //驱动设备的声音和振动
        playBeepSoundAndVibrate(true, false);
        String scanResult = rawResult.getText();
        // An empty decode opens nothing and leaves this activity open.
        if (!TextUtils.isEmpty(scanResult)) {
            Bundle bundle = new Bundle();
            bundle.putString("shopId", rawResult.getText());
            ActivitySwitcher.startFragment(this, ScanInfoFra.class, bundle);
            // Finishing takes the scanner out of the back stack, so pressing back from the opened
            // screen does not return here.
            finish();
        }
    }

}
