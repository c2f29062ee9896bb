package com.dorrivik.bdshshop.event;

/**
 * Sticky: which tab of the order list to show.
 */
public class OrderPositionEvent {
    private final int position;

    public OrderPositionEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
