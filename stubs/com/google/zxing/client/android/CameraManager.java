// Stand-in for zxing-android's CameraManager (a camera, not available here): gives only the
// framing square, the middle two thirds of the shorter side, where a code is to be held.
package com.google.zxing.client.android;

import android.graphics.Rect;

public class CameraManager {
    public Rect getFramingRect(int width, int height) {
        int side = Math.min(width, height) * 2 / 3;
        int left = (width - side) / 2, top = (height - side) / 2;
        return new Rect(left, top, left + side, top + side);
    }
}
