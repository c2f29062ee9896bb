/*
 * Holds the WeChat pay order answer. It has getters only and nothing in this class sets the
 * fields, so each stays null unless the parsed JSON filled it.
 */
package com.dorrivik.bdshshop.bean;

/**
 * WeChat pay order answer: {"body": {"appid", "partnerid", "prepayid", "noncestr", "timestamp", "sign"}}.
 */
public class WxPayBean {
    /**
     * Null when the answer had no body, so a caller must check it before reading the fields.
     */
    private Body body;

    public Body getBody() {
        return body;
    }

    public static class Body {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
