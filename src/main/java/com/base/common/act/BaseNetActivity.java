/*
 * Adds network awareness and cleanup to SimpleActivity. onCreate sets the shared context fields,
 * registers a foreground/background callback with ActivityManager, and subscribes to
 * NoNetWorNoticeEvent on RxBus2, so a tip appears while the network is off and is hidden when it
 * returns. The subscription goes into mCompositeDisposable, and onDestroy disposes it and removes
 * the callback and any log printer, so events stop reaching a destroyed page. initLogPrint is left
 * for subclasses to call and does something only when HttpConfig.isDebug is true.
 */
package com.base.common.act;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.common.R;
import com.base.common.event.NoNetWorNoticeEvent;
import com.base.common.http.HttpConfig;
import com.base.common.rxbus.RxBus2;
import com.base.common.utils.NetWorkTipUtil;
import com.base.hilog.HiLogManager;
import com.base.hilog.HiViewPrinter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public abstract class BaseNetActivity extends SimpleActivity {
    private NetWorkTipUtil mNetWorkTip;
    protected HiViewPrinter mLogPrintView;
    /**
     * Subscriptions added here are disposed together in onDestroy.
     */
    protected CompositeDisposable mCompositeDisposable=new CompositeDisposable();//订阅集合
    private ActivityManager.FrontBackCallback mFrontBackCallback;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set right after super, so subclasses can use mContext and mActivity in their own
        // onCreate.
        this.mContext=this;
        this.mActivity=this;
        // The callback is kept in a field so that onDestroy can remove the same instance; its
        // onChange does nothing.
        ActivityManager.Companion.getInstance().addFrontBackCallback(mFrontBackCallback = new ActivityManager.FrontBackCallback() {
            @Override
            public void onChange(boolean front) {
            }
        });
        mNetWorkTip=new NetWorkTipUtil(this);
        Disposable disposable= RxBus2.getInstance().doSubscribe(
                NoNetWorNoticeEvent.class, new Consumer<NoNetWorNoticeEvent>() {
            @Override
            public void accept(NoNetWorNoticeEvent e) throws Exception {
                // isEnable true shows the network-off tip, and false hides it.
                if(e.isEnable){
                    mNetWorkTip.showTips(getString(R.string.no_new_work));
                }else{
                    mNetWorkTip.hideTips();
                }
            }
        });
        mCompositeDisposable.add(disposable);
        // The action is checked for null first. When a page is started with this action, the route
        // "/qrcode/code" is opened on top of it.
        if (getIntent().getAction()!=null&&getIntent().getAction().equals("com.base.cous.scan")) {
            ARouter.getInstance().build("/qrcode/code").navigation();
        }
    }
    /*
* 日志View打印
* */
    protected void initLogPrint() {
        // The printer is added to HiLogManager only here, and onDestroy removes it only if it was
        // created.
        if (HttpConfig.isDebug) {
            mLogPrintView = new HiViewPrinter(mActivity);
            HiLogManager.getInstance().addPrints(mLogPrintView);
            mLogPrintView.getViewProvider().showFloatingView();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCompositeDisposable.dispose();//注销订阅
        // The singletons outlive the page, so the page's callback and log printer leave them here.
        ActivityManager.Companion.getInstance().removeFrontBackCallback(mFrontBackCallback);
        if (mLogPrintView != null) {
            HiLogManager.getInstance().removePrints(mLogPrintView);
        }
    }
}
