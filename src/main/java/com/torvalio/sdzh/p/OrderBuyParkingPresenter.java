/*
 * Presenter for the parking-purchase screen: each of its four methods sends one request through
 * HttpUtils and reports the outcome to mView. Every call shows the loading indicator first, and
 * every callback path stops it before doing anything else. Successful responses arrive as
 * BeanEncryData, whose encrypted payload is decrypted with the key and IV from
 * mModel.getAuthList() and parsed by Gson into the type the view expects. A reLogin callback wipes
 * the stored session and routes to the login screen, and each request's Disposable goes into the
 * shared mCompositeDisposable.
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
import com.torvalio.sdzh.bean.BeanEncryData;
import com.torvalio.sdzh.bean.BeanOrderParkDetail;
import com.torvalio.sdzh.bean.BeanOrderParking;
import com.torvalio.sdzh.bean.BeanVehicleModelList;
import com.torvalio.sdzh.c.OrderBuyParkingContract;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class OrderBuyParkingPresenter extends OrderBuyParkingContract.Presenter{

    /**
     * Queries /park/getVehicleModelList with GET parameters built from map by
     * HttpConfig.getMapBody, then hands the decoded list to returnVehicleModelList.
     */
    @Override
    public void getVehicleModelList(Map<String, Object> map) {
        mView.showLoading();
        Disposable disposable=HttpUtils.get()   .params(HttpConfig.getMapBody(map))
                .method("/park/getVehicleModelList")
                .build().enqueue(BeanEncryData.class, new CallBack<BeanEncryData>() {
                    @Override
                    public void onResponse(final BeanEncryData beanEncryData, String msg) throws Exception {
                        mView.stopLoading();
                        // The key and IV are read from mModel.getAuthList() when the response
                        // arrives, not when the request is sent; the decrypted string is the JSON
                        // that Gson parses next.
                        String s= EncryptAESUtil.decrypt(beanEncryData.getEncryData(),"utf-8" ,  mModel.getAuthList().getAesKey() ,  mModel.getAuthList().getAesIv());
                        // The TypeToken keeps the generic element type, so Gson builds
                        // BeanVehicleModelList items instead of untyped maps.
                        List<BeanVehicleModelList> beanVehicleModelLists=new Gson().fromJson(s, new TypeToken<List<BeanVehicleModelList>>(){}.getType());
                        mView.returnVehicleModelList(beanVehicleModelLists);
                    }

                    // Session-expiry path: loading stops, the locally stored user rows are
                    // deleted, the token is reset to an empty string and the push alias is
                    // removed, all before the login route opens.
                    @Override
                    public void reLogin() throws Exception {
                        mView.stopLoading();
                        RoomDB.getInstance().getUserDbDao().delete();
                        SpUtil.setToken("");
                        JPushInterface.deleteAlias(mContext, 351926);
                        ARouter.getInstance()
                                .build("/blog/account_login")
                                .navigation();
                        // Finishing the current activity after navigating leaves the login screen
                        // on top, so pressing back does not return here.
                        mActivity.finish();
                    }

                    // Failures stop loading, log the message under the method's tag and toast it;
                    // the view gets no result callback, so it keeps whatever it showed before.
                    @Override
                    public void onError(int code, String msg, String errMsg) {
                        mView.stopLoading();
                        HiLog.e("getVehicleModelList" +msg);
                        ToastUtil.show(msg);
                    }
                });
        // Keeping the Disposable in mCompositeDisposable ties this in-flight request to the
        // presenter's other subscriptions.
        mCompositeDisposable.add(disposable);
    }

    /**
     * Same GET flow against /user/getMyCarList; the decrypted JSON is one BeanMyCarList object,
     * and only its list is passed to the view.
     */
    @Override
    public void getMyCarList(Map<String, Object> map) {
        mView.showLoading();
        Disposable disposable=  HttpUtils.get()   .params(HttpConfig.getMapBody(map))
                .method("/user/getMyCarList")
                .build().enqueue(BeanEncryData.class, new CallBack<BeanEncryData>() {
                    @Override
                    public void onResponse(final BeanEncryData beanEncryData, String msg) throws Exception {
                        mView.stopLoading();
                        String s= EncryptAESUtil.decrypt(beanEncryData.getEncryData(),"utf-8" ,  mModel.getAuthList().getAesKey() ,  mModel.getAuthList().getAesIv());
                        BeanMyCarList beanMyCarList=new Gson().fromJson(s,BeanMyCarList.class);
                        mView.returnGetMyCarListInfo(beanMyCarList.getList());
                    }

                    @Override
                    public void reLogin() throws Exception {
                        mView.stopLoading();
                        RoomDB.getInstance().getUserDbDao().delete();
                        SpUtil.setToken("");
                        JPushInterface.deleteAlias(mContext, 351926);
                        ARouter.getInstance()
                                .build("/blog/account_login")
                                .navigation();
                        mActivity.finish();
                    }

                    @Override
                    public void onError(int code, String msg, String errMsg) {
                        mView.stopLoading();
                        HiLog.e("getMyCarList" +msg);
                        ToastUtil.show(msg);
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Fetches /park/getParkDetail and passes the parsed BeanOrderParkDetail to
     * returnGetParkDetailInfo; OrderDetailPresenter sends the identical request.
     */
    @Override
    public void getParkDetail(Map<String, Object> map) {
        mView.showLoading();
        Disposable disposable=HttpUtils.get() .params(HttpConfig.getMapBody(map))
                .method("/park/getParkDetail")
                .build().enqueue(BeanEncryData.class, new CallBack<BeanEncryData>() {
                    @Override
                    public void onResponse(final BeanEncryData beanEncryData, String msg) throws Exception {
                        mView.stopLoading();
                        String s= EncryptAESUtil.decrypt(beanEncryData.getEncryData(),"utf-8" ,  mModel.getAuthList().getAesKey() ,  mModel.getAuthList().getAesIv());
                        BeanOrderParkDetail beanOrderParkDetail=new Gson().fromJson(s, BeanOrderParkDetail.class);
                        mView.returnGetParkDetailInfo(beanOrderParkDetail);
                    }

                    @Override
                    public void reLogin() throws Exception {
                        mView.stopLoading();
                        RoomDB.getInstance().getUserDbDao().delete();
                        SpUtil.setToken("");
                        JPushInterface.deleteAlias(mContext, 351926);
                        ARouter.getInstance()
                                .build("/blog/account_login")
                                .navigation();
                        mActivity.finish();
                    }

                    @Override
                    public void onError(int code, String msg, String errMsg) {
                        mView.stopLoading();
                        HiLog.e("getParkDetail" +msg);
                        ToastUtil.show(msg);
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Places the order with a form POST, so parameters go through HttpConfig.getMapBodyForm rather
     * than getMapBody.
     */
    @Override
    public void orderParking(Map<String, Object> map) {
        mView.showLoading();
        Disposable disposable= HttpUtils.postForm()
                .method("/order/parking")
                .params(HttpConfig.getMapBodyForm(map))
                .build()
                .enqueue(BeanEncryData.class, new CallBack<BeanEncryData>() {
                    @Override
                    public void onResponse(BeanEncryData beanEncryData, String msg) throws Exception {
                        mView.stopLoading();
                        String s= EncryptAESUtil.decrypt(beanEncryData.getEncryData(),"utf-8" ,  mModel.getAuthList().getAesKey() ,  mModel.getAuthList().getAesIv());
                        BeanOrderParking beanOrderParking=new Gson().fromJson(s, BeanOrderParking.class);
                        // Only this handler toasts the server message on success, so the user sees
                        // that text before the view reacts to the BeanOrderParking result.
                        ToastUtil.show(msg);
                        mView.returnOrderParkingInfo(beanOrderParking);
                    }

                    @Override
                    public void reLogin() throws Exception {
                        mView.stopLoading();
                        RoomDB.getInstance().getUserDbDao().delete();
                        SpUtil.setToken("");
                        JPushInterface.deleteAlias(mContext, 351926);
                        ARouter.getInstance()
                                .build("/blog/account_login")
                                .navigation();
                        mActivity.finish();
                    }

                    @Override
                    public void onError(int code, String msg, String errMsg) {
                        mView.stopLoading();
                        HiLog.e("authParkReauth" +msg);
                        ToastUtil.show(msg);
                    }
                });
        mCompositeDisposable.add(disposable);
    }

}
