package com.dorrivik.bdshshop.event;

/**
 * Sticky event that wakes the home screen.
 */
public class HuanXingEvent {
    public enum Type { Message }

    private final Type type;

    public HuanXingEvent(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
