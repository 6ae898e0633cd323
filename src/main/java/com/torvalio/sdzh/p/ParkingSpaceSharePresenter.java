/*
 * Reads and updates the sharing settings of the user's parking space. getMyParkShareConfig fetches
 * encrypted data by GET, AES-decrypts it with the key and IV from mModel.getAuthList(), parses a
 * BeanMyParkShareConfig and passes it to the view. updateMyParkShare posts a form, ignores the
 * reply body and hands the caller's type string back to the view. Both methods show loading first,
 * stop it in every callback, toast server errors and add their Disposable to mCompositeDisposable.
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
import com.torvalio.sdzh.bean.BeanMyParkShareConfig;
import com.torvalio.sdzh.c.ParkingSpaceShareContract;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ParkingSpaceSharePresenter extends ParkingSpaceShareContract.Presenter {

    @Override
    public void getMyParkShareConfig(Map<String, Object> map) {
        mView.showLoading();
        Disposable disposable = HttpUtils.get()
                .params(HttpConfig.getMapBody(map))
                .method("/user/getMyParkShareConfig")
                .build()
                .enqueue(BeanEncryData.class, new CallBack<BeanEncryData>() {
                    @Override
                    public void onResponse(final BeanEncryData beanEncryData, String msg) throws Exception {
                        // Loading is stopped before decrypting, so a throwing decrypt or parse
                        // still clears it.
                        mView.stopLoading();
                        String json = EncryptAESUtil.decrypt(beanEncryData.getEncryData(),
                                "utf-8", mModel.getAuthList().getAesKey(), mModel.getAuthList().getAesIv());
                        // The result is null for empty JSON and is passed to the view as is.
                        BeanMyParkShareConfig beanMyParkShareConfig = new Gson().fromJson(json, BeanMyParkShareConfig.class);
                        mView.returnGetMyParkShareConfig(beanMyParkShareConfig);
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
                        HiLog.e("getMyParkShareConfig" + msg);
                        ToastUtil.show(msg);
                    }
                });


        mCompositeDisposable.add(disposable);
    }

    @Override
    public void updateMyParkShare(Map<String, Object> map, String type) {
        mView.showLoading();
        // This uses postForm with HttpConfig.getMapBodyForm, unlike the GET calls, which use
        // getMapBody.
        Disposable disposable = HttpUtils.postForm()
                .method("/user/updateMyParkShare")
                .params(HttpConfig.getMapBodyForm(map))
                .build()
                .enqueue(String.class, new CallBack<String>() {
                    @Override
                    public void onResponse(String beanEncryData, String msg) throws Exception {
                        mView.stopLoading();
                        // Success is reported only by echoing type; no data from the server
                        // reaches the view.
                        mView.returnUpdateMyParkShare(type);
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
                        HiLog.e("updateMyParkShare" + msg);
                        // On failure, the server message is toasted and returnUpdateMyParkShare is
                        // not called, so the view keeps its prior state.
                        ToastUtil.show(msg);
                    }
                });


        mCompositeDisposable.add(disposable);
    }
}
