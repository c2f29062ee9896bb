// Stand-in for the Ximalaya ad SDK's AdModel: an ad's type and the data to preload for it.
package com.ximalaya.ting.android.adsdk.model;

public class AdModel {
    public int adType;
    public String preloadData;
}
