/*
 * Html.fromHtml calls getDrawable once per img tag and needs a drawable at once. Each call
 * therefore returns a LevelListDrawable holding a grey placeholder, and swaps in the picture when
 * Glide delivers it.
 */
package com.dorrivik.baselibrary.html;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorrivik.baselibrary.http.OkHttpHelper;

/**
 * Shows the img tags of stored HTML in a RichEditText: each picture is loaded and, once it is
 * there, the editor is laid out again with it.
 */
public class RichEditImageGetter implements Html.ImageGetter {
    private final Context context;
    private final RichEditText editText;

    public RichEditImageGetter(Context context, RichEditText editText) {
        this.context = context;
        this.editText = editText;
    }

    @Override
    public Drawable getDrawable(String source) {
        LevelListDrawable holder = new LevelListDrawable();
        Drawable empty = editText.fit(null);
        holder.addLevel(0, 0, empty);
        // The span is sized from these bounds, so the placeholder takes the editor's text width
        // and half that height.
        holder.setBounds(empty.getBounds());
        // The source goes through address, so a bdsh.server override applies to pictures as well.
        Glide.with(context).asBitmap().load(OkHttpHelper.address(source)).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                Drawable picture = editText.fit(bitmap);
                holder.addLevel(1, 1, picture);
                holder.setLevel(1);
                holder.setBounds(picture.getBounds());
                // Setting the same text again lays the editor out anew, so the span takes the
                // picture's bounds instead of the placeholder's.
                editText.setText(editText.getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return holder;
    }
}
