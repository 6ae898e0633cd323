package com.base.common.event;

/**
 * Posted on RxBus2 when a change means open lists should reload; type tells posters apart.
 */
public class FinishEvent {
    private final int type;

    public FinishEvent(int type) {
        this.type = type;
    }
}
