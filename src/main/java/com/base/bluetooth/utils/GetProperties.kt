/*
 * Turns a GATT characteristic property bitmask into a comma-separated list of flag names. A
 * counting loop visits eight slots in a fixed order. Each slot tests one Android flag constant and
 * appends that flag's name plus a comma, and the last comma is then cut off.
 */
package com.base.bluetooth.utils

import android.bluetooth.BluetoothGattCharacteristic

class GetProperties {

    fun getProperties(properties: Int): String {
        /**0x01:广播      0x02:读      0x04:写（无响应）      0x08:写**/
        /**0x10:通知      0x20:指示    0x40:签名写  0x80:扩展**/
        val buffer = StringBuffer()
        var index = 1
        // index++ compares the old value and then increments it, so index - 1 takes each value
        // from 1 to 8 exactly once.
        while (index++ <= 8) {
            // Branch numbers are slot positions, not bit values, and names come out in slot order;
            // bits other than these eight flags are ignored.
            when (index - 1) {
                1 ->//广播
                    if (properties and BluetoothGattCharacteristic.PROPERTY_BROADCAST != 0x00) {
                        buffer.append("BROADCAST,")
                    }

                2 ->//读
                    if (properties and BluetoothGattCharacteristic.PROPERTY_READ != 0x00) {
                        buffer.append("READ,")
                    }

                3 ->//写（无响应）
                    if (properties and BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE != 0x00) {
                        buffer.append("WRITE NO RESPONSE" + ",")
                    }

                4 ->//写
                    if (properties and BluetoothGattCharacteristic.PROPERTY_WRITE != 0x00) {
                        buffer.append("WRITE" + ",")
                    }

                5 ->//通知
                    if (properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY != 0x00) {
                        buffer.append("NOTIFY" + ",")
                    }

                6 ->//指示
                    if (properties and BluetoothGattCharacteristic.PROPERTY_INDICATE != 0x00) {
                        buffer.append("INDICATE" + ",")
                    }

                7 ->//签名写
                    if (properties and BluetoothGattCharacteristic.PROPERTY_SIGNED_WRITE != 0x00) {
                        buffer.append("SIGNED WRITE" + ",")
                    }

                8 ->//扩展
                    if (properties and BluetoothGattCharacteristic.PROPERTY_EXTENDED_PROPS != 0x00) {
                        buffer.append("EXTENDED PROPS" + ",")
                    }
            }
        }
        var returnStr = buffer.toString()
        // For 0x1A the buffer holds READ,WRITE,NOTIFY, and this drops its final comma; for 0
        // nothing was appended, so an empty string is returned.
        if (returnStr.isNotEmpty()) {
            returnStr = returnStr.substring(0, returnStr.length - 1)
        }
        return returnStr
    }
}
