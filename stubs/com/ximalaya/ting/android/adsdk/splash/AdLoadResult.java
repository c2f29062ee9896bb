// Stand-in for the Ximalaya ad SDK's AdLoadResult: the loaded ad (null when none) and how it came.
package com.ximalaya.ting.android.adsdk.splash;

public class AdLoadResult {
    public final boolean isPreparedAd;
    public final Object ad;
    public final boolean isDefault;

    public AdLoadResult(boolean isPreparedAd, Object ad, boolean isDefault) {
        this.isPreparedAd = isPreparedAd;
        this.ad = ad;
        this.isDefault = isDefault;
    }
}
