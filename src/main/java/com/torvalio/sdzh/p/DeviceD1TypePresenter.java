/*
 * Drives a parking-device screen through nine server calls: each method shows the view's loading
 * state, sends its params to one endpoint, and on success stops loading and hands a result to a
 * matching mView callback. Four requests go out as GET with HttpConfig.getMapBody, the other five
 * as form POSTs with HttpConfig.getMapBodyForm. Eight replies arrive as a BeanEncryData whose
 * payload is AES-decrypted with the key and IV from mModel.getAuthList() and then parsed by Gson
 * or org.json. A reLogin reply wipes the local session and opens the login route, and every
 * request's Disposable is added to mCompositeDisposable.
 */
package com.torvalio.sdzh.p;

import android.util.Log;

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
import com.google.gson.Gson;
import com.torvalio.sdzh.bean.BeanBuyPark;
import com.torvalio.sdzh.bean.BeanEncryData;
import com.torvalio.sdzh.bean.BeanOrderDetail;
import com.torvalio.sdzh.bean.BeanOrderParking;
import com.torvalio.sdzh.bean.BeanPickCarCheckPswd;
import com.torvalio.sdzh.bean.BeanSpaceDetail;
import com.torvalio.sdzh.bean.BeanStopCarCheckCar;
import com.torvalio.sdzh.c.DeviceD1TypeContract;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import org.json.JSONObject;

/**
 * Relies on the inherited mView, mModel, mContext, mActivity and mCompositeDisposable. mView and
 * mModel must already be set when a request method runs, because every method and every callback
 * dereferences them.
 */
