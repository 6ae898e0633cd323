/*
 * Sends an account log-off request and tells the view when it succeeds. The map is posted as a
 * form to "/user/logOffAccount". The reply body is neither decrypted nor read; only the server's
 * message is toasted before returnLogOffAccount is called. Errors toast the message without a view
 * callback. A relogin reply clears the stored user and token, removes the push alias, opens the
 * login route and finishes the activity.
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
import com.torvalio.sdzh.c.PersonalDataContract;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class PersonalDataPresenter extends PersonalDataContract.Presenter {

    @Override
    public void logOffAccount(Map<String, Object> map) {
        mView.showLoading();
        Disposable disposable = HttpUtils.postForm()
                .method("/user/logOffAccount")
                .params(HttpConfig.getMapBodyForm(map))
                .build()
                .enqueue(String.class, new CallBack<String>() {
                    @Override
                    public void onResponse(String beanEncryData, String msg) throws Exception {
                        mView.stopLoading();
                        // The toast is shown first and then the view callback runs, so the message
                        // is queued before the view acts on the log-off.
                        ToastUtil.show(msg);
                        mView.returnLogOffAccount();

                    }

                    @Override
                    public void reLogin() throws Exception {
                        mView.stopLoading();
                        RoomDB.getInstance().getUserDbDao().delete();
                        SpUtil.setToken("");
                        JPushInterface.deleteAlias(mContext, 351926);
                        ARouter.getInstance().build("/blog/account_login").navigation();
                        mActivity.finish();
                    }

                    @Override
                    public void onError(int code, String msg, String errMsg) {
                        mView.stopLoading();
                        HiLog.e("logOffAccount" + msg);
                        // A failed log-off leaves the view without returnLogOffAccount; only the
                        // toast reports it.
                        ToastUtil.show(msg);
                    }
                });


        // Adding the Disposable lets the presenter drop this request's callbacks when its
        // container is disposed.
        mCompositeDisposable.add(disposable);
    }
}
