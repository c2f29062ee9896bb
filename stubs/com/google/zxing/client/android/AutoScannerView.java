// Stand-in for zxing-android's AutoScannerView: the overlay that draws the framing square of its
// camera manager over the preview.
package com.google.zxing.client.android;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AutoScannerView extends View {

    private final Paint paint = new Paint();
    private CameraManager cameraManager;

    public AutoScannerView(Context context) {
        this(context, null);
    }

    public AutoScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFF00C853);
    }

    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws only a still square, unlike the library's view, which also animates a scan line
        // inside it.
        if (cameraManager != null) canvas.drawRect(cameraManager.getFramingRect(getWidth(), getHeight()), paint);
    }
}
