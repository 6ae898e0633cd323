/*
 * Supports editing one of the user's cars: getMyCarDetail loads the current details and updateCar
 * submits the changes. The details come from a GET whose encrypted payload is decrypted with the
 * AES key and IV from mModel.getAuthList() and parsed by Gson into a BeanOrderDetail. The update
 * is a form POST, and its reply is used only for its message. Both requests keep their Disposable
 * in mCompositeDisposable and stop the indicator in every callback. Both handle reLogin by
 * clearing the cached user, token and push alias before opening the login route.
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
import com.torvalio.sdzh.bean.BeanOrderDetail;
import com.torvalio.sdzh.c.ModfiyMineCarContract;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ModfiyMineCarPresenter extends ModfiyMineCarContract.Presenter{
    @Override
    public void getMyCarDetail(Map<String, Object> map) {
        mView.showLoading();
        Disposable disposable = HttpUtils.get()
                .params(HttpConfig.getMapBody(map))
                .method("/user/getMyCarDetail")
                .build()
                .enqueue(BeanEncryData.class, new CallBack<BeanEncryData>() {
                    @Override
                    public void onResponse(BeanEncryData beanEncryData, String msg) throws Exception {
                        mView.stopLoading();
                        // Decryption uses the auth data held by the model at the moment the reply
                        // arrives.
                        String data = EncryptAESUtil.decrypt(beanEncryData.getEncryData(), "utf-8", mModel.getAuthList().getAesKey(), mModel.getAuthList().getAesIv());
                        BeanOrderDetail bean = new Gson().fromJson(data, BeanOrderDetail.class);
                        // The parsed BeanOrderDetail goes to the view as it is, with no null check
                        // here.
                        mView.returnGetMyCarDetail(bean);
                    }

                    @Override
                    public void reLogin() throws Exception {
                        mView.stopLoading();
                        // No user-id check guards this teardown, so every reLogin clears the
                        // session and finishes this activity after starting the login route.
                        RoomDB.getInstance().getUserDbDao().delete();
                        SpUtil.setToken("");
                        JPushInterface.deleteAlias(mContext, 351926);
                        ARouter.getInstance().build("/blog/account_login").navigation();
                        mActivity.finish();
                    }

                    @Override
                    public void onError(int code, String msg, String errMsg) {
                        mView.stopLoading();
                        HiLog.e("getMyCarDetail" + msg);
                        ToastUtil.show(msg);
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void updateCar(Map<String, Object> map) {
        mView.showLoading();
        Disposable disposable = HttpUtils.postForm()
                .method("/user/updateCar")
                .params(HttpConfig.getMapBodyForm(map))
                .build()
                .enqueue(BeanEncryData.class, new CallBack<BeanEncryData>() {
                    @Override
                    public void onResponse(final BeanEncryData beanEncryData, String msg) throws Exception {
                        // The reply is typed BeanEncryData, but its payload is not decrypted.
                        // Success is signalled only by the toast and returnUpdateCar.
                        mView.stopLoading();
                        ToastUtil.show(msg);
                        mView.returnUpdateCar();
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
                        HiLog.e("updateCar" + msg);
                        // On error only the log and the toast happen, and returnUpdateCar is not
                        // called.
                        ToastUtil.show(msg);
                    }
                });
        mCompositeDisposable.add(disposable);
    }
}
