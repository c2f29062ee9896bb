package com.dorrivik.baselibrary.html;

import android.text.Html;
import android.text.Spanned;

/**
 * The goods detail editor's HTML: pictures in the text are img tags whose src is the picture's
 * address (a local path until it is uploaded).
 */
public class CustomHtml {
    public static String toHtml(Spanned text, int option) {
        return Html.toHtml(text, option);
    }

    public static Spanned fromHtml(String source, int flags, Html.ImageGetter imageGetter, Html.TagHandler tagHandler) {
        return Html.fromHtml(source, flags, imageGetter, tagHandler);
    }
}
