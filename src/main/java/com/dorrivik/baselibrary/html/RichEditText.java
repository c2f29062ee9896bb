package com.dorrivik.baselibrary.html;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A text editor that also holds pictures, each on a line of its own, as ImageSpans whose source
 * is the picture's address; CustomHtml turns them into img tags.
 */
public class RichEditText extends AppCompatEditText {
    public RichEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Inserts the picture at the local path where the cursor is. */
    public void setImg(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = Math.max(1, options.outWidth / imageWidth());
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);

        SpannableString picture = new SpannableString("\uFFFC");
        picture.setSpan(new ImageSpan(fit(bitmap), path), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Editable text = getEditableText();
        int at = Math.max(getSelectionStart(), 0);
        text.insert(at, "\n");
        text.insert(at + 1, picture);
        text.insert(at + 2, "\n");
        setSelection(at + 3);
    }

    /** The picture as wide as the editor's text; a grey block while there is none. */
    Drawable fit(Bitmap bitmap) {
        int width = imageWidth();
        Drawable drawable = bitmap == null ? new ColorDrawable(0xFFEEEEEE) : new BitmapDrawable(getResources(), bitmap);
        int height = bitmap == null ? width / 2 : bitmap.getHeight() * width / bitmap.getWidth();
        drawable.setBounds(0, 0, width, height);
        return drawable;
    }

    private int imageWidth() {
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        return Math.max(1, width - getPaddingLeft() - getPaddingRight());
    }
}
