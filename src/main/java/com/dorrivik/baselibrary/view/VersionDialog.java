package com.dorrivik.baselibrary.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.dorrivik.baselibrary.R;

/**
 * The new-version dialog: its text goes in tvHint; the update button is
 * versionchecklib_version_dialog_commit and, unless the update is forced, the cancel button
 * versionchecklib_version_dialog_cancel (the version checker's button ids).
 */
public class VersionDialog extends Dialog {
    public VersionDialog(Context context, boolean force) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.base_dialog_version);
        setCancelable(!force);
        if (force) {
            findViewById(R.id.versionchecklib_version_dialog_cancel).setVisibility(android.view.View.GONE);
        }
    }
}
