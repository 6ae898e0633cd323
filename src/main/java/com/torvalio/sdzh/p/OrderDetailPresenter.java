/*
 * Presenter for the order-detail screen, covering order, park, car and lease detail lookups plus
 * three order actions. Lookups use GET with HttpConfig.getMapBody; the actions deleteOrder,
 * orderWxpay and cancelSubOrder post form data via getMapBodyForm. Encrypted responses are
 * decrypted with mModel's auth key and IV and parsed by Gson, while deleteOrder and cancelSubOrder
 * take a plain String and use only the server message. Every request shows loading before it is
 * sent, stops it in each callback, sends expired sessions to the login route and registers its
 * Disposable in mCompositeDisposable. On success, cancelSubOrder chains a fresh getOrderDetail.
 */
package com.torvalio.sdzh.p;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.common.event.FinishEvent;
import com.base.common.http.HttpConfig;
import com.base.common.http.HttpUtils;
import com.base.common.http.back.CallBack;
import com.base.common.room.RoomDB;
import com.base.common.rxbus.RxBus2;
import com.base.common.sp.SpUtil;
import com.base.common.utils.ToastUtil;
import com.base.common.utils.encrypt.EncryptAESUtil;
import com.base.hilog.HiLog;
import com.google.gson.Gson;
import com.torvalio.sdzh.bean.BeanBuyPark;
import com.torvalio.sdzh.bean.BeanEncryData;
import com.torvalio.sdzh.bean.BeanMyLeaseDetail;
import com.torvalio.sdzh.bean.BeanOrderDetail;
import com.torvalio.sdzh.bean.BeanOrderParkDetail;
import com.torvalio.sdzh.c.OrderDetailContract;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class OrderDetailPresenter extends OrderDetailContract.Presenter {

    /**
     * Loads /order/getOrderDetail and passes the parsed BeanOrderDetail to
     * returnGetOrderDetailInfo; cancelSubOrder calls this method again to refresh the screen.
     */
    @Override
    public void getOrderDetail(Map<String, Object> map) {
        mView.showLoading();
        // Every method uses the same builder chain: verb, params, endpoint path, build, then
        // enqueue with the expected response class and a callback.
        Disposable disposable=HttpUtils
                .get()
                .params(HttpConfig.getMapBody(map))
                .method("/order/getOrderDetail")
                .build()
                .enqueue(BeanEncryData.class, new CallBack<BeanEncryData>() {
                    @Override
                    public void onResponse(final BeanEncryData beanEncryData, String msg) throws Exception {
                        mView.stopLoading();
                        // The key and IV come from mModel.getAuthList() at response time; the
                        // resulting string is the JSON that Gson parses next.
                        String s= EncryptAESUtil.decrypt(beanEncryData.getEncryData(),"utf-8" ,  mModel.getAuthList().getAesKey() ,  mModel.getAuthList().getAesIv());
                        BeanOrderDetail beanOrderDetail=new Gson().fromJson(s,BeanOrderDetail.class);
                        mView.returnGetOrderDetailInfo(beanOrderDetail);
                    }

                    // Clears the saved user rows and token, removes the push alias, opens the
                    // login route and closes this activity; stopLoading comes first, so the
                    // indicator is dismissed before the screen goes.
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

                    // Errors stop loading, log with the method's tag and toast the message;
                    // returnGetOrderDetailInfo is not called, so the screen keeps its previous
                    // content.
                    @Override
                    public void onError(int code, String msg, String errMsg) {
                        mView.stopLoading();
                        HiLog.e("getOrderDetail" +msg);
                        ToastUtil.show(msg);
                    }
                });
        // Registered in mCompositeDisposable alongside the presenter's other subscriptions.
        mCompositeDisposable.add(disposable);
    }

    /**
     * Identical to the getParkDetail request in OrderBuyParkingPresenter: GET /park/getParkDetail,
     * with the result delivered through returnGetParkDetailInfo.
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
     * GET /user/getMyCarDetail; the decrypted JSON is parsed as BeanOrderDetail, the same type as
     * the order lookup, and delivered to returnGetMyCarDetailInfo.
     */
    @Override
    public void getMyCarDetail(Map<String, Object> map) {
        mView.showLoading();
        Disposable disposable=HttpUtils
                .get()
                .params(HttpConfig.getMapBody(map))
                .method("/user/getMyCarDetail")
                .build()
                .enqueue(BeanEncryData.class, new CallBack<BeanEncryData>() {
                    @Override
                    public void onResponse(final BeanEncryData beanEncryData, String msg) throws Exception {
                        mView.stopLoading();
                        String s= EncryptAESUtil.decrypt(beanEncryData.getEncryData(),"utf-8" ,  mModel.getAuthList().getAesKey() ,  mModel.getAuthList().getAesIv());
                        BeanOrderDetail beanOrderDetail=new Gson().fromJson(s,BeanOrderDetail.class);
                        mView.returnGetMyCarDetailInfo(beanOrderDetail);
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
                        HiLog.e("getMyCarDetail" +msg);
                        ToastUtil.show(msg);
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * GET /user/getMyLeaseDetail, parsed into BeanMyLeaseDetail for returnGetMyLeaseDetailInfo.
     */
    @Override
    public void getMyLeaseDetail(Map<String, Object> map) {
        mView.showLoading();
        Disposable disposable=HttpUtils
                .get()
                .params(HttpConfig.getMapBody(map))
                .method("/user/getMyLeaseDetail")
                .build()
                .enqueue(BeanEncryData.class, new CallBack<BeanEncryData>() {
                    @Override
                    public void onResponse(final BeanEncryData beanEncryData, String msg) throws Exception {
                        mView.stopLoading();
                        String s= EncryptAESUtil.decrypt(beanEncryData.getEncryData(),"utf-8" ,  mModel.getAuthList().getAesKey() ,  mModel.getAuthList().getAesIv());
                        BeanMyLeaseDetail beanMyLeaseDetail=new Gson().fromJson(s,BeanMyLeaseDetail.class);
                        mView.returnGetMyLeaseDetailInfo(beanMyLeaseDetail);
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
                        HiLog.e("getMyLeaseDetail" +msg);
                        ToastUtil.show(msg);
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Deletes an order by form POST; the response body is read as a plain String and never
     * decrypted, because only the server message is used.
     */
    @Override
    public void deleteOrder(Map<String, Object> map) {
        mView.showLoading();
        Disposable disposable= HttpUtils.postForm()
                .method("/order/delOrder")
                .params(HttpConfig.getMapBodyForm(map))
                .build()
                .enqueue(String.class, new CallBack<String>() {
                    @Override
                    public void onResponse(String beanEncryData, String msg) throws Exception {
                        // stopLoading runs before finish, while the activity that shows the
                        // indicator still exists.
                        mView.stopLoading();
                        ToastUtil.show(msg);
                        // The FinishEvent(1) is posted on RxBus2 for its subscribers before this
                        // activity finishes, so the event goes out while the screen is still
                        // alive.
                        RxBus2.getInstance().post(new FinishEvent(1));
                        mActivity.finish();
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
                        // If deletion fails, the activity stays open and no FinishEvent is posted.
                        mView.stopLoading();
                        HiLog.e("deleteOrder" +msg);
                        ToastUtil.show(msg);
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Form POST to /order/wxpay; the decrypted JSON becomes a BeanBuyPark for returnOrderWxpay.
     */
    @Override
    public void orderWxpay(Map<String, Object> map) {
        mView.showLoading();
        Disposable disposable= HttpUtils.postForm()
                .method("/order/wxpay")
                .params(HttpConfig.getMapBodyForm(map))
                .build()
                .enqueue(BeanEncryData.class, new CallBack<BeanEncryData>() {
                    @Override
                    public void onResponse(BeanEncryData beanEncryData, String msg) throws Exception {
                        mView.stopLoading();
                        String s= EncryptAESUtil.decrypt(beanEncryData.getEncryData(),"utf-8" ,  mModel.getAuthList().getAesKey() ,  mModel.getAuthList().getAesIv());
                        // Gson yields null for an empty decrypted payload, and that null would be
                        // handed to the view as is.
                        BeanBuyPark beanBuyPark=new Gson().fromJson(s,BeanBuyPark.class);
                        mView.returnOrderWxpay(beanBuyPark);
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
                        HiLog.e("subPark" +msg);
                        ToastUtil.show(msg);
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Cancels a sub-order by form POST; as in deleteOrder, the String response is ignored apart
     * from the toast message.
     */
    @Override
    public void cancelSubOrder(Map<String, Object> map) {
        mView.showLoading();
        Disposable disposable= HttpUtils.postForm()
                .method("/order/cancelSubOrder")
                .params(HttpConfig.getMapBodyForm(map))
                .build()
                .enqueue(String.class, new CallBack<String>() {
                    @Override
                    public void onResponse(String beanEncryData, String msg) throws Exception {
                        // stopLoading runs before the reload, and the reload's own showLoading
                        // then takes over, so the indicator drops briefly between the two
                        // requests.
                        mView.stopLoading();
                        // The view gets no callback here; reloading the order shows its new state.
                        ToastUtil.show(msg);
                        // The same map that cancelled the sub-order is reused as the detail query,
                        // so it must also identify the order for /order/getOrderDetail; the reload
                        // adds a second Disposable of its own.
                        getOrderDetail(map);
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

                    // A failed cancellation leaves the current detail on screen, and no reload
                    // happens.
                    @Override
                    public void onError(int code, String msg, String errMsg) {
                        mView.stopLoading();
                        HiLog.e("subPark" +msg);
                        ToastUtil.show(msg);
                    }
                });
        mCompositeDisposable.add(disposable);
    }
}
