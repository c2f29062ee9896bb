// Stand-in for the JPush SDK's JPushInterface (a push service, not available here): setAlias keeps
// the alias the device is registered under on the device.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void setAlias(Context context, int sequence, String alias) {
        context.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit().putString("alias", alias).apply();
    }
}
