/*
 * Supports the binding application screen: a paged GET of bindable parking lots and a form POST
 * that adds an authorized company. The lot list arrives as BeanEncryData, is AES-decrypted with
 * the key and IV from mModel.getAuthList(), and is parsed into a BeanParkLotList that carries both
 * a total and the page items. The total reaches the view before the page is reported as refresh or
 * load-more data according to isrefresh. Both requests share the loading, reLogin and Disposable
 * handling used by the other presenters in this package.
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
import com.torvalio.sdzh.c.BindingApplyContract;

import io.reactivex.disposables.Disposable;

import java.util.Map;

//绑定申请PRESENTER
public class BindingApplyPresenter extends BindingApplyContract.Presenter {
    //获取可绑定的停车场信息
    @Override
    public void getParkLotList(Map<String, Object> params, boolean isrefresh) {
        mView.showLoading();
        Disposable subscription = HttpUtils.get()
                .params(HttpConfig.getMapBody(params))
                .method("/park/getParkLotList")
                .build()
                .enqueue(BeanEncryData.class, new CallBack<BeanEncryData>() {
                    @Override
                    public void onResponse(final BeanEncryData beanEncryData, String msg) throws Exception {
                        // Stopped before decryption, so a decrypt or parse exception does not
                        // leave loading shown.
                        mView.stopLoading();
                        //数据解密  获取
                        String s = EncryptAESUtil.decrypt(beanEncryData.getEncryData(), "utf-8", mModel.getAuthList().getAesKey(), mModel.getAuthList().getAesIv());
                        // Unlike the plain list endpoints, this payload is an object wrapping the
                        // page. A null wrapper from empty or JSON-null text ends as no-data for
                        // the current mode.
                        BeanParkLotList list = new Gson().fromJson(s, BeanParkLotList.class);
                        if (list == null) {
                            if (isrefresh) {
                                mView.returnRefreshNoData();
                            } else {
                                mView.returnLoadMoreNoData();
                            }
                            return;
                        }
                        // The total is reported even for an empty page. For example, a load-more
                        // that returns total 25 with an empty list calls getTotal(25) and then
                        // returnLoadMoreNoData.
                        mView.getTotal(list.getTotal());
                        if (isrefresh) {
                            // The wrapper is non-null here, but its inner list may still be null.
                            // A null list and an empty list both lead to the refresh no-data
                            // callback.
                            if (list.getList() != null && list.getList().size() > 0) {
                                mView.returnRefreshList(list.getList());
                            } else {
                                mView.returnRefreshNoData();
                            }
                        } else {
                            // The same rule applies for load-more: only a non-empty page reaches
                            // returnLoadMoreList.
                            if (list.getList() != null && list.getList().size() > 0) {
                                mView.returnLoadMoreList(list.getList());
                            } else {
                                mView.returnLoadMoreNoData();
                            }
                        }
                    }

                    @Override
                    public void reLogin() throws Exception {
                        mView.stopLoading();
                        // The user rows and the token are cleared before navigating, so the login
                        // screen starts without the old session. The activity is finished last.
                        RoomDB.getInstance().getUserDbDao().delete();
                        SpUtil.setToken("");
                        JPushInterface.deleteAlias(mContext, 351926);
                        ARouter.getInstance().build("/blog/account_login").navigation();
                        mActivity.finish();                    }

                    @Override
                    public void onError(int code, String msg, String retData) {
                        mView.stopLoading();
                        HiLog.e("getParkLotList" + msg);
                        // Any error ends as no-data for the request's own mode, without a toast.
                        if (!isrefresh) {
                            mView.returnLoadMoreNoData();
                        } else {
                            mView.returnRefreshNoData();
                        }
                    }
                });
        // Registered so that it is disposed with this presenter's other requests.
        mCompositeDisposable.add(subscription);
    }

    //添加授权公司
    @Override
    public void authCompanyAdd(Map<String, Object> params) {
        mView.showLoading();
        // Form POST from getMapBodyForm. The String reply is not parsed, and only msg is used.
        Disposable subscription = HttpUtils.postForm()
                .method("/user/authCompany/add")
                .params(HttpConfig.getMapBodyForm(params))
                .build()
                .enqueue(String.class, new CallBack<String>() {
                    @Override
                    public void onResponse(String beanEncryData, String msg) throws Exception {
                        mView.stopLoading();
                        ToastUtil.show(msg);
                        // The server message is toasted before the view is told the company was
                        // added.
                        mView.returnAuthCompanyAdd();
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
                    public void onError(int code, String msg, String retData) {
                        mView.stopLoading();
                        HiLog.e("authCompanyAdd" + msg);
                        // An add failure is only toasted. The view gets no callback other than
                        // stopLoading.
                        ToastUtil.show(msg);
                    }
                });
        mCompositeDisposable.add(subscription);
    }
}