public class DeviceD1TypePresenter extends DeviceD1TypeContract.Presenter {
    /**
     * Fetches one space's detail. The query comes from HttpConfig.getMapBody(params), and the
     * decrypted JSON is mapped onto BeanSpaceDetail.
     */
    @Override
    public void getSpaceDetail(Map<String, Object> params) {
        // Loading is shown before the request is built. Each of the three callback paths below
        // begins by stopping it, so success, re-login and error all dismiss the indicator.
        mView.showLoading();
        // The reply type is BeanEncryData, so the body is an envelope whose getEncryData() holds
        // cipher text rather than the space detail itself.
        Disposable disposable = HttpUtils
                .get()
                .params(HttpConfig.getMapBody(params))
                .method("/park/getSpaceDetail")
                .build()
                .enqueue(BeanEncryData.class, new CallBack<BeanEncryData>() {
                    @Override
                    public void onResponse(BeanEncryData data, String msg) throws Exception {
                        // Loading stops before decryption, so the indicator is already cleared if
                        // decrypt or Gson throws out of this method.
                        mView.stopLoading();
                        // Uses charset utf-8 and the AES key and IV held by mModel.getAuthList().
                        // The result is plain JSON text for the next line to parse.
                        String strEncry = EncryptAESUtil.decrypt(data.getEncryData(),
                                "utf-8",
                                mModel.getAuthList().getAesKey(),
                                mModel.getAuthList().getAesIv());
                        // Gson fills only the fields named in the JSON. Any BeanSpaceDetail field
                        // absent from the payload keeps its default value.
                        BeanSpaceDetail bean = new Gson().fromJson(strEncry, BeanSpaceDetail.class);
                        mView.returnGetSpaceDetail(bean);
                    }
                    // Tears down the local session in a fixed order: stop loading, delete the user
                    // table, blank the stored token, remove the push alias, open the login route,
                    // finish this activity. The same order is repeated in every reLogin below.
                    @Override
                    public void reLogin() throws Exception {
                        mView.stopLoading();
                        /**清楚table表*/
                        RoomDB.getInstance().getUserDbDao().delete();
                        /**清除token*/
                        SpUtil.setToken("");
                        // Takes mContext and a fixed sequence argument. Every reLogin path in
                        // these presenters passes the same pair.
                        JPushInterface.deleteAlias(mContext, 0x55EB6);
                        ARouter.getInstance().build("/blog/account_login").navigation();
                        // The activity is finished after navigating, which removes this screen
                        // from the back stack, so going back from the login page does not reopen
                        // it.
                        mActivity.finish();
                    }
                    // Only msg reaches the log and the toast; errCode and errMsg are not read. No
                    // view return method is called, so the screen keeps whatever it showed before.
                    @Override
                    public void onError(int errCode, String msg, String errMsg) {
                        mView.stopLoading();
                        // The tag is repeated at the front of the message. For example, msg
                        // "timeout" is logged as "getSpaceDetailtimeout".
                        Log.e("getSpaceDetail", "getSpaceDetail"+msg);
                        ToastUtil.show(msg);
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Reports a single Boolean to the view instead of a bean, on both the success and the error
     * path.
     */
    @Override
    public void checkParkStatus(Map<String, Object> params) {
        mView.showLoading();
        Disposable disposable = HttpUtils
                .get()
                .params(HttpConfig.getMapBody(params))
                .method("/park/checkParkStatus")
                .build()
                .enqueue(BeanEncryData.class, new CallBack<BeanEncryData>() {
                    @Override
                    public void onResponse(BeanEncryData data, String msg) throws Exception {
                        mView.stopLoading();
                        String strEncry = EncryptAESUtil.decrypt(data.getEncryData(),
                                "utf-8",
                                mModel.getAuthList().getAesKey(),
                                mModel.getAuthList().getAesIv());
                        // Only one key is read, so the text goes through org.json rather than a
                        // bean class. For example, decrypted text {"enable":true} reaches the view
                        // as true.
                        JSONObject jsonObject = new JSONObject(strEncry);
                        // getBoolean throws JSONException when enable is missing or not a boolean.
                        // It also accepts the strings "true" and "false" in any case. The
                        // primitive result is boxed, so enable is never null here.
                        Boolean enable = jsonObject.getBoolean("enable");
                        mView.returnCheckParkStatus(enable);
                    }
                    @Override
                    public void reLogin() throws Exception {
                        mView.stopLoading();
                        /**清楚table表*/
                        RoomDB.getInstance().getUserDbDao().delete();
                        /**清除token*/
                        SpUtil.setToken("");
                        JPushInterface.deleteAlias(mContext, 0x55EB6);
                        ARouter.getInstance().build("/blog/account_login").navigation();
                        mActivity.finish();
                    }
                    @Override
                    public void onError(int errCode, String msg, String errMsg) {
                        mView.stopLoading();
                        // Unlike the other error paths, this one also calls back with false. A
                        // view waiting on the check therefore always gets an answer, and a failed
                        // request looks the same as a disabled one.
                        mView.returnCheckParkStatus(false);
                        Log.e("checkParkStatus", "checkParkStatus"+msg);
                        ToastUtil.show(msg);
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Loads one order's detail by GET and delivers the decrypted BeanOrderDetail through
     * returnGetOrderDetailInfo.
     */
    @Override
    public void getOrderDetail(Map<String, Object> params) {
        mView.showLoading();
        Disposable disposable = HttpUtils
                .get()
                .params(HttpConfig.getMapBody(params))
                .method("/order/getOrderDetail")
                .build()
                .enqueue(BeanEncryData.class, new CallBack<BeanEncryData>() {
                    @Override
                    public void onResponse(BeanEncryData data, String msg) throws Exception {
                        mView.stopLoading();
                        String strEncry = EncryptAESUtil.decrypt(data.getEncryData(),
                                "utf-8",
                                mModel.getAuthList().getAesKey(),
                                mModel.getAuthList().getAesIv());
                        BeanOrderDetail bean = new Gson().fromJson(strEncry, BeanOrderDetail.class);
                        // The bean goes to the view exactly as Gson produced it; nothing here
                        // checks its fields.
                        mView.returnGetOrderDetailInfo(bean);
                    }
                    @Override
                    public void reLogin() throws Exception {
                        mView.stopLoading();
                        /**清楚table表*/
                        RoomDB.getInstance().getUserDbDao().delete();
                        /**清除token*/
                        SpUtil.setToken("");
                        JPushInterface.deleteAlias(mContext, 0x55EB6);
                        ARouter.getInstance().build("/blog/account_login").navigation();
                        mActivity.finish();
                    }
                    @Override
                    public void onError(int errCode, String msg, String errMsg) {
                        mView.stopLoading();
                        Log.e("getOrderDetail", "getOrderDetail"+msg);
                        ToastUtil.show(msg);
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Sends a device operation as a form POST. This is the only request here not typed
     * BeanEncryData, so nothing is decrypted.
     */
    @Override
    public void operParkDervice(Map<String, Object> params) {
        mView.showLoading();
        Disposable disposable = HttpUtils
                .postForm()
                .method("/park/operParkDervice")
                .params(HttpConfig.getMapBodyForm(params))
                .build()
                .enqueue(String.class, new CallBack<String>() {
                    @Override
                    public void onResponse(String data, String msg) throws Exception {
                        mView.stopLoading();
                        // returnOperParkDervice takes no argument, so the view learns only that
                        // the call reached onResponse.
                        mView.returnOperParkDervice();
                    }
                    @Override
                    public void reLogin() throws Exception {
                        mView.stopLoading();
                        /**清楚table表*/
                        RoomDB.getInstance().getUserDbDao().delete();
                        /**清除token*/
                        SpUtil.setToken("");
                        JPushInterface.deleteAlias(mContext, 0x55EB6);
                        ARouter.getInstance().build("/blog/account_login").navigation();
                        mActivity.finish();
                    }
                    @Override
                    public void onError(int errCode, String msg, String errMsg) {
                        mView.stopLoading();
                        Log.e("operParkDervice", "operParkDervice"+msg);
                        ToastUtil.show(msg);
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Fetches the user's car list by GET.
     */
    @Override
    public void getMyCarList(Map<String, Object> params) {
        mView.showLoading();
        Disposable disposable = HttpUtils
                .get()
                .params(HttpConfig.getMapBody(params))
                .method("/user/getMyCarList")
                .build()
                .enqueue(BeanEncryData.class, new CallBack<BeanEncryData>() {
                    @Override
                    public void onResponse(BeanEncryData data, String msg) throws Exception {
                        mView.stopLoading();
                        String strEncry = EncryptAESUtil.decrypt(data.getEncryData(),
                                "utf-8",
                                mModel.getAuthList().getAesKey(),
                                mModel.getAuthList().getAesIv());
                        // BeanMyCarList is the shared bean from the common package rather than one
                        // of this app's bean classes.
                        BeanMyCarList bean = new Gson().fromJson(strEncry, BeanMyCarList.class);
                        // The wrapper is opened here, so the view receives bean.getList() directly
                        // rather than the BeanMyCarList.
                        mView.returnGetMyCarListInfo(bean.getList());
                    }
                    @Override
                    public void reLogin() throws Exception {
                        mView.stopLoading();
                        /**清楚table表*/
                        RoomDB.getInstance().getUserDbDao().delete();
                        /**清除token*/
                        SpUtil.setToken("");
                        JPushInterface.deleteAlias(mContext, 0x55EB6);
                        ARouter.getInstance().build("/blog/account_login").navigation();
                        mActivity.finish();
                    }
                    @Override
                    public void onError(int errCode, String msg, String errMsg) {
                        mView.stopLoading();
                        Log.e("getMyCarList", "getMyCarList"+msg);
                        ToastUtil.show(msg);
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Posts params as a form to /order/parking and maps the decrypted reply onto BeanOrderParking.
     */
    @Override
    public void orderParking(Map<String, Object> params) {
        mView.showLoading();
        Disposable disposable = HttpUtils
                .postForm()
                .method("/order/parking")
                .params(HttpConfig.getMapBodyForm(params))
                .build()
                .enqueue(BeanEncryData.class, new CallBack<BeanEncryData>() {
                    @Override
                    public void onResponse(BeanEncryData data, String msg) throws Exception {
                        mView.stopLoading();
                        String strEncry = EncryptAESUtil.decrypt(data.getEncryData(),
                                "utf-8",
                                mModel.getAuthList().getAesKey(),
                                mModel.getAuthList().getAesIv());
                        BeanOrderParking bean = new Gson().fromJson(strEncry, BeanOrderParking.class);
                        mView.returnOrderParkingInfo(bean);
                    }
                    @Override
                    public void reLogin() throws Exception {
                        mView.stopLoading();
                        /**清楚table表*/
                        RoomDB.getInstance().getUserDbDao().delete();
                        /**清除token*/
                        SpUtil.setToken("");
                        JPushInterface.deleteAlias(mContext, 0x55EB6);
                        ARouter.getInstance().build("/blog/account_login").navigation();
                        mActivity.finish();
                    }
                    @Override
                    public void onError(int errCode, String msg, String errMsg) {
                        mView.stopLoading();
                        // Here the log tag is parking, not the method name, so failures of
                        // orderParking appear under that tag.
                        Log.e("parking", "parking"+msg);
                        ToastUtil.show(msg);
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Posts to /park/parkUpTopay and delivers the decrypted reply as a BeanBuyPark through
     * returnParkUpTopay.
     */
    @Override
    public void parkUpTopay(Map<String, Object> params) {
        mView.showLoading();
        Disposable disposable = HttpUtils
                .postForm()
                .method("/park/parkUpTopay")
                .params(HttpConfig.getMapBodyForm(params))
                .build()
                .enqueue(BeanEncryData.class, new CallBack<BeanEncryData>() {
                    @Override
                    public void onResponse(BeanEncryData data, String msg) throws Exception {
                        mView.stopLoading();
                        String strEncry = EncryptAESUtil.decrypt(data.getEncryData(),
                                "utf-8",
                                mModel.getAuthList().getAesKey(),
                                mModel.getAuthList().getAesIv());
                        BeanBuyPark bean = new Gson().fromJson(strEncry, BeanBuyPark.class);
                        // The view gets the whole bean. Reading its fields is left to the view's
                        // returnParkUpTopay.
                        mView.returnParkUpTopay(bean);
                    }
                    @Override
                    public void reLogin() throws Exception {
                        mView.stopLoading();
                        /**清楚table表*/
                        RoomDB.getInstance().getUserDbDao().delete();
                        /**清除token*/
                        SpUtil.setToken("");
                        JPushInterface.deleteAlias(mContext, 0x55EB6);
                        ARouter.getInstance().build("/blog/account_login").navigation();
                        mActivity.finish();
                    }
                    @Override
                    public void onError(int errCode, String msg, String errMsg) {
                        mView.stopLoading();
                        Log.e("parkUpTopay", "parkUpTopay"+msg);
                        ToastUtil.show(msg);
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Form POST to the parkingFlow stop-car check. The decrypted reply becomes a
     * BeanStopCarCheckCar for the view.
     */
    @Override
    public void stopCarCheckCarInfo(Map<String, Object> params) {
        mView.showLoading();
        Disposable disposable = HttpUtils
                .postForm()
                .method("/parkingFlow/stopCarCheckCarInfo")
                .params(HttpConfig.getMapBodyForm(params))
                .build()
                .enqueue(BeanEncryData.class, new CallBack<BeanEncryData>() {
                    @Override
                    public void onResponse(BeanEncryData data, String msg) throws Exception {
                        mView.stopLoading();
                        String strEncry = EncryptAESUtil.decrypt(data.getEncryData(),
                                "utf-8",
                                mModel.getAuthList().getAesKey(),
                                mModel.getAuthList().getAesIv());
                        BeanStopCarCheckCar bean = new Gson().fromJson(strEncry, BeanStopCarCheckCar.class);
                        // This is the only success path of this method. On error the view gets
                        // just the toast and no return call.
                        mView.returnStopCarCheckCarInfo(bean);
                    }
                    @Override
                    public void reLogin() throws Exception {
                        mView.stopLoading();
                        /**清楚table表*/
                        RoomDB.getInstance().getUserDbDao().delete();
                        /**清除token*/
                        SpUtil.setToken("");
                        JPushInterface.deleteAlias(mContext, 0x55EB6);
                        ARouter.getInstance().build("/blog/account_login").navigation();
                        mActivity.finish();
                    }
                    @Override
                    public void onError(int errCode, String msg, String errMsg) {
                        mView.stopLoading();
                        Log.e("stopCarCheckCarInfo", "stopCarCheckCarInfo"+msg);
                        ToastUtil.show(msg);
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Form POST to the parkingFlow pick-car password check. The decrypted BeanPickCarCheckPswd is
     * handed to the view.
     */
    @Override
    public void pickCarCheckPswd(Map<String, Object> params) {
        mView.showLoading();
        Disposable disposable = HttpUtils
                .postForm()
                .method("/parkingFlow/pickCarCheckPswd")
                .params(HttpConfig.getMapBodyForm(params))
                .build()
                .enqueue(BeanEncryData.class, new CallBack<BeanEncryData>() {
                    @Override
                    public void onResponse(BeanEncryData data, String msg) throws Exception {
                        mView.stopLoading();
                        String strEncry = EncryptAESUtil.decrypt(data.getEncryData(),
                                "utf-8",
                                mModel.getAuthList().getAesKey(),
                                mModel.getAuthList().getAesIv());
                        BeanPickCarCheckPswd bean = new Gson().fromJson(strEncry, BeanPickCarCheckPswd.class);
                        mView.returnPickCarCheckPswd(bean);
                    }
                    @Override
                    public void reLogin() throws Exception {
                        mView.stopLoading();
                        /**清楚table表*/
                        RoomDB.getInstance().getUserDbDao().delete();
                        /**清除token*/
                        SpUtil.setToken("");
                        JPushInterface.deleteAlias(mContext, 0x55EB6);
                        ARouter.getInstance().build("/blog/account_login").navigation();
                        mActivity.finish();
                    }

                    @Override
                    public void onError(int errCode, String msg, String errMsg) {
                        // Same error handling as the other methods: stop loading, log under the
                        // method name, toast msg.
                        mView.stopLoading();
                        Log.e("pickCarCheckPswd", "pickCarCheckPswd"+msg);
                        ToastUtil.show(msg);
                    }
                });
        // Every request in this class ends this way, so the shared mCompositeDisposable holds the
        // Disposables of all of this presenter's requests and they can be disposed together.
        mCompositeDisposable.add(disposable);
    }
}
