// Stand-in for the Ximalaya ad SDK's AdLoadException: an ad failed to load.
package com.ximalaya.ting.android.adsdk.splash;

public class AdLoadException extends Exception {
}
