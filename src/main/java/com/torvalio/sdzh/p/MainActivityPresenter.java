/*
 * Asks the server for the current app version and passes the BeanAppVersion reply straight to the
 * view. Unlike the other requests, the reply is not decrypted.
 */
package com.torvalio.sdzh.p;

import com.base.common.http.HttpUtils;
import com.base.common.http.back.CallBack;
import com.base.common.utils.ToastUtil;
import com.torvalio.sdzh.bean.BeanAppVersion;
import com.torvalio.sdzh.c.MainActivityContract;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class MainActivityPresenter extends MainActivityContract.Presenter {

    @Override
    public void getAppVersion(Map<String, Object> map) {
        mView.showLoading();
        // The caller's map is sent as is, without HttpConfig wrapping, and the reply is parsed
        // directly as BeanAppVersion.
        Disposable  disposable = HttpUtils.get()
                .params(map)
                .method("/common/getAppVersion")
                .build()
                .enqueue(BeanAppVersion.class, new CallBack<BeanAppVersion>() {
                    @Override
                    public void onResponse(BeanAppVersion beanAppVersion, String msg) throws  Exception {
                        mView.stopLoading();
                        mView.returnAppVersion(beanAppVersion);
                    }

                    // An expired-session reply here only stops the indicator. It neither clears
                    // the stored login nor navigates anywhere.
                    @Override
                    public void reLogin() throws Exception {
                        mView.stopLoading();
                    }
                    @Override
                    public void onError(int code, String msg, String errMsg) {
                        // Errors show the server message but are not logged.
                        mView.stopLoading();
                        ToastUtil.show(msg);
                    }
                });
        mCompositeDisposable.add(disposable);
    }
}
