/*
 * Manages the user's list of cars: reading the list, marking one car as the default, and deleting
 * one. The list is read with a GET whose encrypted payload is decrypted with the AES key and IV
 * from mModel.getAuthList() and parsed by Gson into BeanMyCarList. The two changes are form POSTs,
 * and their reply body is ignored apart from the server message. Every request shows the loading
 * indicator, stops it in whichever callback fires, and registers its Disposable in
 * mCompositeDisposable. A reLogin reply clears the cached user, token and push alias and opens the
 * login route, and other errors are logged under the method's name and toasted.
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
import com.torvalio.sdzh.bean.BeanEncryData;
import com.torvalio.sdzh.c.MineCarContract;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class MineCarPresenter extends MineCarContract.Presenter{
    @Override
    public void getMyCarList(Map<String, Object> map) {
        mView.showLoading();
        Disposable disposable = HttpUtils.get()
                .params(HttpConfig.getMapBody(map))
                .method("/user/getMyCarList")
                .build()
                .enqueue(BeanEncryData.class, new CallBack<BeanEncryData>() {
                    @Override
                    public void onResponse(BeanEncryData beanEncryData, String msg) throws Exception {
                        mView.stopLoading();
                        // The decryption key and IV are read from the model when the reply
                        // arrives, so the auth data must already be loaded.
                        String data = EncryptAESUtil.decrypt(beanEncryData.getEncryData(), "utf-8", mModel.getAuthList().getAesKey(), mModel.getAuthList().getAesIv());
                        BeanMyCarList bean = new Gson().fromJson(data, BeanMyCarList.class);
                        // Only the bean's list reaches the view, passed as Gson parsed it, with no
                        // empty-list handling in this presenter.
                        mView.returnGetMyCarListInfo(bean.getList());
                    }

                    @Override
                    public void reLogin() throws Exception {
                        mView.stopLoading();
                        // No user-id check guards this teardown: the user rows are deleted, the
                        // token is reset and the alias is removed before the login route opens and
                        // this activity finishes.
                        RoomDB.getInstance().getUserDbDao().delete();
                        SpUtil.setToken("");
                        JPushInterface.deleteAlias(mContext, 351926);
                        ARouter.getInstance().build("/blog/account_login").navigation();
                        mActivity.finish();
                    }

                    @Override
                    public void onError(int code, String msg, String errMsg) {
                        mView.stopLoading();
                        HiLog.e("getMyCarList" + msg);
                        ToastUtil.show(msg);
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void setCarDefault(Map<String, Object> map, int position) {
        mView.showLoading();
        // The form body comes from getMapBodyForm over the caller's map, and the reply is typed as
        // a plain String because only its message is used.
        Disposable disposable = HttpUtils.postForm()
                .method("/user/setCarDefault")
                .params(HttpConfig.getMapBodyForm(map))
                .build()
                .enqueue(String.class, new CallBack<String>() {
                    @Override
                    public void onResponse(final String beanEncryData, String msg) throws Exception {
                        mView.stopLoading();
                        // The server message is toasted, then returnSetCarDefaultInfo notifies the
                        // view, with no data passed along.
                        ToastUtil.show(msg);
                        mView.returnSetCarDefaultInfo();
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
                        HiLog.e("setCarDefault" + msg);
                        ToastUtil.show(msg);
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void delCar(Map<String, Object> map) {
        mView.showLoading();
        // Deletion follows the same form-POST pattern: the caller's map, passed through
        // getMapBodyForm, is the only input to the request.
        Disposable disposable = HttpUtils.postForm()
                .method("/user/delCar")
                .params(HttpConfig.getMapBodyForm(map))
                .build()
                .enqueue(String.class, new CallBack<String>() {
                    @Override
                    public void onResponse(final String beanEncryData, String msg) throws Exception {
                        mView.stopLoading();
                        // On success the toast comes first, then returnDelCarInfo is called
                        // without any data.
                        ToastUtil.show(msg);
                        mView.returnDelCarInfo();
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
                        // Errors only log and toast, and returnDelCarInfo is not called.
                        HiLog.e("delCar" + msg);
                        ToastUtil.show(msg);
                    }
                });
        mCompositeDisposable.add(disposable);
    }
}
