/*
 * Loads paged lists of lease and reserve parking spaces and routes each page to either the refresh
 * side or the load-more side of the view. Both methods share one flow. Each shows loading, sends a
 * GET with the map from HttpConfig.getMapBody, and AES-decrypts encryData with the key and IV from
 * mModel.getAuthList(). It then parses a BeanLeaseSpaceList, reports the total, and delivers
 * either the list or a no-data signal. The isrefresh flag picks the target on every path,
 * including errors, so a refresh result never arrives as a load-more. Each Disposable is added to
 * mCompositeDisposable.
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
import com.torvalio.sdzh.bean.BeanLeaseSpaceList;
import com.torvalio.sdzh.c.ParkingPositionListContract;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ParkingPositionListPresenter extends ParkingPositionListContract.Presenter {

    @Override
    public void getLeaseSpaceList(Map<String, Object> map, boolean isrefresh) {
        mView.showLoading();
        Disposable disposable = HttpUtils.get()
                .params(HttpConfig.getMapBody(map))
                .method("/park/getLeaseSpaceList")
                .build()
                .enqueue(BeanEncryData.class, new CallBack<BeanEncryData>() {
                    @Override
                    public void onResponse(final BeanEncryData beanEncryData, String msg) throws Exception {
                        // Loading is stopped before decryption, so it clears even if decryption or
                        // parsing throws out of this method.
                        mView.stopLoading();

                        String json = EncryptAESUtil.decrypt(beanEncryData.getEncryData(),
                                "utf-8", mModel.getAuthList().getAesKey(), mModel.getAuthList().getAesIv());

                        // Gson yields null for empty JSON. That case counts as no data and returns
                        // before getTotal, so the view's total is not updated.
                        BeanLeaseSpaceList beanLeaseSpaceList = new Gson().fromJson(json, BeanLeaseSpaceList.class);
                        if (beanLeaseSpaceList == null) {

                            if (isrefresh) {
                                mView.returnRefreshNoData();
                            } else {
                                mView.returnLoadMoreNoData();
                            }
                            return;
                        }
                        // The total is reported whenever a bean was parsed, even if its list is
                        // empty. For example, a refresh returning total 0 with an empty list calls
                        // getTotal(0) and then returnRefreshNoData.
                        mView.getTotal(beanLeaseSpaceList.getTotal());

                        if (isrefresh) {
                            // A null list and a size-0 list are treated alike as no data. For
                            // example, a refresh returning 10 items passes those 10 to
                            // returnRefreshList.
                            if (beanLeaseSpaceList.getList() != null && beanLeaseSpaceList.getList().size() > 0) {
                                mView.returnRefreshList(beanLeaseSpaceList.getList());
                            } else {
                                mView.returnRefreshNoData();
                            }
                        } else {
                            // The same test on the load-more side: a page of 0 items calls
                            // returnLoadMoreNoData, which the view can use to stop asking for
                            // further pages.
                            if (beanLeaseSpaceList.getList() != null && beanLeaseSpaceList.getList().size() > 0) {
                                mView.returnLoadMoreList(beanLeaseSpaceList.getList());
                            } else {
                                mView.returnLoadMoreNoData();
                            }
                        }
                    }

                    @Override
                    public void reLogin() throws Exception {
                        mView.stopLoading();
                        // Unlike ParkFagPresenter, the stored user and token are cleared on every
                        // call, whatever mUser holds.
                        RoomDB.getInstance().getUserDbDao().delete();
                        SpUtil.setToken("");
                        JPushInterface.deleteAlias(mContext, 351926);
                        ARouter.getInstance().build("/blog/account_login").navigation();
                        mActivity.finish();
                    }

                    @Override
                    public void onError(int code, String msg, String errMsg) {
                        // Loading is cleared before the no-data signal below, so the view sees
                        // both on an error.
                        mView.stopLoading();
                        HiLog.e("getLeaseSpaceList" + msg);

                        // Any error ends as no data for the request's own mode. No toast is shown.
                        if (!isrefresh) {
                            mView.returnLoadMoreNoData();
                        } else {
                            mView.returnRefreshNoData();
                        }
                    }
                });


        mCompositeDisposable.add(disposable);
    }

    @Override
    public void getReserveSpaceList(Map<String, Object> map, boolean isrefresh) {
        mView.showLoading();
        Disposable disposable = HttpUtils.get()
                .params(HttpConfig.getMapBody(map))
                .method("/park/getReserveSpaceList")
                .build()
                .enqueue(BeanEncryData.class, new CallBack<BeanEncryData>() {
                    @Override
                    public void onResponse(final BeanEncryData beanEncryData, String msg) throws Exception {
                        mView.stopLoading();

                        String json = EncryptAESUtil.decrypt(beanEncryData.getEncryData(),
                                "utf-8", mModel.getAuthList().getAesKey(), mModel.getAuthList().getAesIv());

                        // Null-bean handling mirrors the lease list: no total is reported, and the
                        // no-data signal goes to the current mode.
                        BeanLeaseSpaceList beanLeaseSpaceList = new Gson().fromJson(json, BeanLeaseSpaceList.class);
                        if (beanLeaseSpaceList == null) {

                            if (isrefresh) {
                                mView.returnRefreshNoData();
                            } else {
                                mView.returnLoadMoreNoData();
                            }
                            return;
                        }
                        // As above, the total is sent before the list check, including when the
                        // list turns out empty.
                        mView.getTotal(beanLeaseSpaceList.getTotal());

                        if (isrefresh) {
                            if (beanLeaseSpaceList.getList() != null && beanLeaseSpaceList.getList().size() > 0) {
                                mView.returnRefreshList(beanLeaseSpaceList.getList());
                            } else {
                                mView.returnRefreshNoData();
                            }
                        } else {
                            if (beanLeaseSpaceList.getList() != null && beanLeaseSpaceList.getList().size() > 0) {
                                mView.returnLoadMoreList(beanLeaseSpaceList.getList());
                            } else {
                                mView.returnLoadMoreNoData();
                            }
                        }
                    }

                    @Override
                    public void reLogin() throws Exception {
                        mView.stopLoading();
                        // As in the lease list, the session is cleared unconditionally before
                        // navigating to login and finishing the activity.
                        RoomDB.getInstance().getUserDbDao().delete();
                        SpUtil.setToken("");
                        JPushInterface.deleteAlias(mContext, 351926);
                        ARouter.getInstance().build("/blog/account_login").navigation();
                        mActivity.finish();
                    }

                    @Override
                    public void onError(int code, String msg, String errMsg) {
                        mView.stopLoading();
                        HiLog.e("getReserveSpaceList" + msg);

                        // Same rule as the lease list error: no data for the request's own mode.
                        if (!isrefresh) {
                            mView.returnLoadMoreNoData();
                        } else {
                            mView.returnRefreshNoData();
                        }
                    }
                });


        // Both list requests share this container, so one dispose call cancels either pending
        // page.
        mCompositeDisposable.add(disposable);
    }


}
