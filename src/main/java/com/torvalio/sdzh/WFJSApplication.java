/*
 * Sets up process-wide libraries when the application starts. After the base class's own setup, it
 * initialises routing, then map location privacy consent, then push messaging. Debug logging for
 * routing and push follows the shared HttpConfig.isDebug flag, which is read through isDebug.
 */
package com.torvalio.sdzh;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocationClient;
import com.base.common.BaseApp;
import com.base.common.http.HttpConfig;

public class WFJSApplication extends BaseApp {

    @Override
    public void onCreate() {
        super.onCreate();
        initARouter();
        initGaoDeMap();
        initJPush();
    }

    /** 路由 */
    private void initARouter(){
        if (isDebug()) {           // 这两行必须写在init之前，否则这些配置在init过程中将无效
            ARouter.openLog();     // 打印日志
            ARouter.openDebug();   // 开启调试模式(如果在InstantRun模式下运行，必须开启调试模式！线上版本需要关闭,否则有安全风险)
        }
        ARouter.init(this);
    }

    private void initGaoDeMap(){
        AMapLocationClient.updatePrivacyShow(this,true,true);
        AMapLocationClient.updatePrivacyAgree(this,true);
    }

    private void initJPush(){
        // Debug mode is set explicitly in both branches before init, so push logging always
        // matches the shared flag.
        if(isDebug()){
            JPushInterface.setDebugMode(true);
        }else{
            JPushInterface.setDebugMode(false);
        }
        JPushInterface.init(this);
    }

    public boolean isDebug(){
        return HttpConfig.isDebug;
    }

}
