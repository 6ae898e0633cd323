/*
 * Handles login by SMS code: one request asks the server to send a code, and another posts the
 * login form to /user/login. Both are form POSTs whose parameters come from
 * HttpConfig.getMapBodyForm, and every callback stops the loader first. The login reply is
 * AES-decrypted with the key and IV from mModel.getAuthList(), parsed by Gson into BeanUserLogin
 * and forwarded to the view. A session-expired reply wipes the local user, token and push alias,
 * opens the login route and finishes this activity.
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
import com.base.common.utils.encrypt.EncryptAESUtil;
import com.base.hilog.HiLog;
import com.google.gson.Gson;
import com.torvalio.sdzh.bean.BeanEncryData;
import com.torvalio.sdzh.bean.BeanUserLogin;
import com.torvalio.sdzh.c.VerifyCodeLoginContract;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class VerifyCodeLoginPresenter extends VerifyCodeLoginContract.Presenter {

    @Override
    public void sendVerifyCode(Map<String, Object> map) {
        mView.showLoading();

        Disposable d = HttpUtils.postForm()
                .method("/common/sendSmS")
                .params(HttpConfig.getMapBodyForm(map))
                .build()
                .enqueue(String.class, new CallBack<String>() {
                    @Override
                    public void onResponse(String bean, String msg) throws Exception {
                        mView.stopLoading();
                        // Success only shows the server message; the String body is unused.
                        ToastUtil.show(msg);
                    }

                    @Override
                    public void reLogin() throws Exception {
                        mView.stopLoading();
                        // Session data is removed before the login route opens, and the activity
                        // finishes last.
                        RoomDB.getInstance().getUserDbDao().delete();
                        SpUtil.setToken("");
                        JPushInterface.deleteAlias(mContext, 351926);
                        ARouter.getInstance().build("/blog/account_login").navigation();
                        mActivity.finish();
                    }

                    @Override
                    public void onError(int code, String msg, String errMsg) {
                        mView.stopLoading();
                        HiLog.e("sendVerifyCode" + msg);
                        ToastUtil.show(msg);
                    }
                });
        mCompositeDisposable.add(d);
    }

    @Override
    public void getLogin(Map<String, Object> map) {
        mView.showLoading();

        // Same endpoint and decryption path as the login in RegisterPresenter; which credentials
        // are sent depends only on the keys in map.
        Disposable d = HttpUtils.postForm()
                .method("/user/login")
                .params(HttpConfig.getMapBodyForm(map))
                .build()
                .enqueue(BeanEncryData.class, new CallBack<BeanEncryData>() {
                    @Override
                    public void onResponse(BeanEncryData bean, String msg) throws Exception {
                        mView.stopLoading();
                        // Stopping the loader first means it is already hidden if decryption or
                        // Gson parsing throws.
                        String json = EncryptAESUtil.decrypt(bean.getEncryData(), "utf-8",
                                mModel.getAuthList().getAesKey(), mModel.getAuthList().getAesIv());
                        BeanUserLogin entity = new Gson().fromJson(json, BeanUserLogin.class);

                        mView.returnLoginInfo(entity);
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
                        // Failures only log and toast; the screen stays open.
                        mView.stopLoading();
                        HiLog.e("getLogin" + msg);
                        ToastUtil.show(msg);
                    }
                });
        // Adding to the composite lets the call be disposed with the presenter's other requests.
        mCompositeDisposable.add(d);
    }
}
