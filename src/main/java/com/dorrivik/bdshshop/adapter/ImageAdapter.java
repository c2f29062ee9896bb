package com.dorrivik.bdshshop.adapter;

import android.content.Context;

import java.util.List;

/**
 * A post's pictures in a square grid.
 */
public class ImageAdapter extends RvImageAdapter {
    public ImageAdapter(Context context, List<String> list, int space, int num) {
        super(context, list, space, num);
    }
}
