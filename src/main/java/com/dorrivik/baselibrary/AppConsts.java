package com.dorrivik.baselibrary;

/**
 * What the app keeps in memory about the logged-in shop, and the preference keys it shares.
 */
public class AppConsts {
    /** Preference keys. */
    public static final String LANGUAGE = "language";
    public static final String ISPLAY = "isPlay";
    public static final String PLAYPROGRESS = "playProgress";
    public static final String AlbumItemId = "albumItemId";

    /** The logged-in shop, filled in at login and by the home and mine tabs. */
    public static String userId;
    public static String userPhone;
    public static String userIcon;
    public static String shopType = ""; // until HomeFra's getMyInfo answers; its callers compare it with equals
    public static String balance;
    public static String extensionMoney;
    public static String isShop;
    public static String isCreator;
    public static String isVip = "0";
}
