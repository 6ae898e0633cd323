package com.base.bluetooth.bean;

import java.util.List;

/**
 * Events of one device connection.
 */
public interface ReturnBlueToothListener {
    /**
     * A frame the device sent, one two-digit upper-case hex string per byte. Byte 3 is the status.
     */
    void returnConnectDeviceInfo(List<String> datas) throws Exception;

    /**
     * 0 connected, 1 failed, 2 timed out, 3 disconnected.
     */
    void connectDeviceState(int state) throws Exception;

    /**
     * Whether the device accepted the last command written to it.
     */
    void sendCommandState(boolean success) throws Exception;
}
