/*
 * Renders text as a QR code bitmap. ZXing encodes the text into a 400 by 400 BitMatrix. Each set
 * cell becomes a black pixel and each clear one a white pixel, and the pixel array is copied into
 * an ARGB_8888 bitmap of the matrix's size.
 */
package com.dorrivik.bdshshop.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

public class BitmapUtils {
    private static final int QR_SIZE = 400;

    /**
     * A QR code of the text, black on white.
     */
    public static Bitmap create2DCode(String text) throws WriterException {
        // Encoding failures surface to the caller as WriterException.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
        int w = matrix.getWidth(), h = matrix.getHeight();
        // Row-major order: pixel (x, y) sits at y * w + x, which matches the stride w given to
        // setPixels.
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
