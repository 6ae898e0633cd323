/*
 * Provides static helpers that act on an already connected BluetoothGatt, using the service and
 * characteristic UUIDs held in BleCallback.bleConstant. One turns on notifications for the
 * indicate characteristic, and the other writes a hex command to the write characteristic. Both
 * return false when the service is not found. A true result only means the request was handed to
 * the stack; the outcome arrives later through the GATT callback.
 */
package com.base.bluetooth.utils;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.util.Log;

import com.base.bluetooth.callback.BleCallback;

import java.util.UUID;

/**
 * 和设备通讯
 */
public class BleHelper {

    //激活通道的,就是激活对应特征的对应描述的value值 成功之后,在字定义的回调中,收到onDescriptorRead或onDescriptorWrite
    public static boolean enableIndicateNotification(BluetoothGatt gatt) {

        BluetoothGattService service = gatt.getService(UUID.fromString(BleCallback.bleConstant.getOTA_SERVICE_UUID()));

        if (service == null) {
            return false;
        }
        // notify
        BluetoothGattCharacteristic characteristicNotify = service.getCharacteristic(UUID.fromString(BleCallback.bleConstant.getOTA_CHARACTERISTIC_INDICATE_UUID()));

        return setCharacteristicNotification(gatt, characteristicNotify);
    }

    private static boolean setCharacteristicNotification(BluetoothGatt gatt, BluetoothGattCharacteristic gattCharacteristic) {


        // This only routes incoming notifications to the local callback. The device starts sending
        // them only after the descriptor written below reaches it.
        boolean status = gatt.setCharacteristicNotification(gattCharacteristic, true);
        if (status) {
            BluetoothGattDescriptor descriptor = gattCharacteristic.getDescriptor(UUID.fromString(BleCallback.bleConstant.getDESCRIPTOR_UUID()));

            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);

            // Returns the result of starting the descriptor write; completion is reported later in
            // onDescriptorWrite.
            return gatt.writeDescriptor(descriptor);
        }
        return false;
    }

    /**
     * 发送命令
     */
    public static boolean sendCommand(BluetoothGatt gatt, String command, boolean responseNeeded) {

        BluetoothGattService service = gatt.getService(UUID.fromString(BleCallback.bleConstant.getOTA_SERVICE_UUID()));

        if (service == null) {
            Log.e("TAG", "sendCommand: 服务未找到");
            return false;
        }
        BluetoothGattCharacteristic gattCharacteristic = service.getCharacteristic(UUID.fromString(BleCallback.bleConstant.getOTA_CHARACTERISTIC_WRITE_UUID()));
        if (gattCharacteristic == null) {
            Log.e("TAG", "sendCommand: 特性未找到");
            return false;
        }

        // WRITE_TYPE_DEFAULT asks the device to acknowledge the write, while
        // WRITE_TYPE_NO_RESPONSE does not.
        gattCharacteristic.setWriteType(responseNeeded ? BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT : BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);

        // The command text is converted to raw bytes by ByteUtils.hex2byte before it is written.
        gattCharacteristic.setValue(ByteUtils.hex2byte(command));
        boolean status = gatt.writeCharacteristic(gattCharacteristic);

        gatt.executeReliableWrite();
        //向远程设备写数据失败时会返回false

        Log.d("TAG", (status ? "写入初始化成功：" : "写入初始化失败：") + command);

        // This status tells only whether the write could be started, not whether the device
        // received it.
        return status;
    }

}
