/*
 * Chooses an ad handler by the ad's numeric type, builds a load result through that handler, and
 * returns the result only if the handler judges it valid. The handler field is shared state:
 * execute replaces it, while cancel sets its cancelled flag and reads its result. When the ad has
 * preload data, a task wrapping the same handler is submitted to TaskManager before handling runs.
 */
package com.ximalaya.ting.android.adsdk.aggregationsdk.request.handler;

import android.text.TextUtils;

import com.ximalaya.ting.android.adsdk.aggregationsdk.request.AdRequestCancelledException;
import com.ximalaya.ting.android.adsdk.bridge.task.TaskManager;
import com.ximalaya.ting.android.adsdk.model.AdModel;
import com.ximalaya.ting.android.adsdk.splash.AdLoadException;
import com.ximalaya.ting.android.adsdk.splash.AdLoadResult;

public final class AdRequestDispatcher {

    /**
     * Public and replaced on every non-null execute, so cancel acts on the most recent handler
     * only.
     */
    public AbstractAdHandler handler;

    private AdLoadResult execute(AdModel adInfo, boolean isPreparedAd, boolean isDefault) throws AdRequestCancelledException, AdLoadException {
        if (adInfo == null) {
            // A null ad leaves the previous handler in place.
            return null;
        }

        // Pick the handler implementation for the ad type
        int adType = adInfo.adType;
        // Unlisted types fall to DefaultAdHandler; types 5 and 6 share one handler.
        switch (adType) {
            case 5:
            case 6:
                handler = new VideoAdHandler();
                break;
            case 9:
                handler = new NativeAdHandler();
                break;
            case 29:
                handler = new FeedAdHandler();
                break;
            case 10:
                handler = new BannerAdHandler();
                break;
            case 38:
                handler = new InteractionAdHandler();
                break;
            case 35:
                handler = new ImageAdHandler();
                break;
            default:
                handler = new DefaultAdHandler();
                break;
        }

        // The result is attached before handle runs, so cancel can return it mid-load.
        handler.result = new AdLoadResult(isPreparedAd, handler.create(adInfo), isDefault);

        if (!TextUtils.isEmpty(adInfo.preloadData)) {
            TaskManager.getInstance().runMaxPriority(new HandlerTask(handler, adInfo));
        }

        handler.handle(adInfo, handler.result);

        // Checked after handle, so a cancel during handling becomes an exception instead of a
        // result.
        if (handler.cancelled) {
            throw new AdRequestCancelledException();
        }

        if (handler.isValid(handler.result)) {
            return handler.result;
        } else {
            return null;
        }
    }

    private AdLoadResult cancel() {
        if (handler != null) {
            handler.cancelled = true;
            // A cancelled load still yields its result when valid; otherwise null.
            if (handler.result != null && handler.isValid(handler.result)) {
                return handler.result;
            }
            return null;
        } else {
            return null;
        }
    }
}
