package com.base.bluetooth.bean;

import android.bluetooth.BluetoothDevice;

/**
 * A device found by the scan, with its signal strength and advertised name.
 */
public class BleDevice {
    private BluetoothDevice device;
    private int rssi;
    private String name;

    public BleDevice(BluetoothDevice device, int rssi, String name) {
        this.device = device;
        this.rssi = rssi;
        this.name = name;
    }

    public BluetoothDevice getDevice() {
        return device;
    }
}
