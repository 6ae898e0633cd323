package com.base.bluetooth.callback;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.util.Log;

import com.base.bluetooth.bean.ReturnBlueToothListener;
import com.base.bluetooth.utils.BleHelper;
import com.base.bluetooth.utils.ByteUtils;

/**
 * GATT events of one parking device. Once connected it discovers the services and turns on the
 * device's indications; only when that descriptor write succeeds is the connection reported (0).
 * Writes are reported as sent or not, and every indication is passed on as hex strings.
 */
public class BleCallback extends BluetoothGattCallback {

    public static BleConstant bleConstant = new BleConstant();

    private ReturnBlueToothListener mListener;

    public BleCallback() {
    }

    public void setReturnBlueToothListener(ReturnBlueToothListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            gatt.discoverServices();
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            gatt.close();
            // A drop after a good link is a disconnect; a failed attempt is a failure.
            connectDeviceState(status == BluetoothGatt.GATT_SUCCESS ? 3 : 1);
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        if (status != BluetoothGatt.GATT_SUCCESS || !BleHelper.enableIndicateNotification(gatt)) {
            connectDeviceState(1);
        }
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        connectDeviceState(status == BluetoothGatt.GATT_SUCCESS ? 0 : 1);
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        try {
            mListener.sendCommandState(status == BluetoothGatt.GATT_SUCCESS);
        } catch (Exception e) {
            Log.e("BleCallback", "sendCommandState", e);
        }
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        try {
            mListener.returnConnectDeviceInfo(ByteUtils.byte2hexList(characteristic.getValue()));
        } catch (Exception e) {
            Log.e("BleCallback", "returnConnectDeviceInfo", e);
        }
    }

    private void connectDeviceState(int state) {
        try {
            mListener.connectDeviceState(state);
        } catch (Exception e) {
            Log.e("BleCallback", "connectDeviceState", e);
        }
    }

    /**
     * The device's GATT layout: one service with a write and an indicate characteristic, and the
     * indicate characteristic's client configuration descriptor.
     */
    public static class BleConstant {
        public String getOTA_SERVICE_UUID() {
            return "0000fff0-0000-1000-8000-00805f9b34fb";
        }

        public String getOTA_CHARACTERISTIC_WRITE_UUID() {
            return "0000fff2-0000-1000-8000-00805f9b34fb";
        }

        public String getOTA_CHARACTERISTIC_INDICATE_UUID() {
            return "0000fff1-0000-1000-8000-00805f9b34fb";
        }

        public String getDESCRIPTOR_UUID() {
            return "00002902-0000-1000-8000-00805f9b34fb";
        }
    }
}
