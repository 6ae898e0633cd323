/*
 * Loads one parking lot's details for the detail view. It sends a GET with the caller's map
 * wrapped by HttpConfig.getMapBody, AES-decrypts the encrypted payload with mModel's key and IV,
 * and has Gson parse it into a BeanParkLotInfo. Loading is shown before the call and stopped in
 * every callback, and the subscription joins mCompositeDisposable.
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
import com.torvalio.sdzh.bean.BeanParkLotInfo;
import com.torvalio.sdzh.c.CarParkDetailContract;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class CarParkDetailPresenter extends CarParkDetailContract.Presenter {
    @Override
    public void getParkLotInfo(Map<String, Object> map) {
        mView.showLoading();
        Disposable disposable = HttpUtils.get()
                .params(HttpConfig.getMapBody(map))
                .method("/park/getParkLotInfo")
                .build()
                .enqueue(BeanEncryData.class, new CallBack<BeanEncryData>() {
                    @Override
                    public void onResponse(BeanEncryData encryData, String msg) throws Exception {
                        // Stopping first dismisses the indicator before decryption, so a payload
                        // that fails to decrypt or parse does not leave it showing.
                        mView.stopLoading();
                        String s = EncryptAESUtil.decrypt(encryData.getEncryData(), "utf-8", mModel.getAuthList().getAesKey(), mModel.getAuthList().getAesIv());
                        // The parsed bean goes to the view unchecked; Gson returns null for an
                        // empty body, so returnParkLotInfo may receive null.
                        BeanParkLotInfo beanParkLotInfo = new Gson().fromJson(s, BeanParkLotInfo.class);
                        mView.returnParkLotInfo(beanParkLotInfo);
                    }

                    @Override
                    public void reLogin() throws Exception {
                        // Session expiry signs the user out: the user rows and token are cleared,
                        // the push alias is removed, the login route opens, and then this activity
                        // finishes.
                        mView.stopLoading();
                        RoomDB.getInstance().getUserDbDao().delete();
                        SpUtil.setToken("");
                        JPushInterface.deleteAlias(mContext, 351926);
                        ARouter.getInstance().build("/blog/account_login").navigation();
                        mActivity.finish();
                    }

                    @Override
                    public void onError(int code, String msg, String ext) {
                        // Failure only logs and toasts; the view gets no returnParkLotInfo call.
                        mView.stopLoading();
                        HiLog.e("getParkLotInfo" + msg);
                        ToastUtil.show(msg);
                    }
                });
        mCompositeDisposable.add(disposable);
    }
}
