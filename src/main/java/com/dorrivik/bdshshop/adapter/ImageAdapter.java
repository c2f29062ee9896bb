package com.dorrivik.bdshshop.adapter;

import android.content.Context;

import java.util.List;

/**
 * A post's pictures as a grid of square cells (RvImageAdapter's cells: space in dp, num a row).
 */
public class ImageAdapter extends RvImageAdapter {
    public ImageAdapter(Context context, List<String> list, int space, int num) {
        super(context, list, space, num);
    }
}
