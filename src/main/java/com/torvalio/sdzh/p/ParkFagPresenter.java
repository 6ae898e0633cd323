/*
 * Fetches two encrypted payloads for a parking screen: site information and the parking lot list.
 * Each method shows the view's loading state and sends a GET with the map wrapped by
 * HttpConfig.getMapBody. On reply it AES-decrypts the encryData field, parses the JSON with Gson,
 * and then either stores a value or hands the bean to the view. Each request's Disposable goes
 * into mCompositeDisposable, so disposing that container drops pending callbacks. A reLogin reply
 * clears the stored user and token, removes the push alias, opens the account login route and
 * finishes the activity, but only when mUser holds a user id.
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
import com.torvalio.sdzh.bean.BeanParkLotList;
import com.torvalio.sdzh.bean.SiteInfo;
import com.torvalio.sdzh.c.ParkFagContract;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ParkFagPresenter extends ParkFagContract.Presenter {
    @Override
    public void getSiteInfo(Map<String, Object> map) {

        // Loading starts before the request, and every callback below stops it first, so the
        // indicator clears on success, relogin and error alike.
        mView.showLoading();

        Disposable disposable = HttpUtils.get()
                .params(HttpConfig.getMapBody(map))
                .method("/common/getSiteInfo")
                .build()
                .enqueue(BeanEncryData.class, new CallBack<BeanEncryData>() {
                    @Override
                    public void onResponse(final BeanEncryData beanEncryData, String msg) throws Exception {
                        // Wrapped in try so that a decrypt or parse failure is only logged. The
                        // view gets no result from this method either way, and the stored site id
                        // stays as it was.
                        try {
                            mView.stopLoading();
                            // The key and IV come from SpUtil here, while getParkLotList reads
                            // them from mModel.getAuthList(). Both decrypt with the "utf-8"
                            // charset.
                            String json = EncryptAESUtil.decrypt(beanEncryData.getEncryData(),
                                    "utf-8", SpUtil.getAesKey(), SpUtil.getAesIv());

                            // Gson returns null for empty JSON, in which case getSiteId below
                            // throws and the catch logs it.
                            SiteInfo siteInfo = new Gson().fromJson(json, SiteInfo.class);

                            // The parsed site id is saved through SpUtil and is not sent to the
                            // view.
                            SpUtil.setSiteId(siteInfo.getSiteId());

                        } catch (Exception e) {
                            e.printStackTrace();
                            HiLog.d(e.getMessage());
                        }
                    }

                    @Override
                    public void reLogin() throws Exception {
                        mView.stopLoading();
                        // With no user id held, reLogin only stops loading and leaves stored data
                        // and the current screen untouched.
                        if (mUser.getUserId() == null) {
                            return;
                        }
                        // The local user row is deleted and the token emptied before navigating to
                        // the login route. The activity is finished last, so it is not left
                        // beneath the login screen.
                        RoomDB.getInstance().getUserDbDao().delete();
                        SpUtil.setToken("");
                        JPushInterface.deleteAlias(mContext, 351926);
                        ARouter.getInstance().build("/blog/account_login").navigation();
                        mActivity.finish();
                    }

                    @Override
                    public void onError(int code, String msg, String errMsg) {
                        mView.stopLoading();
                        HiLog.e("getSiteInfo" + msg);
                        // The server's msg is logged and toasted; code and errMsg are not used.
                        ToastUtil.show(msg);
                    }
                });


        mCompositeDisposable.add(disposable);
    }

    @Override
    public void getParkLotList(Map<String, Object> map) {

        mView.showLoading();

        Disposable disposable = HttpUtils.get()
                .params(HttpConfig.getMapBody(map))
                .method("/park/getParkLotList")
                .build()
                .enqueue(BeanEncryData.class, new CallBack<BeanEncryData>() {
                    @Override
                    public void onResponse(final BeanEncryData beanEncryData, String msg) throws Exception {
                        // Unlike getSiteInfo, there is no try here, so a decrypt or parse
                        // exception propagates out of onResponse, which is declared to throw
                        // Exception.
                        mView.stopLoading();
                        String json = EncryptAESUtil.decrypt(beanEncryData.getEncryData(),
                                "utf-8", mModel.getAuthList().getAesKey(), mModel.getAuthList().getAesIv());


                        BeanParkLotList beanParkLotList = new Gson().fromJson(json, BeanParkLotList.class);

                        // The parsed bean, which is null when the JSON is empty, goes to the view
                        // unchecked.
                        mView.returnParkLotList(beanParkLotList);
                    }

                    @Override
                    public void reLogin() throws Exception {
                        mView.stopLoading();
                        if (mUser.getUserId() == null) {
                            return;
                        }
                        RoomDB.getInstance().getUserDbDao().delete();
                        SpUtil.setToken("");
                        JPushInterface.deleteAlias(mContext, 351926);
                        ARouter.getInstance().build("/blog/account_login").navigation();
                        mActivity.finish();
                    }

                    @Override
                    public void onError(int code, String msg, String errMsg) {
                        mView.stopLoading();
                        // Logged with an empty prefix, then toasted.
                        HiLog.e("" + msg);
                        ToastUtil.show(msg);
                    }
                });


        mCompositeDisposable.add(disposable);
    }
}
