// Stand-in for the Ximalaya ad SDK's ad handlers (an ad service, not reachable here): each ad type
// has a handler, none of which can make an ad, so every result holds no ad and is not valid.
package com.ximalaya.ting.android.adsdk.aggregationsdk.request.handler;

import com.ximalaya.ting.android.adsdk.model.AdModel;
import com.ximalaya.ting.android.adsdk.splash.AdLoadException;
import com.ximalaya.ting.android.adsdk.splash.AdLoadResult;

public abstract class AbstractAdHandler {
    public AdLoadResult result;
    public volatile boolean cancelled;

    Object create(AdModel adInfo) {
        return null;
    }

    void handle(AdModel adInfo, AdLoadResult result) throws AdLoadException {
    }

    boolean isValid(AdLoadResult result) {
        return result.ad != null;
    }
}

class VideoAdHandler extends AbstractAdHandler {
}

class NativeAdHandler extends AbstractAdHandler {
}

class FeedAdHandler extends AbstractAdHandler {
}

class BannerAdHandler extends AbstractAdHandler {
}

class InteractionAdHandler extends AbstractAdHandler {
}

class ImageAdHandler extends AbstractAdHandler {
}

class DefaultAdHandler extends AbstractAdHandler {
}

/** Preloads an ad's data; with no ad service there is nothing to fetch. */
class HandlerTask implements Runnable {
    HandlerTask(AbstractAdHandler handler, AdModel adInfo) {
    }

    @Override
    public void run() {
    }
}
