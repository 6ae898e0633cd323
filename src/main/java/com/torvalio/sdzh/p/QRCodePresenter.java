/*
 * Sends a scanned-device request as a GET to /park/scanDevice and hands the result to the view.
 * The response arrives as an encrypted payload. It is AES-decrypted with the key and IV from
 * mModel.getAuthList() and parsed with Gson into BeanParkScanDevice. A session-expired reply wipes
 * the stored user and token and opens the login route. Any other failure shows the message and
 * closes the screen.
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
import com.torvalio.sdzh.bean.BeanParkScanDevice;
import com.torvalio.sdzh.c.QRCodeContract;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class QRCodePresenter extends QRCodeContract.Presenter {

    @Override
    public void scanDevice(Map<String, Object> map) {
        mView.showLoading();

        // Query parameters are built by HttpConfig.getMapBody rather than getMapBodyForm, which
        // the POST requests in the other presenters use.
        Disposable d = HttpUtils.get()
                .params(HttpConfig.getMapBody(map))
                .method("/park/scanDevice")
                .build()
                .enqueue(BeanEncryData.class, new CallBack<BeanEncryData>() {
                    @Override
                    public void onResponse(BeanEncryData bean, String msg) throws Exception {
                        // The loader is stopped first, so it is already hidden if decryption or
                        // parsing throws.
                        mView.stopLoading();
                        String json = EncryptAESUtil.decrypt(bean.getEncryData(), "utf-8",
                                mModel.getAuthList().getAesKey(), mModel.getAuthList().getAesIv());
                        BeanParkScanDevice entity = new Gson().fromJson(json, BeanParkScanDevice.class);

                        mView.returnScanDevice(entity);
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
                        HiLog.e("scanDevice" + msg);
                        ToastUtil.show(msg);
                        // Unlike the other error handlers in this document, this one also finishes
                        // the activity after the toast.
                        mActivity.finish();
                    }
                });
        // Registering the request in the composite lets it be disposed together with the
        // presenter's other pending calls.
        mCompositeDisposable.add(d);
    }
}
