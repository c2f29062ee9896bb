/*
 * Pulls the status code and the result text out of a payment result map once, at construction.
 */
package com.dorrivik.bdshshop.bean;

import java.util.Map;

/**
 * The map that Alipay's PayTask.payV2 answers; "9000" in resultStatus means paid.
 */
public class PayResult {
    private final String resultStatus;
    private final String result;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves both fields null instead of throwing, and a missing key also gives
        // null.
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        result = rawResult == null ? null : rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
