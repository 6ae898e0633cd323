/*
 * Finds a BLE device by address, connects to it, and passes connection events and data on to a
 * ReturnBlueToothListener. initScanDevice arms a three-minute timeout, builds a scan callback and
 * starts a scan through the Nordic scanner compat. The first result with the matching address
 * stops the scan, cancels the timeout and starts an asynchronous GATT connection whose BleCallback
 * events are relayed to mListener. The timeout reports state 2 and a scan failure reports state 1.
 * sendCommand and disconnectDevice act on the bluetoothGatt that the connection stores. The
 * listener should be set before initScanDevice, because these paths call it.
 */
package com.base.bluetooth.utils;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.util.Log;

import com.base.bluetooth.bean.BleDevice;
import com.base.bluetooth.bean.ReturnBlueToothListener;
import com.base.bluetooth.callback.BleCallback;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanResult;

public class BluetoothBLEUtils {

    public static final int REQUEST_ENABLE_BLUETOOTH = 100;
    private BluetoothAdapter bluetoothAdapter;// 本地连接默认
    private BluetoothGatt bluetoothGatt;  // 连接设备
    private ReturnBlueToothListener mListener;
    Context context;
    Activity activity;
    //是否在搜索设备
    private boolean isScaning = false;
    /**
     * Each initScanDevice call cancels the previous Timer and runs timerTask from a new one, since
     * a Timer and a TimerTask can each be scheduled only once.
     */
    private Timer timer;
    /**
     * Replaced on each initScanDevice call; startScanDevice and stopScanDevice both pass this
     * field, so they act on whichever callback is current.
     */
    private ScanCallback scanCallback;
    /**
     * The last scan result that matched the address; showBondedDevice reads its device and stays
     * null until a match arrives.
     */
    private ScanResult mResult;

    // 创建定时器任务
    private TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            stopScanDevice();
            // 超时，通知连接失败
            try {
                // The exception is caught here, so a missing listener only prints a stack trace.
                mListener.connectDeviceState(2);

            } catch (Exception exception) {
                exception.printStackTrace();
            }
            Log.i("Timer", "定时器执行一次");
        }
    };

    public BluetoothBLEUtils(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        // If the device has no Bluetooth adapter this is null, and openBluetooth then returns
        // null.
        this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A placeholder Timer, so the first initScanDevice has something to cancel.
        timer = new Timer();
    }

    public void setReturnBlueToothListener(ReturnBlueToothListener mListener) {
        this.mListener = mListener;
    }

    /**
     * 初始化连接
     */
    public void initScanDevice(String address) {
        //添加定时器
        timer.cancel();
        timer = new Timer();
        // This is a one-shot delay of 3 × 60 × 1000 = 180000 ms, and it is not repeated.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timerTask.run();
            }
        }, 3 * 60 * 1000);//延时3分钟执行一次

        // Must be assigned before startScanDevice below, because the scan is started with this
        // field.
        scanCallback = new ScanCallback() {

            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                //过滤address 查找打包记录
                if (result.getDevice().getAddress().equals(address)) {
                    BleDevice device = new BleDevice(result.getDevice(), result.getRssi(), result.getDevice().getName());
                    mResult = result;
                    //获取打包记录，成功进入if
                    stopScanDevice();
                    //定时器 暂停
                    timer.cancel();
                    // The connection is asynchronous, and its outcome reaches mListener through
                    // the relay set up in connectDeviceGatt.
                    connectDeviceGatt(device);
                }
            }

            @Override
            public void onScanFailed(int errorCode) {
                // 扫描失败，通知连接失败
                stopScanDevice();
                // Cancelling the timeout here means the listener receives state 1 alone, with no
                // state 2 later.
                timer.cancel();
                try {
                    mListener.connectDeviceState(1);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        };
        startScanDevice();
    }

    /**
     * Only reports the adapter state and never turns Bluetooth on: "1" means it is on, "0" means
     * it is off, and null means there is no adapter.
     */
    public String openBluetooth() {
        if (bluetoothAdapter != null) {
            if (!bluetoothAdapter.isEnabled()) {
                //蓝牙未打开
                return "0";

            } else {
                return "1";
            }
        }
        return null;
    }

    /**
     * 查找设备（正在搜索时不会重复开始）
     */
    public void startScanDevice() {
        // While a scan is already running, this call does nothing.
        if (!isScaning) {
            isScaning = true;
            BluetoothLeScannerCompat.getScanner().startScan(scanCallback);
        }
    }

    /**
     * 停止查找
     */
    public void stopScanDevice() {
        if (isScaning) {
            isScaning = false;
            BluetoothLeScannerCompat.getScanner().stopScan(scanCallback);
        }
    }

    /**
     * 异步连接设备
     */
    private void connectDeviceGatt(BleDevice bleDevice) {
        BluetoothDevice device = bleDevice.getDevice();
        BleCallback callback = new BleCallback();
        // With autoConnect set to false, Android makes a single direct connection attempt instead
        // of waiting for the device to appear.
        bluetoothGatt = device.connectGatt(activity, false, callback);
        // Each event is passed to mListener unchanged, so the caller sees the same state codes and
        // data that BleCallback produces.
        callback.setReturnBlueToothListener(new ReturnBlueToothListener() {
            @Override
            public void returnConnectDeviceInfo(List<String> datas) throws Exception {
                mListener.returnConnectDeviceInfo(datas);
                //返回打包信息
            }

            @Override
            public void connectDeviceState(int state) throws Exception {
                //0 连接成功
                //1 连接失败
                //2 超时失败
                //3 断开连接
                mListener.connectDeviceState(state);
            }

            @Override
            public void sendCommandState(boolean success) throws Exception {
                //true  发送指令成功
                //false  发送指令失败
                mListener.sendCommandState(success);
            }

        });
    }

    /**
     * 断开连接设备
     */
    public void disconnectDevice() {
        if (bluetoothAdapter.isEnabled()) {
            if( bluetoothGatt != null ){
                // disconnect() ends the link but keeps the BluetoothGatt object, which is not
                // closed here.
                bluetoothGatt.disconnect();
            }
        }
    }

    /**
     * 发送数据
     */
    public void sendCommand(String command) {
        if (bluetoothGatt != null) {
            // Always requests acknowledged writes, and the returned status is not passed back to
            // the caller.
            BleHelper.sendCommand(bluetoothGatt, command, true);
        }
    }

    //    判断手机是否和蓝牙设备是否连接
    public boolean showBondedDevice() {
        boolean isConnect = false;
        try {
            // Calls the hidden BluetoothDevice.isConnected through reflection. Any failure,
            // including mResult still being null before a scan match, is caught, and false is
            // returned.
            Method isConnectedMethod = BluetoothDevice.class.getDeclaredMethod("isConnected",
                    (Class[]) null);
            //允许调用隐藏方法
            isConnectedMethod.setAccessible(true);

            isConnect = (boolean) isConnectedMethod.invoke(mResult.getDevice(), (Object[]) null);
            Log.d("Jason", "isConnected：" + isConnect);

        } catch (Exception e) {
            e.printStackTrace();


        }
        return isConnect;
    }

}
