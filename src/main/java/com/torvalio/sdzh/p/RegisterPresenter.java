/*
 * Backs a registration screen with three form-POST requests: sending an SMS code, registering and
 * logging in. Parameters for each are built with HttpConfig.getMapBodyForm. The loader is shown
 * before each call, and each Disposable is added to mCompositeDisposable. Registration only
 * reports success through the view. Login returns an encrypted payload that is AES-decrypted with
 * the key and IV from mModel.getAuthList() and parsed by Gson into BeanUserLogin before it reaches
 * mView.returnLoginInfo. A session-expired reply clears the local user, token and push alias and
 * opens the login route.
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
import com.torvalio.sdzh.c.RegisterContract;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class RegisterPresenter extends RegisterContract.Presenter {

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
                        // The code request's success body is ignored; only the server message is
                        // toasted.
                        ToastUtil.show(msg);
                    }

                    @Override
                    public void reLogin() throws Exception {
                        mView.stopLoading();
                        // The stored user and token are cleared before the login route is opened,
                        // and this activity finishes last.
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
    public void getRegister(Map<String, Object> map) {
        mView.showLoading();

        Disposable d = HttpUtils.postForm()
                .method("/user/register")
                .params(HttpConfig.getMapBodyForm(map))
                .build()
                .enqueue(String.class, new CallBack<String>() {
                    @Override
                    public void onResponse(String bean, String msg) throws Exception {
                        // The loader is stopped before the toast and the view callback, so it is
                        // hidden on every outcome.
                        mView.stopLoading();
                        ToastUtil.show(msg);
                        // returnRegister takes no data, so the view gets only the signal that
                        // registration succeeded.
                        mView.returnRegister();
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
                        HiLog.e("getRegister" + msg);
                        ToastUtil.show(msg);
                    }
                });
        // Tracking the request lets it be disposed with the presenter's other pending calls.
        mCompositeDisposable.add(d);
    }

    @Override
    public void getLogin(Map<String, Object> map) {
        mView.showLoading();

        Disposable d = HttpUtils.postForm()
                .method("/user/login")
                .params(HttpConfig.getMapBodyForm(map))
                .build()
                .enqueue(BeanEncryData.class, new CallBack<BeanEncryData>() {
                    @Override
                    public void onResponse(BeanEncryData bean, String msg) throws Exception {
                        mView.stopLoading();
                        // Decryption uses the AES key and IV from the model's auth list and reads
                        // the result as UTF-8 text. The loader was stopped just before, so it is
                        // hidden even if this throws.
                        String json = EncryptAESUtil.decrypt(bean.getEncryData(), "utf-8",
                                mModel.getAuthList().getAesKey(), mModel.getAuthList().getAesIv());
                        // Gson maps the decrypted JSON onto BeanUserLogin; a fresh Gson instance
                        // is created for each response.
                        BeanUserLogin entity = new Gson().fromJson(json, BeanUserLogin.class);

                        // This callback stores nothing itself; the parsed entity is only forwarded
                        // to the view.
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
                        mView.stopLoading();
                        // The log text is the method name joined directly to the message, with no
                        // separator.
                        HiLog.e("getLogin" + msg);
                        ToastUtil.show(msg);
                    }
                });
        mCompositeDisposable.add(d);
    }
}
