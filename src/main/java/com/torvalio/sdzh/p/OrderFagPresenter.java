/*
 * Presenter for a paged order list: getOrderList fetches one page from /order/getOrderList and
 * routes the result to the refresh or load-more callbacks on mView, depending on isrefresh. The
 * response is decrypted with mModel's auth key and IV and parsed into BeanOrderList, whose total
 * is reported before its list. Empty or missing results become the matching no-data callback, as
 * do errors, while an expired session leads to the login route.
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
import com.torvalio.sdzh.bean.BeanOrderList;
import com.torvalio.sdzh.c.OrderFagContract;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class OrderFagPresenter extends OrderFagContract.Presenter {

    @Override
    public void getOrderList(Map<String, Object> map,boolean isrefresh) {
        mView.showLoading();
        Disposable disposable=HttpUtils
                .get()
                .params(HttpConfig.getMapBody(map))
                .method("/order/getOrderList")
                .build()
                .enqueue(BeanEncryData.class, new CallBack<BeanEncryData>() {
                    @Override
                    public void onResponse(final BeanEncryData beanEncryData, String msg) throws Exception {
                        mView.stopLoading();
                        String s= EncryptAESUtil.decrypt(beanEncryData.getEncryData(),"utf-8" ,  mModel.getAuthList().getAesKey() ,  mModel.getAuthList().getAesIv());
                        BeanOrderList beanOrderList=new Gson().fromJson(s,BeanOrderList.class);
                        // Gson returns null for an empty decrypted payload; that case skips
                        // getTotal and ends in the no-data callback of the current mode.
                        if(beanOrderList==null){
                            if(isrefresh){
                            mView.returnRefreshNoData();
                        }else{
                            mView.returnLoadMoreNoData();
                        }
                            return;
                        }
                        // The total is reported whenever an object was parsed, even when its list
                        // turns out to be empty.
                        mView.getTotal(beanOrderList.getTotal());
                        // Example: a refresh whose list has 0 items calls returnRefreshNoData, and
                        // a load-more with 5 items calls returnLoadMoreList with those 5.
                        if(isrefresh){
                            if(beanOrderList.getList()!=null&&beanOrderList.getList().size()>0){
                                mView.returnRefreshList(beanOrderList.getList());
                            }else{
                                mView.returnRefreshNoData();
                            }
                        }else{
                            if(beanOrderList.getList()!=null&&beanOrderList.getList().size()>0){
                                mView.returnLoadMoreList(beanOrderList.getList());
                            }else{
                                mView.returnLoadMoreNoData();
                            }
                        }
                    }

                    // Clears the stored session and opens the login route, as the other presenters
                    // do; no list callback follows.
                    @Override
                    public void reLogin() throws Exception {
                        mView.stopLoading();
                        RoomDB.getInstance().getUserDbDao().delete();
                        SpUtil.setToken("");
                        JPushInterface.deleteAlias(mContext, 351926);
                        ARouter.getInstance()
                                .build("/blog/account_login")
                                .navigation();
                        mActivity.finish();
                    }

                    @Override
                    public void onError(int code, String msg, String errMsg) {
                        // Any error ends as the no-data state of the request's own mode. Unlike
                        // the other handlers, no toast is shown.
                        mView.stopLoading();
                        HiLog.e("getOrderList" +msg);
                        if(!isrefresh)
                            mView.returnLoadMoreNoData();
                        else
                            mView.returnRefreshNoData();
                    }
                });
        mCompositeDisposable.add(disposable);
    }

}
