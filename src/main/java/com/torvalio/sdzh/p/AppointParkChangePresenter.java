/*
 * Backs a parking screen with five requests. Lot sub-configuration, vehicle models and the user's
 * car list are fetched with GET, and submitting a park order and adding a car are sent as form
 * POSTs. Each request shows loading, and on success decrypts the encrypted payload with the AES
 * key and IV from MainModel.getAuthList, parses it with Gson into the matching bean and hands it
 * to one view callback. All five share the same error path (stop loading, log with the method
 * name, toast) and the same re-login path, and each Disposable goes into mCompositeDisposable.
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
import com.torvalio.sdzh.bean.BeanLotSubConfig;
import com.torvalio.sdzh.bean.BeanVehicleModelList;
import com.torvalio.sdzh.c.AppointParkChangeContract;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class AppointParkChangePresenter
        extends AppointParkChangeContract.Presenter {
    @Override
    public void getLotSubConfig(Map<String, Object> map) {

        // Every callback below calls stopLoading first, so this indicator is taken down on
        // success, error and re-login alike.
        mView.showLoading();

        Disposable disposable = HttpUtils
                .get()
                .params(HttpConfig.getMapBody(map))
                .method("/park/getlotSubConfig")
                .build()
                .enqueue(BeanEncryData.class, new CallBack<BeanEncryData>() {
                    @Override
                    public void onResponse(BeanEncryData bean, String result) throws Exception {

                        mView.stopLoading();


                        // getAuthList is called once for the key and again for the IV, and each
                        // call reads the database again. onResponse declares throws Exception, so
                        // a failure here is not caught in this method.
                        String decrypt = EncryptAESUtil.decrypt(bean.getEncryData(), "utf-8", mModel.getAuthList().getAesKey(), mModel.getAuthList().getAesIv());

                        //将数据转化为bean
                        BeanLotSubConfig lotSubConfig = new Gson().fromJson(decrypt, BeanLotSubConfig.class);

                        // The parsed config goes to the view as a whole, without checks.
                        mView.returnLotSubConfigInfo(lotSubConfig);


                    }

                    @Override
                    public void reLogin() throws Exception {
                        // Local logout: the stored user is deleted, the token reset and the push
                        // alias unbound, and then the login screen opens and the activity
                        // finishes.
                        mView.stopLoading();
                        //删除db库
                        RoomDB.getInstance().getUserDbDao().delete();

                        //删除sp缓存
                        SpUtil.setToken("");

                        //解绑极光别名
                        JPushInterface.deleteAlias(mContext, 351926);

                        //跳转到登录界面
                        ARouter.getInstance().build("/blog/account_login").navigation();

                        mActivity.finish();
                    }

                    @Override
                    public void onError(int code, String msg, String data) {
                        // The error message is toasted and logged with the method name, and no
                        // view callback is made.
                        mView.stopLoading();
                        HiLog.e("getLotSubConfig" + msg);
                        ToastUtil.show(msg);
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void getVehicleModelList(Map<String, Object> map) {

        // Uses the same GET, decrypt and parse path as getLotSubConfig, but the payload here is a
        // JSON array.
        mView.showLoading();

        Disposable disposable = HttpUtils
                .get()
                .params(HttpConfig.getMapBody(map))
                .method("/park/getVehicleModelList")
                .build()
                .enqueue(BeanEncryData.class, new CallBack<BeanEncryData>() {
                    @Override
                    public void onResponse(BeanEncryData bean, String result) throws Exception {

                        mView.stopLoading();

                        // The decrypted text is an array, so the next step parses it with a
                        // TypeToken. That keeps the List<BeanVehicleModelList> element type, which
                        // a plain class literal would lose to erasure.
                        String decrypt = EncryptAESUtil.decrypt(bean.getEncryData(), "utf-8", mModel.getAuthList().getAesKey(), mModel.getAuthList().getAesIv());

                        //将数据转化为bean
                        List<BeanVehicleModelList> vehicleModelLists = new Gson().fromJson(decrypt, new TypeToken<List<BeanVehicleModelList>>() {
                        }.getType());

                        // The whole parsed list, possibly empty, is passed to the view.
                        mView.returnVehicleModelList(vehicleModelLists);


                    }

                    @Override
                    public void reLogin() throws Exception {
                        mView.stopLoading();
                        //删除db库
                        RoomDB.getInstance().getUserDbDao().delete();

                        //删除sp缓存
                        SpUtil.setToken("");

                        //解绑极光别名
                        JPushInterface.deleteAlias(mContext, 351926);

                        //跳转到登录界面
                        ARouter.getInstance().build("/blog/account_login").navigation();

                        mActivity.finish();
                    }

                    @Override
                    public void onError(int code, String msg, String data) {
                        mView.stopLoading();
                        HiLog.e("getVehicleModelList" + msg);
                        ToastUtil.show(msg);
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void getMyCarList(Map<String, Object> paramsMap) {


        mView.showLoading();

        // Same request shape as the other GETs, with paramsMap wrapped by HttpConfig.getMapBody.
        Disposable disposable = HttpUtils
                .get()
                .params(HttpConfig.getMapBody(paramsMap))
                .method("/user/getMyCarList")
                .build()
                .enqueue(BeanEncryData.class, new CallBack<BeanEncryData>() {
                    @Override
                    public void onResponse(BeanEncryData bean, String result) throws Exception {

                        mView.stopLoading();

                        //进行数据的解密
                        String decrypt = EncryptAESUtil.decrypt(bean.getEncryData(), "utf-8", mModel.getAuthList().getAesKey(), mModel.getAuthList().getAesIv());

                        //将数据转化为bean
                        BeanMyCarList myCarList = new Gson().fromJson(decrypt, BeanMyCarList.class);

                        // Only the inner list of the parsed BeanMyCarList reaches the view, and
                        // the rest of the wrapper is dropped.
                        mView.returnGetMyCarListInfo(myCarList.getList());


                    }

                    @Override
                    public void reLogin() throws Exception {
                        mView.stopLoading();
                        //删除db库
                        RoomDB.getInstance().getUserDbDao().delete();

                        //删除sp缓存
                        SpUtil.setToken("");

                        //解绑极光别名
                        JPushInterface.deleteAlias(mContext, 351926);

                        //跳转到登录界面
                        ARouter.getInstance().build("/blog/account_login").navigation();

                        mActivity.finish();
                    }

                    @Override
                    public void onError(int code, String msg, String data) {
                        mView.stopLoading();
                        HiLog.e("getMyCarList" + msg);
                        ToastUtil.show(msg);
                    }
                });
        mCompositeDisposable.add(disposable);


    }

    @Override
    public void subPark(Map<String, Object> paramsMap) {

        mView.showLoading();

        // A form POST: the params go through getMapBodyForm rather than getMapBody.
        Disposable disposable = HttpUtils
                .postForm()
                .method("/order/subPark")
                .params(HttpConfig.getMapBodyForm(paramsMap))
                .build()
                .enqueue(BeanEncryData.class, new CallBack<BeanEncryData>() {
                    @Override
                    public void onResponse(BeanEncryData bean, String result) throws Exception {

                        mView.stopLoading();


                        // The decrypted body describes the created park order and is parsed into
                        // BeanBuyPark.
                        String decrypt = EncryptAESUtil.decrypt(bean.getEncryData(), "utf-8", mModel.getAuthList().getAesKey(), mModel.getAuthList().getAesIv());

                        //将数据转化为bean
                        BeanBuyPark buyPark = new Gson().fromJson(decrypt, BeanBuyPark.class);

                        // The view gets the order before the server's result string is toasted.
                        mView.returnSubPark(buyPark);
                        ToastUtil.show(result);

                    }

                    @Override
                    public void reLogin() throws Exception {
                        mView.stopLoading();
                        //删除db库
                        RoomDB.getInstance().getUserDbDao().delete();

                        //删除sp缓存
                        SpUtil.setToken("");

                        //解绑极光别名
                        JPushInterface.deleteAlias(mContext, 351926);

                        //跳转到登录界面
                        ARouter.getInstance().build("/blog/account_login").navigation();

                        mActivity.finish();
                    }

                    @Override
                    public void onError(int code, String msg, String data) {
                        mView.stopLoading();
                        HiLog.e("subPark" + msg);
                        ToastUtil.show(msg);
                    }
                });
        mCompositeDisposable.add(disposable);

    }

    @Override
    public void addCar(Map<String, Object> paramsMap) {

        mView.showLoading();

        // Posts to the same /user/addCar endpoint as AddMineCarPresenter, but here the response is
        // decrypted and read.
        Disposable disposable = HttpUtils
                .postForm()
                .method("/user/addCar")
                .params(HttpConfig.getMapBodyForm(paramsMap))
                .build()
                .enqueue(BeanEncryData.class, new CallBack<BeanEncryData>() {
                    @Override
                    public void onResponse(BeanEncryData bean, String result) throws Exception {

                        //停止Loading
                        mView.stopLoading();


                        //对数据进行解密
                        String decrypt = EncryptAESUtil.decrypt(bean.getEncryData(), "utf-8", mModel.getAuthList().getAesKey(), mModel.getAuthList().getAesIv());

                        //将数据转化为bean
                        BeanMyCarList.ListDTO car = new Gson().fromJson(decrypt, BeanMyCarList.ListDTO.class);

                        ToastUtil.show(result);
                        // Only the new car's carId is handed back, so the caller learns which car
                        // was created.
                        mView.returnAddCar(car.getCarId());


                    }

                    @Override
                    public void reLogin() throws Exception {
                        mView.stopLoading();
                        //删除db库
                        RoomDB.getInstance().getUserDbDao().delete();

                        //删除sp缓存
                        SpUtil.setToken("");

                        //解绑极光别名
                        JPushInterface.deleteAlias(mContext, 351926);

                        //跳转到登录界面
                        ARouter.getInstance().build("/blog/account_login").navigation();

                        mActivity.finish();
                    }

                    @Override
                    public void onError(int code, String msg, String data) {
                        // As with the other requests, a failure only stops loading, logs and
                        // toasts, and returnAddCar is not called.
                        mView.stopLoading();
                        HiLog.e("addCar" + msg);
                        ToastUtil.show(msg);
                    }
                });
        mCompositeDisposable.add(disposable);


    }
}
