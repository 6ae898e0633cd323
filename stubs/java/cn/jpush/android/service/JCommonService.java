// Stand-in for cn.jpush.android.service.JCommonService of the JPush (JiGuang) push SDK, which no
// registry serves. The push service is a host: this plain service does nothing and accepts no
// binding, so the app's JPushService subclass can be declared and started.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
