/*
 * Drives the real-name verification screen through three form-POST requests: an image upload, an
 * SMS verification code and the final submission. Each call shows the loader, enqueues the request
 * and adds the returned Disposable to mCompositeDisposable. Every callback stops the loader before
 * doing anything else. A successful submission marks the cached mUser as verified, persists it
 * through Room and closes the screen. A session-expired reply in any call clears the stored user,
 * token and push alias and opens the login route.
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
import com.torvalio.sdzh.bean.BeanUploadImg;
import com.torvalio.sdzh.c.RealNameAuthContract;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class RealNameAuthPresenter extends RealNameAuthContract.Presenter {

    @Override
    public void uploadImg(Map<String, String> map) {
        mView.showLoading();

        // The map is passed to params as it is, without HttpConfig.getMapBodyForm, unlike the
        // other two requests here.
        Disposable d = HttpUtils.postForm()
                .method("/common/uploadImg")
                .params(map)
                .build()
                .enqueue(BeanUploadImg.class, new CallBack<BeanUploadImg>() {
                    @Override
                    public void onResponse(BeanUploadImg bean, String msg) throws Exception {
                        mView.stopLoading();
                        mView.returnUploadImg(bean);
                    }

                    @Override
                    public void reLogin() throws Exception {
                        mView.stopLoading();
                        // Local session state is cleared before navigation: the saved user row is
                        // deleted, the token is blanked and the push alias is removed. The current
                        // activity is then finished so it is removed from the back stack.
                        RoomDB.getInstance().getUserDbDao().delete();
                        SpUtil.setToken("");
                        JPushInterface.deleteAlias(mContext, 351926);
                        ARouter.getInstance().build("/blog/account_login").navigation();
                        mActivity.finish();
                    }

                    @Override
                    public void onError(int code, String msg, String errMsg) {
                        mView.stopLoading();
                        HiLog.e("uploadImg" + msg);
                        ToastUtil.show(msg);
                    }
                });
        mCompositeDisposable.add(d);
    }

    @Override
    public void sendVerifyCode(Map<String, Object> map) {
        mView.showLoading();

        Disposable d = HttpUtils.postForm()
                .method("/common/sendSmS")
                .params(HttpConfig.getMapBodyForm(map))
                .build()
                .enqueue(String.class, new CallBack<String>() {
                    @Override
                    public void onResponse(String bean, String msg) throws Exception {
                        mView.stopLoading();
                        // Only the server's message is shown; the response body is not used.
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
                        HiLog.e("sendVerifyCode" + msg);
                        ToastUtil.show(msg);
                    }
                });
        mCompositeDisposable.add(d);
    }

    @Override
    public void getRealNameSubmit(Map<String, Object> map) {
        mView.showLoading();

        Disposable d = HttpUtils.postForm()
                .method("/user/realNameAuthCommit")
                .params(HttpConfig.getMapBodyForm(map))
                .build()
                .enqueue(String.class, new CallBack<String>() {
                    @Override
                    public void onResponse(String bean, String msg) throws Exception {
                        mView.stopLoading();
                        ToastUtil.show(msg);
                        // The cached user is updated only after the server accepts the submission;
                        // isAuth becomes the string "1", not a boolean.
                        mUser.setIsAuth("1");
                        // Values are read back from the submitted map and cast to String. A
                        // non-String value under realName or cardNo throws ClassCastException, and
                        // a missing key stores null.
                        mUser.setRealName((String) map.get("realName"));
                        mUser.setCarNo((String) map.get("cardNo"));
                        // Writing the updated mUser to Room keeps the local record in step before
                        // the screen closes.
                        RoomDB.getInstance().getUserDbDao().update(mUser);
                        mActivity.finish();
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
                        HiLog.e("getRealNameSubmit" + msg);
                        // Errors only log and show the message; the screen stays open, unlike the
                        // success and relogin paths.
                        ToastUtil.show(msg);
                    }
                });
        mCompositeDisposable.add(d);
    }
}
