/*
 * Fetches a page of messages for a list screen that can either refresh or load more, and the
 * isrefresh flag picks which set of view callbacks receives the result. The request goes out
 * through HttpUtils. The encrypted payload in the reply is decrypted with the AES key and IV from
 * mModel.getAuthList(), and Gson turns the plain text into a BeanMsgList. Each callback stops the
 * loading indicator before doing anything else, and the request's Disposable goes into
 * mCompositeDisposable so it can be disposed together with the presenter's other requests.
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
import com.torvalio.sdzh.bean.BeanEncryData;
import com.torvalio.sdzh.bean.BeanMsgList;
import com.torvalio.sdzh.c.MessageFagContract;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class MessageFagPresenter extends MessageFagContract.Presenter{

    @Override
    public void getMsgList(Map<String, Object> map, boolean isrefresh){
        mView.showLoading();
        Disposable disposable = HttpUtils.get()
                .params(HttpConfig.getMapBody(map))
                .method("/msg/getMsgList")
                .build()
                .enqueue(BeanEncryData.class, new CallBack<BeanEncryData>() {
                    @Override
                    public void onResponse(BeanEncryData beanEncryData, String msg) throws Exception {
                        mView.stopLoading();
                        // The key and IV are read from the model when the reply arrives, so the
                        // auth data has to be loaded by then.
                        String data = EncryptAESUtil.decrypt(beanEncryData.getEncryData(), "utf-8", mModel.getAuthList().getAesKey(), mModel.getAuthList().getAesIv());
                        BeanMsgList bean = new Gson().fromJson(data, BeanMsgList.class);
                        // A null bean, which Gson returns for an empty payload, counts as no data
                        // for the current mode, and getTotal is not called.
                        if(bean==null){
                            if(isrefresh){
                                mView.returnRefreshNoData();
                            }else{
                                mView.returnLoadMoreNoData();
                            }
                            return;
                        }
                        // The total is passed on even when the page itself turns out to be empty.
                        mView.getTotal(bean.getTotal());
                        // Example: a load-more call that returns a list of 0 items reports the
                        // total, then ends in returnLoadMoreNoData. A null list is handled the
                        // same way as an empty one.
                        if(isrefresh){
                            if(bean.getList()!=null&&bean.getList().size()>0){
                                mView.returnRefreshList(bean.getList());
                            }else{
                                mView.returnRefreshNoData();
                            }
                        }else{
                            if(bean.getList()!=null&&bean.getList().size()>0){
                                mView.returnLoadMoreList(bean.getList());
                            }else{
                                mView.returnLoadMoreNoData();
                            }
                        }
                    }

                    @Override
                    public void reLogin() throws Exception {
                        mView.stopLoading();
                        // With no user id there is no session to clear, so the callback returns
                        // after stopping the indicator and leaves storage and the screen as they
                        // are.
                        if(mUser.getUserId()==null){
                            return;
                        }
                        // Session teardown runs in this order: delete the cached user rows, reset
                        // the saved token, remove the push alias, open the login route, and finish
                        // this activity.
                        RoomDB.getInstance().getUserDbDao().delete();
                        SpUtil.setToken("");
                        JPushInterface.deleteAlias(mContext, 351926);
                        ARouter.getInstance().build("/blog/account_login").navigation();
                        mActivity.finish();
                    }

                    @Override
                    public void onError(int code, String msg, String errMsg) {
                        mView.stopLoading();
                        HiLog.e("getMsgList" + msg);
                        // Any error ends as the no-data state of the request's own mode.
                        if (!isrefresh) {
                            mView.returnLoadMoreNoData();
                        } else {
                            mView.returnRefreshNoData();
                        }
                    }
                });
        mCompositeDisposable.add(disposable);
    }
}
