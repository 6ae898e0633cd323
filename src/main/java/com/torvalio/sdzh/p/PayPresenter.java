/*
 * Fetches one order's details for the pay view. The GET to "/order/getOrderDetail" returns an
 * encrypted payload. It is AES-decrypted with the key and IV from mModel.getAuthList(), parsed by
 * Gson into BeanOrderDetail and passed to the view. Failures toast the server message, and the
 * request's Disposable is added to mCompositeDisposable.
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
import com.torvalio.sdzh.c.PayContract;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class PayPresenter extends PayContract.Presenter {


    @Override
    public void getOrderDetail(Map<String, Object> map) {
        mView.showLoading();
        Disposable disposable = HttpUtils.get()
                .params(HttpConfig.getMapBody(map))
                .method("/order/getOrderDetail")
                .build()
                .enqueue(BeanEncryData.class, new CallBack<BeanEncryData>() {
                    @Override
                    public void onResponse(final BeanEncryData beanEncryData, String msg) throws Exception {
                        // Loading is stopped before decrypting, so an exception thrown during
                        // decrypt or parse still clears the indicator.
                        mView.stopLoading();

                        String json = EncryptAESUtil.decrypt(beanEncryData.getEncryData(),
                                "utf-8", mModel.getAuthList().getAesKey(), mModel.getAuthList().getAesIv());

                        // The result is null for empty JSON and reaches the view unchecked.
                        BeanOrderDetail beanOrderDetail = new Gson().fromJson(json, BeanOrderDetail.class);

                        mView.returnGetOrderDetailInfo(beanOrderDetail);
                    }

                    @Override
                    public void reLogin() throws Exception {
                        mView.stopLoading();
                        // On relogin, the stored user and token are cleared before routing to
                        // login and finishing the activity.
                        RoomDB.getInstance().getUserDbDao().delete();
                        SpUtil.setToken("");
                        JPushInterface.deleteAlias(mContext, 351926);
                        ARouter.getInstance().build("/blog/account_login").navigation();
                        mActivity.finish();
                    }

                    @Override
                    public void onError(int code, String msg, String errMsg) {
                        mView.stopLoading();
                        HiLog.e("getOrderDetail" + msg);
                        // The error ends with only a toast; returnGetOrderDetailInfo is not
                        // called.
                        ToastUtil.show(msg);
                    }
                });


        mCompositeDisposable.add(disposable);
    }
}
