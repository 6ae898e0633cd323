/*
 * Fetches and deletes the user's authorised-company entries through the shared HttpUtils client
 * and drives a list view through its callbacks. The list request goes out as a GET. Its encrypted
 * payload is AES-decrypted with the key and IV held by mModel and parsed by Gson into
 * BeanAuthCompanyList items. The delete goes out as a form POST and only relays the server
 * message. Both methods show loading first, stop it in every callback, hand an expired session to
 * the same sign-out sequence, and add their Disposable to mCompositeDisposable.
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
import com.google.gson.reflect.TypeToken;
import com.torvalio.sdzh.bean.BeanAuthCompanyList;
import com.torvalio.sdzh.bean.BeanEncryData;
import com.torvalio.sdzh.c.BindingCommunityContract;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class BindingCommunityPresenter extends BindingCommunityContract.Presenter {
    /**
     * isrefresh picks the view callbacks: true routes results to returnRefreshList or
     * returnRefreshNoData, and false routes them to the load-more pair.
     */
    @Override
    public void authCompanyList(Map<String, Object> map, boolean isrefresh) {
        mView.showLoading();
        Disposable disposable = HttpUtils.get()
                .params(HttpConfig.getMapBody(map))
                .method("/user/authCompany/list")
                .build()
                .enqueue(BeanEncryData.class, new CallBack<BeanEncryData>() {
                    @Override
                    public void onResponse(BeanEncryData encryData, String msg) throws Exception {
                        // Loading is stopped before decryption and parsing, so the indicator is
                        // dismissed whatever the payload holds.
                        mView.stopLoading();
                        String s = EncryptAESUtil.decrypt(encryData.getEncryData(), "utf-8", mModel.getAuthList().getAesKey(), mModel.getAuthList().getAesIv());
                        List<BeanAuthCompanyList> list = new Gson().fromJson(s, new TypeToken<List<BeanAuthCompanyList>>() {
                        }.getType());
                        // Gson yields null for an empty or JSON null body, and that case ends here
                        // with the no-data callback for the current mode.
                        if (list == null) {
                            if (isrefresh) {
                                mView.returnRefreshNoData();
                            } else {
                                mView.returnLoadMoreNoData();
                            }
                            return;
                        }
                        // Example: isrefresh false with 0 parsed items calls returnLoadMoreNoData;
                        // with 3 items it calls returnLoadMoreList with all three.
                        if (isrefresh) {
                            if (list != null && list.size() > 0) {
                                mView.returnRefreshList(list);
                            } else {
                                mView.returnRefreshNoData();
                            }
                        } else {
                            if (list != null && list.size() > 0) {
                                mView.returnLoadMoreList(list);
                            } else {
                                mView.returnLoadMoreNoData();
                            }
                        }
                    }

                    @Override
                    public void reLogin() throws Exception {
                        mView.stopLoading();
                        // Sign-out clears the stored user rows and token and removes the push
                        // alias before opening the login route, so the login screen starts signed
                        // out; the current activity is then finished.
                        RoomDB.getInstance().getUserDbDao().delete();
                        SpUtil.setToken("");
                        JPushInterface.deleteAlias(mContext, 351926);
                        ARouter.getInstance().build("/blog/account_login").navigation();
                        mActivity.finish();
                    }

                    @Override
                    public void onError(int code, String msg, String ext) {
                        mView.stopLoading();
                        HiLog.e("authCompanyList" + msg);
                        // Errors show no toast here; they only map to the no-data callback of the
                        // current mode, so a failed page ends the same way as an empty one.
                        if (!isrefresh) {
                            mView.returnLoadMoreNoData();
                        } else {
                            mView.returnRefreshNoData();
                        }
                    }
                });
        // Registering the subscription lets it be disposed together with the presenter's other
        // requests.
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void authCompanyDel(Map<String, Object> map) {
        mView.showLoading();
        // Unlike the list call, this is a form POST built with HttpConfig.getMapBodyForm, and the
        // response body is read as a plain String.
        Disposable disposable = HttpUtils.postForm()
                .method("/user/authCompany/del")
                .params(HttpConfig.getMapBodyForm(map))
                .build()
                .enqueue(String.class, new CallBack<String>() {
                    // The body is not used; the server message is toasted and the view is told the
                    // delete went through.
                    @Override
                    public void onResponse(String encryData, String msg) throws Exception {
                        mView.stopLoading();
                        ToastUtil.show(msg);
                        mView.returnAuthCompanyDel();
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
                    public void onError(int code, String msg, String ext) {
                        // A failed delete only logs and toasts the server message, and
                        // returnAuthCompanyDel is not called.
                        mView.stopLoading();
                        HiLog.e("authCompanyDel" + msg);
                        ToastUtil.show(msg);
                    }
                });
        mCompositeDisposable.add(disposable);
    }
}
