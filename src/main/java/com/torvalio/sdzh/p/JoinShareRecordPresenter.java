/*
 * Loads one page of the user's share-application records for a list that can be refreshed or
 * extended. The GET reply is AES-decrypted with the key and IV from mModel's auth list and parsed
 * into a BeanApplyShareRecord. The caller's isrefresh flag chooses between the view's refresh and
 * load-more callbacks on every outcome. An expired session clears the stored login state and opens
 * the login route.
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
import com.torvalio.sdzh.bean.BeanApplyShareRecord;
import com.torvalio.sdzh.bean.BeanEncryData;
import com.torvalio.sdzh.c.JoinShareRecordContract;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class JoinShareRecordPresenter extends JoinShareRecordContract.Presenter {
    @Override
    public void applyShareRecord(Map<String, Object> map, boolean isrefresh) {
        // showLoading is balanced by exactly one stopLoading in each callback, whether the request
        // succeeds, needs a new login or fails.
        mView.showLoading();
        Disposable disposable = HttpUtils.get()
                .params(HttpConfig.getMapBody(map))
                .method("/user/space/applyShareRecord")
                .build()
                .enqueue(BeanEncryData.class, new CallBack<BeanEncryData>() {
                    @Override
                    public void onResponse(BeanEncryData beanEncryData, String msg) throws Exception {
                        mView.stopLoading();
                        // Decryption uses the auth list's key and IV as they are when the response
                        // arrives.
                        String str = EncryptAESUtil.decrypt(beanEncryData.getEncryData(), "utf-8", mModel.getAuthList().getAesKey(), mModel.getAuthList().getAesIv());
                        BeanApplyShareRecord beanApplyShareRecord = new Gson().fromJson(str, BeanApplyShareRecord.class);
                        // A null parse result, which Gson gives for empty input, is reported as no
                        // data for the current mode, and no total is sent.
                        if (beanApplyShareRecord == null) {
                            if (isrefresh) mView.returnRefreshNoData();
                            else mView.returnLoadMoreNoData();
                            return;
                        }
                        // The total reaches the view before the page, so it is updated even when
                        // the page itself is empty.
                        mView.getTotal(beanApplyShareRecord.getTotal());
                        if (isrefresh) {
                            // Both a null list and an empty list lead to the no-data callback
                            // rather than an empty list being passed on.
                            if (beanApplyShareRecord.getList() != null && beanApplyShareRecord.getList().size() > 0)
                                mView.returnRefreshList(beanApplyShareRecord.getList());
                            else mView.returnRefreshNoData();
                        } else {
                            if (beanApplyShareRecord.getList() != null && beanApplyShareRecord.getList().size() > 0)
                                mView.returnLoadMoreList(beanApplyShareRecord.getList());
                            else mView.returnLoadMoreNoData();
                        }
                    }

                    @Override
                    public void reLogin() throws Exception {
                        mView.stopLoading();
                        // The session is cleared in this order: delete the cached user, blank the
                        // token, remove the push alias, open the login route, then finish this
                        // activity so it leaves the back stack.
                        RoomDB.getInstance().getUserDbDao().delete();
                        SpUtil.setToken("");
                        JPushInterface.deleteAlias(mContext, 351926);
                        ARouter.getInstance().build("/blog/account_login").navigation();
                        mActivity.finish();
                    }

                    @Override
                    public void onError(int code, String msg, String errMsg) {
                        mView.stopLoading();
                        HiLog.e("applyShareRecord" + msg);
                        // Any error ends as no-data for the request's own mode.
                        if (!isrefresh)
                            mView.returnLoadMoreNoData();
                        else mView.returnRefreshNoData();
                    }
                });
        // The Disposable is kept in mCompositeDisposable, so the request can be cancelled together
        // with the presenter's others.
        mCompositeDisposable.add(disposable);
    }
}
