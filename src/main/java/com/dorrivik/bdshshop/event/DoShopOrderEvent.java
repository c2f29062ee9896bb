package com.dorrivik.bdshshop.event;

/**
 * A procurement order changed: 1 shipped, 2 deleted, 7 refund handled.
 */
public class DoShopOrderEvent {
    public final int type;

    public DoShopOrderEvent(int type) {
        this.type = type;
    }
}
