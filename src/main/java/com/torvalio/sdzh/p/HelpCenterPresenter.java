/*
 * Loads one page of help-center articles for a list that can be refreshed or extended. The GET
 * request sends the caller's paging map wrapped by HttpConfig. The encrypted reply is
 * AES-decrypted with the key and IV from mModel's auth list, and Gson parses it into a
 * BeanArticleList. The caller's isrefresh flag decides whether the view gets refresh or load-more
 * callbacks, for success, empty and error results alike.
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
import com.torvalio.sdzh.bean.BeanArticleList;
import com.torvalio.sdzh.bean.BeanEncryData;
import com.torvalio.sdzh.c.HelpCenterContract;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class HelpCenterPresenter extends HelpCenterContract.Presenter {

    /**
     * Each of the three callback paths calls stopLoading exactly once, so the indicator shown here
     * is cleared however the request ends.
     */
    @Override
    public void getArticleList(Map<String, Object> map, boolean isrefresh) {
        mView.showLoading();
        Disposable disposable = HttpUtils.get()
                .params(HttpConfig.getMapBody(map))
                .method("/article/getArticleList")
                .build()
                .enqueue(BeanEncryData.class, new CallBack<BeanEncryData>() {
                    @Override
                    public void onResponse(BeanEncryData beanEncryData, String msg) throws Exception {
                        mView.stopLoading();
                        // The key and IV are read from mModel.getAuthList() when the reply
                        // arrives, so the auth list must already be loaded by then.
                        String str = EncryptAESUtil.decrypt(beanEncryData.getEncryData(), "utf-8", mModel.getAuthList().getAesKey(), mModel.getAuthList().getAesIv());
                        BeanArticleList beanArticleList = new Gson().fromJson(str, BeanArticleList.class);
                        // Gson returns null for empty input, so a blank decrypted payload ends
                        // here. It is reported as no data for the current mode, and the total is
                        // not updated.
                        if (beanArticleList == null) {
                            if (isrefresh) {
                                mView.returnRefreshNoData();
                            } else {
                                mView.returnLoadMoreNoData();
                            }
                            return;
                        }
                        // The total is sent to the view before the page, even when the page then
                        // turns out to be empty.
                        mView.getTotal(beanArticleList.getTotal());
                        if (isrefresh) {
                            // A null list and an empty list are handled the same way: both give
                            // the no-data callback.
                            if (beanArticleList.getList() != null && beanArticleList.getList().size() > 0)
                                mView.returnRefreshList(beanArticleList.getList());
                            else mView.returnRefreshNoData();
                        } else {
                            if (beanArticleList.getList() != null && beanArticleList.getList().size() > 0)
                                mView.returnLoadMoreList(beanArticleList.getList());
                            else mView.returnLoadMoreNoData();
                        }
                    }

                    @Override
                    public void reLogin() throws Exception {
                        mView.stopLoading();
                        // On an expired session, the cached user row and token are cleared before
                        // navigating to the login route, and the current activity is then
                        // finished.
                        RoomDB.getInstance().getUserDbDao().delete();
                        SpUtil.setToken("");
                        JPushInterface.deleteAlias(mContext, 351926);
                        ARouter.getInstance().build("/blog/account_login").navigation();
                        mActivity.finish();
                    }

                    @Override
                    public void onError(int code, String msg, String errMsg) {
                        mView.stopLoading();
                        HiLog.e("getArticleList" + msg);
                        // Any error ends as the no-data state of the request's own mode.
                        if (!isrefresh) {
                            mView.returnLoadMoreNoData();
                        } else {
                            mView.returnRefreshNoData();
                        }
                    }
                });
        // The Disposable is added to mCompositeDisposable, so the request can be cancelled along
        // with the presenter's other requests.
        mCompositeDisposable.add(disposable);
    }
}
