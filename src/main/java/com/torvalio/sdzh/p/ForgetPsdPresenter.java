/*
 * Sends the two form POSTs behind a password-reset screen: one to /common/sendSmS to request a
 * verification code, and one to /user/findPsw to submit the reset. Both show loading first and
 * stop it on every callback path. They show the server's msg as a toast on success and on error,
 * and pass no data back to the view. A reLogin reply clears the local session and opens the login
 * route, and each Disposable goes into mCompositeDisposable.
 */
package com.torvalio.sdzh.p;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.common.http.HttpConfig;
import com.base.common.http.HttpUtils;
import com.base.common.http.back.CallBack;
import com.base.common.room.RoomDB;
import com.base.common.sp.SpUtil;
import com.base.common.utils.ToastUtil;
import com.base.hilog.HiLog;
import com.torvalio.sdzh.c.ForgetPsdContract;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * Uses the inherited mView, mContext, mActivity and mCompositeDisposable. mModel is never touched,
 * because no reply here is decrypted.
 */
public class ForgetPsdPresenter extends ForgetPsdContract.Presenter {
    /**
     * Success is reported only as a toast of msg, and the String body is ignored. The view has no
     * return callback from this request to react to.
     */
    @Override
    public void sendVerifyCode(Map<String, Object> params) {
        mView.showLoading();
        Disposable disposable = HttpUtils
                .postForm()
                .method("/common/sendSmS")
                .params(HttpConfig.getMapBodyForm(params))
                .build()
                .enqueue(String.class, new CallBack<String>() {
                    @Override
                    public void onResponse(String data, String msg) throws Exception {
                        mView.stopLoading();
                        ToastUtil.show(msg);
                    }
                    @Override
                    public void reLogin() throws Exception {
                        mView.stopLoading();
                        /**清楚table表*/
                        RoomDB.getInstance().getUserDbDao().delete();
                        /**清除token*/
                        SpUtil.setToken("");
                        // Even on this screen a reLogin reply removes the push alias and finishes
                        // the activity, so the reset flow ends there.
                        JPushInterface.deleteAlias(mContext, 0x55EB6);
                        ARouter.getInstance().build("/blog/account_login").navigation();
                        mActivity.finish();
                    }
                    @Override
                    public void onError(int errCode, String msg, String errMsg) {
                        mView.stopLoading();
                        // HiLog.e receives one string: the method name joined directly to msg. For
                        // example, msg "busy" is logged as "sendVerifyCodebusy".
                        HiLog.e("sendVerifyCode" + msg);
                        ToastUtil.show(msg);
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Submits the reset form to /user/findPsw. As with sendVerifyCode, the user learns the outcome
     * only from the toast, whether it succeeded or failed.
     */
    @Override
    public void getForgetPsdSubmit(Map<String, Object> params) {
        mView.showLoading();
        Disposable disposable = HttpUtils
                .postForm()
                .method("/user/findPsw")
                .params(HttpConfig.getMapBodyForm(params))
                .build()
                .enqueue(String.class, new CallBack<String>() {
                    @Override
                    public void onResponse(String data, String msg) throws Exception {
                        mView.stopLoading();
                        ToastUtil.show(msg);
                    }
                    @Override
                    public void reLogin() throws Exception {
                        mView.stopLoading();
                        /**清楚table表*/
                        RoomDB.getInstance().getUserDbDao().delete();
                        /**清除token*/
                        SpUtil.setToken("");
                        JPushInterface.deleteAlias(mContext, 0x55EB6);
                        ARouter.getInstance().build("/blog/account_login").navigation();
                        mActivity.finish();
                    }
                    @Override
                    public void onError(int errCode, String msg, String errMsg) {
                        mView.stopLoading();
                        HiLog.e("getForgetPsdSubmit" + msg);
                        ToastUtil.show(msg);
                    }
                });
        // Both requests are added to the same mCompositeDisposable, so they can be disposed
        // together.
        mCompositeDisposable.add(disposable);
    }
}
