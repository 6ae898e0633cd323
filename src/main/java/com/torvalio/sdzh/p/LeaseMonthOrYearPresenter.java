/*
 * Backs the monthly or yearly lease screen with four requests: list the user's cars, list vehicle
 * models, buy a parking lease and add a car. Each request shows a loading indicator and builds its
 * body through HttpConfig: GET bodies with getMapBody, form posts with getMapBodyForm. Each reply
 * is AES-decrypted with the key and IV from mModel's auth list and parsed with Gson. The result is
 * then passed to the matching view callback. Errors are logged and shown as a toast, and an
 * expired session clears the stored login state and opens the login route.
 */
package com.torvalio.sdzh.p;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.common.bean.BeanMyCarList;
import com.base.common.http.HttpConfig;
import com.base.common.http.HttpUtils;
import com.base.common.http.back.CallBack;
import com.base.common.room.RoomDB;
import com.base.common.sp.SpUtil;
import com.base.common.utils.ToastUtil;
import com.base.common.utils.encrypt.EncryptAESUtil;
import com.base.hilog.HiLog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torvalio.sdzh.bean.BeanBuyPark;
import com.torvalio.sdzh.bean.BeanEncryData;
import com.torvalio.sdzh.bean.BeanVehicleModelList;
import com.torvalio.sdzh.c.LeaseMonthOrYearContract;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class LeaseMonthOrYearPresenter extends LeaseMonthOrYearContract.Presenter {

    @Override
    public void getMyCarList(Map<String, Object> map) {
        mView.showLoading();
        // The car list is a GET. Only the list inside the parsed BeanMyCarList is passed to the
        // view, not the wrapper object.
        Disposable disposable = HttpUtils.get()
                .params(HttpConfig.getMapBody(map))
                .method("/user/getMyCarList")
                .build()
                .enqueue(BeanEncryData.class, new CallBack<BeanEncryData>() {
                    @Override
                    public void onResponse(BeanEncryData beanEncryData, String msg) throws Exception {
                        mView.stopLoading();
                        // Decryption reads the key and IV from mModel.getAuthList() when the reply
                        // arrives, so these must be present by then.
                        String str = EncryptAESUtil.decrypt(beanEncryData.getEncryData(), "utf-8", mModel.getAuthList().getAesKey(), mModel.getAuthList().getAesIv());
                        BeanMyCarList bean = new Gson().fromJson(str, BeanMyCarList.class);
                        mView.returnGetMyCarListInfo(bean.getList());
                    }

                    // The same logout sequence is used in all four callbacks: drop the cached user
                    // row, blank the token, remove the push alias, route to login, and finish this
                    // activity.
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
                        // A failed request only logs and shows a toast. The view gets no callback,
                        // so any previous list stays on screen.
                        mView.stopLoading();
                        HiLog.e("getMyCarList" + msg);
                        ToastUtil.show(msg);
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void getVehicleModelList(Map<String, Object> map) {
        mView.showLoading();
        Disposable disposable = HttpUtils.get()
                .params(HttpConfig.getMapBody(map))
                .method("/park/getVehicleModelList")
                .build()
                .enqueue(BeanEncryData.class, new CallBack<BeanEncryData>() {
                    @Override
                    public void onResponse(BeanEncryData beanEncryData, String msg) throws Exception {
                        mView.stopLoading();
                        String str = EncryptAESUtil.decrypt(beanEncryData.getEncryData(), "utf-8", mModel.getAuthList().getAesKey(), mModel.getAuthList().getAesIv());
                        // The payload is a JSON array. The anonymous TypeToken subclass keeps the
                        // generic element type, so Gson builds BeanVehicleModelList objects
                        // instead of generic maps.
                        List<BeanVehicleModelList> list = new Gson().fromJson(str, new TypeToken<List<BeanVehicleModelList>>() {
                        }.getType());
                        mView.returnVehicleModelList(list);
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
                        HiLog.e("getVehicleModelList" + msg);
                        ToastUtil.show(msg);
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void buyPark(Map<String, Object> map) {
        mView.showLoading();
        // buyPark is a form post. Its decrypted reply is parsed into a BeanBuyPark and passed to
        // the view before the server message is shown.
        Disposable disposable = HttpUtils.postForm()
                .method("/park/buyPark")
                .params(HttpConfig.getMapBodyForm(map))
                .build()
                .enqueue(BeanEncryData.class, new CallBack<BeanEncryData>() {
                    @Override
                    public void onResponse(BeanEncryData beanEncryData, String msg) throws Exception {
                        mView.stopLoading();
                        String str = EncryptAESUtil.decrypt(beanEncryData.getEncryData(), "utf-8", mModel.getAuthList().getAesKey(), mModel.getAuthList().getAesIv());
                        BeanBuyPark beanBuyPark = new Gson().fromJson(str, BeanBuyPark.class);
                        // The view receives the parsed purchase result first, and the toast
                        // follows.
                        mView.returnBuyPark(beanBuyPark);
                        ToastUtil.show(msg);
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
                        HiLog.e("buyPark" + msg);
                        ToastUtil.show(msg);
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void addCar(Map<String, Object> map) {
        mView.showLoading();
        // addCar also posts a form. Its reply is parsed as a single BeanMyCarList.ListDTO, the
        // same element type the car list uses.
        Disposable disposable = HttpUtils.postForm()
                .method("/user/addCar")
                .params(HttpConfig.getMapBodyForm(map))
                .build()
                .enqueue(BeanEncryData.class, new CallBack<BeanEncryData>() {
                    @Override
                    public void onResponse(BeanEncryData beanEncryData, String msg) throws Exception {
                        mView.stopLoading();
                        String str = EncryptAESUtil.decrypt(beanEncryData.getEncryData(), "utf-8", mModel.getAuthList().getAesKey(), mModel.getAuthList().getAesIv());
                        BeanMyCarList.ListDTO listDTO = new Gson().fromJson(str, BeanMyCarList.ListDTO.class);
                        // The toast is shown before the view is told the new car's id, and only
                        // getCarId() from the parsed entry reaches the view.
                        ToastUtil.show(msg);
                        mView.returnAddCar(listDTO.getCarId());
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
                        // As with the other requests, an error stops the indicator, logs with the
                        // method name as a prefix, and shows the server message.
                        mView.stopLoading();
                        HiLog.e("addCar" + msg);
                        ToastUtil.show(msg);
                    }
                });
        mCompositeDisposable.add(disposable);
    }
}
