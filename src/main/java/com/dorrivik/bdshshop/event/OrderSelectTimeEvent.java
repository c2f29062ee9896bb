/*
 * Carries a fixed begin and end time chosen for filtering orders; both are plain strings passed on
 * as given.
 */
package com.dorrivik.bdshshop.event;

/**
 * The date range chosen for the order lists.
 */
public class OrderSelectTimeEvent {
    private final String beginAdtime;
    private final String endAdtime;

    public OrderSelectTimeEvent(String beginAdtime, String endAdtime) {
        this.beginAdtime = beginAdtime;
        this.endAdtime = endAdtime;
    }

    public String getBeginAdtime() {
        return beginAdtime;
    }

    public String getEndAdtime() {
        return endAdtime;
    }
}
