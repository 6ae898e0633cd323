/*
 * Sends the user's login form and passes the decrypted BeanUserLogin to the view. The form body is
 * built by HttpConfig.getMapBodyForm. The reply is AES-decrypted with the key and IV held by
 * mModel's auth list, then parsed with Gson. Errors are logged and shown as a toast.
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
import com.torvalio.sdzh.c.LoginContract;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public  class LoginPresenter extends LoginContract.Presenter {
    @Override
    public void getLogin(Map<String, Object> map) {
        mView.showLoading();
        Disposable  disposable = HttpUtils.postForm()
                .method("/user/login")
                .params(HttpConfig.getMapBodyForm(map))
                .build()
                .enqueue(BeanEncryData.class, new CallBack<BeanEncryData>() {
                    @Override
                    public void onResponse(BeanEncryData beanEncryData, String msg)throws Exception{
                        mView.stopLoading();
                        // The AES key and IV must already be loaded in mModel's auth list before
                        // login, because the login reply is encrypted with them too.
                        String str =EncryptAESUtil.decrypt(beanEncryData.getEncryData(), "utf-8", mModel.getAuthList().getAesKey(), mModel.getAuthList().getAesIv());
                        BeanUserLogin bean = new Gson().fromJson(str, BeanUserLogin.class);
                        // The whole parsed login object goes to the view, which decides what to
                        // store or where to go next.
                        mView.returnLoginInfo(bean);
                    }
                    @Override
                    public void reLogin() throws  Exception {
                        mView.stopLoading();
                        RoomDB.getInstance ().getUserDbDao().delete();
                        SpUtil.setToken("");
                        JPushInterface.deleteAlias(mContext, 351926);
                        ARouter.getInstance().build("/blog/account_login").navigation();
                        mActivity.finish();
                    }
                    @Override
                    public void onError(int code, String msg, String errMsg) {
                        mView.stopLoading();
                        HiLog.e("getLogin" + msg);
                        ToastUtil.show(msg);
                    }
                });

                // The request's Disposable is kept in mCompositeDisposable so it can be cancelled
                // with the presenter.
                mCompositeDisposable.add(disposable);
    }
}
