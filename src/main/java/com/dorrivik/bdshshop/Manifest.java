package com.dorrivik.bdshshop;

/**
 * @Description 权限注册
 */

public final class Manifest {

    /**
     * Permission name constants, each prefixed with the application package name.
     */
    public static final class permission {
        /**
         * 这是 穿山甲 广告SDK 必要的权限
         */
        public static final String TT_PANGOLIN = "com.dorrivik.bdshshop.openadsdk.permission.TT_PANGOLIN";

        /**
         * 该权限命名由包名和 JPUSH_MESSAGE 组成。
         */
        public static final String JPUSH_MESSAGE = "com.dorrivik.bdshshop.permission.JPUSH_MESSAGE";
    }

}
