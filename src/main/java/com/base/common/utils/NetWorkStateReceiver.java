package com.base.common.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.base.common.event.NoNetWorNoticeEvent;
import com.base.common.rxbus.RxBus2;

/**
 * Watches connectivity for the whole app: on every change it posts NoNetWorNoticeEvent, isEnable
 * true when no network is connected and false when one is, so BaseNetActivity shows or hides its
 * tip.
 */
public class NetWorkStateReceiver extends BroadcastReceiver {

    public static void register(Context context) {
        context.registerReceiver(new NetWorkStateReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        RxBus2.getInstance().post(new NoNetWorNoticeEvent(info == null || !info.isConnected()));
    }
}
