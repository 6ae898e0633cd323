/*
 * Loads one authorized parking space for editing and submits its changes. getAuthParkDetail
 * fetches BeanEncryData, AES-decrypts it with the key and IV from mModel.getAuthList(), and hands
 * the parsed BeanAuthParkDetail to the view. getAuthParkUpdate form-POSTs the edited fields and
 * reports only success. Both show loading, clear it first in every callback, toast the server
 * message on error, and register their Disposable in mCompositeDisposable.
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
import com.torvalio.sdzh.bean.BeanAuthParkDetail;
import com.torvalio.sdzh.bean.BeanEncryData;
import com.torvalio.sdzh.c.AuthorizateModfiyContract;

import io.reactivex.disposables.Disposable;

import java.util.Map;

//车位修改PRESENTER
public class AuthorizateModfiyPresenter extends AuthorizateModfiyContract.Presenter {
    //授权车位详情
    @Override
    public void getAuthParkDetail(Map<String, Object> params) {
        mView.showLoading();
        Disposable subscription = HttpUtils.get()
                .params(HttpConfig.getMapBody(params))
                .method("/user/authPark/detail")
                .build()
                .enqueue(BeanEncryData.class, new CallBack<BeanEncryData>() {
                    @Override
                    public void onResponse(final BeanEncryData beanEncryData, String msg) throws Exception {
                        // Cleared before decrypting, so an exception in decryption or parsing
                        // still leaves loading stopped.
                        mView.stopLoading();
                        //数据解密  获取
                        String s = EncryptAESUtil.decrypt(beanEncryData.getEncryData(), "utf-8", mModel.getAuthList().getAesKey(), mModel.getAuthList().getAesIv());
                        // Parsed as a single object. If the decrypted text is empty, Gson's null
                        // is passed straight to returnAuthParkDetail.
                        BeanAuthParkDetail authParkDetail = new Gson().fromJson(s, BeanAuthParkDetail.class);
                        mView.returnAuthParkDetail(authParkDetail);
                    }

                    @Override
                    public void reLogin() throws Exception {
                        mView.stopLoading();
                        // Session teardown happens before opening the login route, and this
                        // activity is finished last.
                        RoomDB.getInstance().getUserDbDao().delete();
                        SpUtil.setToken("");
                        JPushInterface.deleteAlias(mContext, 351926);
                        ARouter.getInstance().build("/blog/account_login").navigation();
                        mActivity.finish();
                    }

                    @Override
                    public void onError(int code, String msg, String retData) {
                        mView.stopLoading();
                        HiLog.e("getAuthParkDetail" + msg);
                        // A failed detail load is only toasted, and the view receives no data
                        // callback.
                        ToastUtil.show(msg);
                    }
                });
        mCompositeDisposable.add(subscription);
    }

    //私家车位修改
    @Override
    public void getAuthParkUpdate(Map<String, Object> params) {
        mView.showLoading();

        // Form POST from getMapBodyForm. The String reply body is not read.
        Disposable subscription = HttpUtils.postForm()
                .method("/user/authPark/update")
                .params(HttpConfig.getMapBodyForm(params))
                .build()
                .enqueue(String.class, new CallBack<String>() {
                    @Override
                    public void onResponse(String beanEncryData, String msg) throws Exception {
                        mView.stopLoading();
                        ToastUtil.show(msg);
                        // The toast comes first, then returnAuthParkUpdate. The view learns only
                        // that the update succeeded, not any returned data.
                        mView.returnAuthParkUpdate();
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
                    public void onError(int code, String msg, String retData) {
                        mView.stopLoading();
                        HiLog.e("getAuthParkUpdate" + msg);
                        ToastUtil.show(msg);
                    }
                });
        // Registered so that it is disposed with the detail request and any others.
        mCompositeDisposable.add(subscription);
    }
}
