package com.dorrivik.bdshshop.adapter;

import android.content.Context;

import java.util.List;

/**
 * The pictures picked for a review or a refund, with delete marks and an add cell.
 */
public class UpLoadImageAdapter extends com.dorrivik.baselibrary.adapter.UpLoadImageAdapter {
    public UpLoadImageAdapter(Context context, List<String> images) {
        super(context, images);
    }
}
