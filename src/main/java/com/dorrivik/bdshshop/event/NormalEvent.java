package com.dorrivik.bdshshop.event;

/**
 * A named event ("logout", "WxPaySuccess", "refreshGoods", "downLoad").
 */
public class NormalEvent {
    public String event;

    public NormalEvent(String event) {
        this.event = event;
    }
}
