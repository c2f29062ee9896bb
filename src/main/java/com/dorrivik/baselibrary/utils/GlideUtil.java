package com.dorrivik.baselibrary.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dorrivik.baselibrary.R;
import com.dorrivik.baselibrary.http.OkHttpHelper;

/**
 * Loads a picture (a server address or a local path) into an ImageView.
 */
public class GlideUtil {
    public static void setImag(Context context, String url, ImageView imageView) {
        Glide.with(context).load(OkHttpHelper.address(url)).into(imageView);
    }

    /** A head picture or logo: a grey round stands in while there is none. */
    public static void setHeadImag(Context context, String url, ImageView imageView) {
        Glide.with(context).load(OkHttpHelper.address(url))
                .placeholder(R.drawable.base_head_default)
                .error(R.drawable.base_head_default)
                .into(imageView);
    }
}
