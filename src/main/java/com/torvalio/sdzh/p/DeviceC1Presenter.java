/*
 * Drives a single parking-space device screen through four requests. A GET fetches the space's
 * details, a form POST operates the device, a GET checks whether the device may run, and a form
 * POST to the order endpoint returns a BeanOrderParking. The detail and order calls AES-decrypt
 * their payload with mModel's key and IV and parse it with Gson. The operate call reads its body
 * as a String, and the status check acts on the server message alone. Every method shows loading
 * before sending, stops it first in each callback, shares one sign-out sequence for expired
 * sessions, and adds its Disposable to mCompositeDisposable.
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
import com.torvalio.sdzh.bean.BeanOrderParking;
import com.torvalio.sdzh.bean.BeanSpaceDetail;
import com.torvalio.sdzh.c.DeviceC1Contract;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class DeviceC1Presenter extends DeviceC1Contract.Presenter {
    /**
     * Result path: a GET with HttpConfig.getMapBody, then decryption, then parsing to
     * BeanSpaceDetail, then returnGetSpaceDetail. Gson gives null for an empty body, and that null
     * is passed on.
     */
    @Override
    public void getSpaceDetail(Map<String, Object> map) {
        mView.showLoading();
        Disposable disposable = HttpUtils.get()
                .params(HttpConfig.getMapBody(map))
                .method("/park/getSpaceDetail")
                .build()
                .enqueue(BeanEncryData.class, new CallBack<BeanEncryData>() {
                    @Override
                    public void onResponse(BeanEncryData encryData, String msg) throws Exception {
                        mView.stopLoading();
                        String s = EncryptAESUtil.decrypt(encryData.getEncryData(), "utf-8", mModel.getAuthList().getAesKey(), mModel.getAuthList().getAesIv());
                        BeanSpaceDetail beanSpaceDetail = new Gson().fromJson(s, BeanSpaceDetail.class);
                        mView.returnGetSpaceDetail(beanSpaceDetail);

                    }

                    @Override
                    public void reLogin() throws Exception {
                        mView.stopLoading();
                        // Sign-out clears the stored user rows and token and removes the push
                        // alias before opening the login route, then finishes this activity.
                        RoomDB.getInstance().getUserDbDao().delete();
                        SpUtil.setToken("");
                        JPushInterface.deleteAlias(mContext, 351926);
                        ARouter.getInstance().build("/blog/account_login").navigation();
                        mActivity.finish();
                    }

                    @Override
                    public void onError(int code, String msg, String ext) {
                        mView.stopLoading();
                        HiLog.e("getSpaceDetail" + msg);
                        // Failure only logs and toasts; returnGetSpaceDetail is not called.
                        ToastUtil.show(msg);
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * This is a form POST: parameters go through HttpConfig.getMapBodyForm rather than getMapBody,
     * and the reply is taken as a plain String.
     */
    @Override
    public void operParkDervice(Map<String, Object> map) {
        mView.showLoading();
        Disposable disposable = HttpUtils.postForm()
                .method("/park/operParkDervice")
                .params(HttpConfig.getMapBodyForm(map))
                .build()
                .enqueue(String.class, new CallBack<String>() {
                    // The body is ignored; the server message is toasted and returnOperParkDervice
                    // signals completion to the view.
                    @Override
                    public void onResponse(String beanEncryData, String msg) throws Exception {
                        mView.stopLoading();
                        ToastUtil.show(msg);
                        mView.returnOperParkDervice();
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
                    public void onError(int code, String msg, String ext) {
                        mView.stopLoading();
                        HiLog.e("addCar" + msg);
                        ToastUtil.show(msg);
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * The view's go-ahead depends on the server message text, not on the decrypted payload.
     */
    @Override
    public void checkParkStatus(Map<String, Object> map) {
        mView.showLoading();
        Disposable disposable = HttpUtils.get()
                .params(HttpConfig.getMapBody(map))
                .method("/park/checkParkStatus")
                .build()
                .enqueue(BeanEncryData.class, new CallBack<BeanEncryData>() {
                    @Override
                    public void onResponse(BeanEncryData encryData, String msg) throws Exception {
                        mView.stopLoading();
                        EncryptAESUtil.decrypt(encryData.getEncryData(), "utf-8", mModel.getAuthList().getAesKey(), mModel.getAuthList().getAesIv());
                        // Only an exact match of this message calls returnCheckParkStatus; any
                        // other successful message just ends the loading state and shows nothing.
                        if (msg.equals("设备可以运行请发送蓝牙指令")) {
                            mView.returnCheckParkStatus();
                        }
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
                    public void onError(int code, String msg, String ext) {
                        mView.stopLoading();
                        // A failed check lets the device run only when the server says it can.
                        if ("设备可以运行请发送蓝牙指令".equals(msg)) {
                            mView.returnCheckParkStatus();
                        }

                        // The message is logged and toasted in both branches, so a matching
                        // message both reaches returnCheckParkStatus and appears as a toast.
                        HiLog.e("scanDevice" + msg);
                        ToastUtil.show(msg);

                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Although this is a form POST, the reply arrives as BeanEncryData and is decrypted and parsed
     * like the GET calls.
     */
    @Override
    public void parkingNullCar(Map<String, Object> map) {
        mView.showLoading();
        Disposable disposable = HttpUtils.postForm()
                .method("/order/parkingNullCar")
                .params(HttpConfig.getMapBodyForm(map))
                .build()
                .enqueue(BeanEncryData.class, new CallBack<BeanEncryData>() {
                    @Override
                    public void onResponse(BeanEncryData encryData, String msg) throws Exception {
                        mView.stopLoading();
                        String s = EncryptAESUtil.decrypt(encryData.getEncryData(), "utf-8", mModel.getAuthList().getAesKey(), mModel.getAuthList().getAesIv());
                        BeanOrderParking beanOrderParking = new Gson().fromJson(s, BeanOrderParking.class);
                        // The server message is toasted before the parsed BeanOrderParking reaches
                        // the view, and that bean may be null for an empty body.
                        ToastUtil.show(msg);
                        mView.returnParkingNullCarInfo(beanOrderParking);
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
                    public void onError(int code, String msg, String ext) {
                        // Failure logs and toasts only; returnParkingNullCarInfo is not called.
                        mView.stopLoading();
                        HiLog.e("authParkReauth" + msg);
                        ToastUtil.show(msg);
                    }
                });
        mCompositeDisposable.add(disposable);
    }

}
