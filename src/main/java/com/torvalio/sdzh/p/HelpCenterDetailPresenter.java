/*
 * Backs a help-article detail screen with two requests. A GET to /article/getArticleDetail returns
 * an encrypted reply that is AES-decrypted with the key and IV from mModel.getAuthList() and
 * parsed by Gson into BeanArticleDetail. A form POST to /article/setArticleHits gets a reply that
 * is ignored. Both show the view's loading state and stop it on each callback path, and errors are
 * only logged through HiLog, never shown as toasts. A reLogin reply wipes the local session and
 * opens the login route, and both Disposables go into mCompositeDisposable.
 */
package com.torvalio.sdzh.p;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.common.http.HttpConfig;
import com.base.common.http.HttpUtils;
import com.base.common.http.back.CallBack;
import com.base.common.room.RoomDB;
import com.base.common.sp.SpUtil;
import com.base.common.utils.encrypt.EncryptAESUtil;
import com.base.hilog.HiLog;
import com.google.gson.Gson;
import com.torvalio.sdzh.bean.BeanArticleDetail;
import com.torvalio.sdzh.bean.BeanEncryData;
import com.torvalio.sdzh.c.HelpCenterDetailContract;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class HelpCenterDetailPresenter extends HelpCenterDetailContract.Presenter {
    /**
     * On success the parsed article goes to mView.returnArticleDetail. On failure the view gets
     * neither a callback nor a toast, so it keeps what it already shows.
     */
    @Override
    public void getArticleDetail(Map<String, Object> params) {
        mView.showLoading();
        Disposable disposable = HttpUtils
                .get()
                .params(HttpConfig.getMapBody(params))
                .method("/article/getArticleDetail")
                .build()
                .enqueue(BeanEncryData.class, new CallBack<BeanEncryData>() {
                    @Override
                    public void onResponse(BeanEncryData data, String msg) throws Exception {
                        // Loading stops before decryption, so a decrypt or parse exception thrown
                        // from here still leaves the indicator dismissed.
                        mView.stopLoading();
                        String strEncry = EncryptAESUtil.decrypt(data.getEncryData(),
                                "utf-8",
                                mModel.getAuthList().getAesKey(),
                                mModel.getAuthList().getAesIv());
                        // Fields missing from the decrypted JSON keep their defaults in
                        // BeanArticleDetail, since Gson sets only the keys it finds.
                        BeanArticleDetail bean = new Gson().fromJson(strEncry, BeanArticleDetail.class);
                        mView.returnArticleDetail(bean);
                    }
                    @Override
                    public void reLogin() throws Exception {
                        mView.stopLoading();
                        /**清楚table表*/
                        RoomDB.getInstance().getUserDbDao().delete();
                        /**清除token*/
                        SpUtil.setToken("");
                        JPushInterface.deleteAlias(mContext, 0x55EB6);
                        ARouter.getInstance().build("/blog/account_login").navigation();
                        mActivity.finish();
                    }
                    @Override
                    public void onError(int errCode, String msg, String errMsg) {
                        // This handler has no toast. The only trace of a failed article load is
                        // the HiLog line below.
                        mView.stopLoading();
                        HiLog.e("getArticleList" + msg);
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Posts the article's params to /article/setArticleHits. Success only stops loading and
     * failure only logs, so apart from the indicator the user sees nothing either way.
     */
    @Override
    public void setArticleHits(Map<String, Object> params) {
        mView.showLoading();
        Disposable disposable = HttpUtils
                .postForm()
                .method("/article/setArticleHits")
                .params(HttpConfig.getMapBodyForm(params))
                .build()
                .enqueue(String.class, new CallBack<String>() {
                    @Override
                    public void onResponse(String data, String msg) throws Exception {
                        // The String body is never read, and no view method is called after a hit
                        // is recorded.
                        mView.stopLoading();
                    }
                    @Override
                    public void reLogin() throws Exception {
                        mView.stopLoading();
                        /**清楚table表*/
                        RoomDB.getInstance().getUserDbDao().delete();
                        /**清除token*/
                        SpUtil.setToken("");
                        JPushInterface.deleteAlias(mContext, 0x55EB6);
                        ARouter.getInstance().build("/blog/account_login").navigation();
                        mActivity.finish();
                    }
                    @Override
                    public void onError(int errCode, String msg, String errMsg) {
                        mView.stopLoading();
                        HiLog.e("uploadImg" + msg);
                    }
                });
        // Stored with the article-detail request in the same mCompositeDisposable.
        mCompositeDisposable.add(disposable);
    }
}
