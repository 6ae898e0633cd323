/*
 * Posts a new car as a form to /user/addCar and shows a loading state while the request runs. On
 * success the server's result string is toasted and the view is told through returnAddCar. On
 * error the message is logged and toasted. On re-login the local session is cleared, the login
 * screen opens and the activity finishes. All three callbacks call stopLoading first, so the
 * indicator started at the top is always taken down.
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
import com.torvalio.sdzh.bean.BeanEncryData;
import com.torvalio.sdzh.c.AddMineCarContract;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class AddMineCarPresenter
        extends AddMineCarContract.Presenter {

    @Override
    public void addCar(Map<String, Object> paramsMap) {

        mView.showLoading();

        Disposable disposable = HttpUtils
                .postForm()
                .method("/user/addCar")
                .params(HttpConfig.getMapBodyForm(paramsMap))
                .build()
                .enqueue(BeanEncryData.class, new CallBack<BeanEncryData>() {
                    @Override
                    public void onResponse(BeanEncryData bean, String result) throws Exception {

                        // The response bean is not read here, and the view's callback takes no
                        // data.
                        mView.stopLoading();

                        ToastUtil.show(result);
                        mView.returnAddCar();


                    }

                    @Override
                    public void reLogin() throws Exception {
                        // The loading state is stopped before the stored user is deleted, the
                        // token reset and the push alias unbound.
                        mView.stopLoading();
                        //删除db库
                        RoomDB.getInstance().getUserDbDao().delete();

                        //删除sp缓存
                        SpUtil.setToken("");

                        //解绑极光别名
                        JPushInterface.deleteAlias(mContext, 351926);

                        //跳转到登录界面
                        ARouter.getInstance().build("/blog/account_login").navigation();

                        // Finishing keeps this screen off the back stack behind the login screen.
                        mActivity.finish();

                    }

                    @Override
                    public void onError(int code, String msg, String data) {
                        // An error only stops loading, logs with the method name and toasts, and
                        // returnAddCar is not called.
                        mView.stopLoading();
                        HiLog.e("addCar" + msg);
                        ToastUtil.show(msg);
                    }
                });
        mCompositeDisposable.add(disposable);
    }
}
