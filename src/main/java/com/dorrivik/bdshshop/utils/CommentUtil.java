package com.dorrivik.bdshshop.utils;

import android.content.Context;

import com.dorrivik.baselibrary.utils.SharePrefUtil;
import com.dorrivik.baselibrary.utils.StringUtil;

public class CommentUtil {
    /**
     * Whether a shop is logged in (its id is stored under "uid").
     */
    public static boolean isLogin(Context context) {
        return StringUtil.isNoEmpty(SharePrefUtil.getString(context, "uid", ""));
    }
}
