package com.base.common.event;

/**
 * isEnable true: the network is gone and the tip should show; false: it is back.
 */
public class NoNetWorNoticeEvent {
    public boolean isEnable;

    public NoNetWorNoticeEvent(boolean isEnable) {
        this.isEnable = isEnable;
    }
}
