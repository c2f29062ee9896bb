// Stand-in for AllenVersionChecker's DownloadBuilder: executeMission shows the version dialog and
// downloads the address (HttpURLConnection, on a thread) into the cache folder, reporting progress,
// success or failure on the main thread; a file already there is kept unless a new download is forced.
package com.allenliu.versionchecklib.v2.builder;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.allenliu.versionchecklib.callback.APKDownloadListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadBuilder {

    private final UIData uiData;
    private final Handler main = new Handler(Looper.getMainLooper());
    private CustomVersionDialogListener dialogListener;
    private APKDownloadListener downloadListener;
    private boolean forceRedownload;
    private boolean showDownloadingDialog = true;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        dialogListener = listener;
        return this;
    }

    public DownloadBuilder setApkDownloadListener(APKDownloadListener listener) {
        downloadListener = listener;
        return this;
    }

    public DownloadBuilder setForceRedownload(boolean force) {
        forceRedownload = force;
        return this;
    }

    public DownloadBuilder setShowDownloadingDialog(boolean show) {
        showDownloadingDialog = show;
        return this;
    }

    public void executeMission(Context context) {
        // The version dialog is shown while the download runs and is closed when it ends, while in
        // AllenVersionChecker the download waits until the user confirms in that dialog.
        Dialog versionDialog = dialogListener == null ? null : dialogListener.getCustomVersionDialog(context, uiData);
        if (versionDialog != null) versionDialog.show();
        ProgressDialog progressDialog = showDownloadingDialog ? new ProgressDialog(context) : null;
        if (progressDialog != null) {
            progressDialog.setMessage("下载中");
            progressDialog.show();
        }
        String name = Uri.parse(uiData.getDownloadUrl()).getLastPathSegment();
        File file = new File(new File(context.getCacheDir(), "versionchecklib"), name == null ? "update.apk" : name);
        new Thread(() -> {
            boolean done;
            try {
                if (forceRedownload || !file.exists()) download(file);
                done = true;
            } catch (IOException e) {
                file.delete();
                done = false;
            }
            boolean success = done;
            main.post(() -> {
                if (versionDialog != null) versionDialog.dismiss();
                if (progressDialog != null) progressDialog.dismiss();
                if (downloadListener == null) return;
                // On success only the listener gets the file, while AllenVersionChecker also opens
                // the package installer for the downloaded APK.
                if (success) downloadListener.onDownloadSuccess(file);
                else downloadListener.onDownloadFail();
            });
        }).start();
    }

    private void download(File file) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(uiData.getDownloadUrl()).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            long total = connection.getContentLengthLong();
            File part = new File(file.getPath() + ".part");
            file.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                long received = 0;
                int n, shown = -1;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    received += n;
                    int progress = total > 0 ? (int) (received * 100 / total) : 0;
                    if (progress != shown && downloadListener != null) {
                        shown = progress;
                        main.post(() -> downloadListener.onDownloading(progress));
                    }
                }
            }
            if (!part.renameTo(file)) throw new IOException("cannot save " + file);
        } finally {
            connection.disconnect();
        }
    }
}
