package com.dorrivik.baselibrary.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class TellUtil {
    /** Calls the number; the callers hold the CALL_PHONE permission. */
    public static void tell(Context context, String phone) {
        context.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
    }
}
