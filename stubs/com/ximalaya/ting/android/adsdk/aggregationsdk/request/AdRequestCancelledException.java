// Stand-in for the Ximalaya ad SDK's AdRequestCancelledException: an ad request was cancelled.
package com.ximalaya.ting.android.adsdk.aggregationsdk.request;

public class AdRequestCancelledException extends Exception {
}
