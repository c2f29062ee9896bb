/*
 * Builds and sends the intents for the app's screens. Fragment screens all go to BaseFragAct,
 * which reads the fragment's class name and arguments from the two extras and instantiates the
 * fragment. Activity screens are started directly.
 */
package com.dorrivik.baselibrary.biz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dorrivik.baselibrary.act.BaseFragAct;

/**
 * Opens the app's screens: an activity with the Bundle as its intent's extras, or a fragment
 * hosted by BaseFragAct with the Bundle (always one) as its arguments.
 */
public class ActivitySwitcher {
    /** The intent extras that name BaseFragAct's fragment and carry its arguments. */
    public static final String FRAGMENT = "base_fragment";
    public static final String ARGUMENTS = "base_arguments";

    public static void start(Context context, Class<? extends Activity> cls) {
        start(context, cls, null);
    }

    public static void start(Context context, Class<? extends Activity> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    public static void startFragment(Context context, Class<? extends Fragment> cls) {
        startFragment(context, cls, null);
    }

    public static void startFragment(Context context, Class<? extends Fragment> cls, Bundle bundle) {
        context.startActivity(fragmentIntent(context, cls, bundle));
    }

    public static void startFrgForResult(Activity activity, Class<? extends Fragment> cls, int requestCode) {
        startFrgForResult(activity, cls, null, requestCode);
    }

    public static void startFrgForResult(Activity activity, Class<? extends Fragment> cls, Bundle bundle, int requestCode) {
        // The result comes back to this activity's onActivityResult with requestCode. When that
        // activity is a BaseFragAct, it passes the result to its hosted fragment only if the
        // code's upper 16 bits are zero.
        activity.startActivityForResult(fragmentIntent(activity, cls, bundle), requestCode);
    }

    public static void finish(Activity activity) {
        activity.finish();
    }

    private static Intent fragmentIntent(Context context, Class<? extends Fragment> cls, Bundle bundle) {
        // Passes the class by name because BaseFragAct creates it through the FragmentFactory,
        // which needs a public no-argument constructor. An empty Bundle in place of null means the
        // fragment always gets non-null arguments.
        return new Intent(context, BaseFragAct.class)
                .putExtra(FRAGMENT, cls.getName())
                .putExtra(ARGUMENTS, bundle == null ? new Bundle() : bundle);
    }
}
