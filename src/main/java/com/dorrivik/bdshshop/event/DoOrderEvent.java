package com.dorrivik.bdshshop.event;

/**
 * An order changed state; the code says how (3 = paid).
 */
public class DoOrderEvent {
    private final int type;

    public DoOrderEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
