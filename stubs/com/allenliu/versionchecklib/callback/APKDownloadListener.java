// Stand-in for AllenVersionChecker's APKDownloadListener: hears the download's progress and end.
package com.allenliu.versionchecklib.callback;

import java.io.File;

public interface APKDownloadListener {
    void onDownloading(int progress);

    void onDownloadSuccess(File file);

    void onDownloadFail();
}
