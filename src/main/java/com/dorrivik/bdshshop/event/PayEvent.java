package com.dorrivik.bdshshop.event;

/**
 * A payment went through; type is the kind of order paid.
 */
public class PayEvent {
    public final int type;

    public PayEvent(int type) {
        this.type = type;
    }
}
