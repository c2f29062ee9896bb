package com.dorrivik.bdshshop.event;

/**
 * Goods changed: 1 listed/delisted, 2 deleted, 3 saved.
 */
public class DoGoodsEvent {
    public final int type;

    public DoGoodsEvent(int type) {
        this.type = type;
    }
}
