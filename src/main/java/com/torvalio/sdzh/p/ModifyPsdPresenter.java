/*
 * Submits a password change as a form POST to the update-password endpoint and closes the current
 * activity once the server accepts it. The reply body is ignored, and the server message is
 * toasted on both success and error. A reLogin reply clears the local session and opens the login
 * route.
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
import com.base.hilog.HiLog;
import com.torvalio.sdzh.c.ModifyPsdContract;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ModifyPsdPresenter extends ModifyPsdContract.Presenter{

    @Override
    public void getModifyPsdSubmit(Map<String, Object> map) {
        mView.showLoading();
        Disposable disposable = HttpUtils.postForm()
                .method("/user/updatePsw")
                .params(HttpConfig.getMapBodyForm(map))
                .build()
                .enqueue(String.class, new CallBack<String>() {
                    @Override
                    public void onResponse(String beanEncryData, String msg) throws Exception {
                        mView.stopLoading();
                        // Success has no view callback: the message is toasted and the activity
                        // finishes directly.
                        ToastUtil.show(msg);
                        mActivity.finish();
                    }

                    @Override
                    public void reLogin() throws Exception {
                        mView.stopLoading();
                        // The cached user, token and push alias are cleared before the login route
                        // opens.
                        RoomDB.getInstance().getUserDbDao().delete();
                        SpUtil.setToken("");
                        JPushInterface.deleteAlias(mContext, 351926);
                        ARouter.getInstance().build("/blog/account_login").navigation();
                        mActivity.finish();
                    }

                    @Override
                    public void onError(int code, String msg, String errMsg) {
                        mView.stopLoading();
                        HiLog.e("getModifyPsdSubmit" + msg);
                        // On error the activity stays open and only the server message is shown.
                        ToastUtil.show(msg);
                    }
                });
        mCompositeDisposable.add(disposable);
    }
}
