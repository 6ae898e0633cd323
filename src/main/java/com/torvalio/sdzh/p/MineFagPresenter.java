/*
 * Changes the user's avatar in two chained requests. uploadImg posts the image form and, on
 * success, passes the returned image URL to updateHeaderImg, which saves it against the current
 * user's id. Each request shows the loading indicator in turn, so the indicator is stopped after
 * the upload and shown again for the update. Both Disposables go into mCompositeDisposable. On
 * reLogin, both callbacks only stop the indicator when mUser has no id; otherwise they clear the
 * session and open the login route.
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
import com.torvalio.sdzh.c.MineFagContract;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class MineFagPresenter extends MineFagContract.Presenter{
    @Override
    public void uploadImg(Map<String, String> map) {
        mView.showLoading();
        Disposable disposable = HttpUtils.postForm()
                .method("/common/uploadImg")
                .params(map)
                .build()
                .enqueue(BeanUploadImg.class, new CallBack<BeanUploadImg>() {
                    @Override
                    public void onResponse(BeanUploadImg beanUploadImg, String msg) throws Exception {
                        mView.stopLoading();
                        String imgUrl = beanUploadImg.getImgUrl();
                        HiLog.d(imgUrl);
                        // A new map, separate from the upload parameters, carries userId and the
                        // uploaded URL into the second request.
                        Map<String, Object> map = new HashMap<>();
                        map.put("userId", mUser.getUserId());
                        map.put("headerImg", imgUrl);
                        // Chaining here means the header update starts only after a successful
                        // upload. An upload error stops at the log and toast.
                        updateHeaderImg(map);
                    }

                    @Override
                    public void reLogin() throws Exception {
                        mView.stopLoading();
                        // Without a user id the callback returns after stopping the indicator,
                        // leaving storage and navigation untouched.
                        if(mUser.getUserId()==null){
                            return;
                        }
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
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void updateHeaderImg(Map<String, Object> map) {
        mView.showLoading();
        Disposable disposable = HttpUtils.postForm()
                .method("/user/updateHeaderImg")
                .params(HttpConfig.getMapBodyForm(map))
                .build()
                .enqueue(String.class, new CallBack<String>() {
                    @Override
                    public void onResponse(String bean, String msg) throws Exception {
                        mView.stopLoading();
                        // The URL is read back from the captured argument map, so callers must
                        // supply a non-null "headerImg" entry, and uploadImg does.
                        mView.returnUpdateHeaderImgInfo(msg, map.get("headerImg").toString());
                    }

                    @Override
                    public void reLogin() throws Exception {
                        mView.stopLoading();
                        if(mUser.getUserId()==null){
                            return;
                        }
                        RoomDB.getInstance().getUserDbDao().delete();
                        SpUtil.setToken("");
                        JPushInterface.deleteAlias(mContext, 351926);
                        ARouter.getInstance().build("/blog/account_login").navigation();
                        mActivity.finish();
                    }

                    @Override
                    public void onError(int code, String msg, String errMsg) {
                        mView.stopLoading();
                        HiLog.e("updateHeaderImg" + msg);
                        // On failure the view is not told about the header, and only the log and
                        // toast happen.
                        ToastUtil.show(msg);
                    }
                });
        mCompositeDisposable.add(disposable);
    }
}
