/*
 * Loads the user's own parking spaces as a page and delivers it to the view's refresh or load-more
 * callbacks. The GET to "/user/getMyParkList" returns an encrypted payload. The reply is
 * AES-decrypted with the key and IV from mModel.getAuthList(). Gson then parses it into a List of
 * BeanMyParkList through a TypeToken, and the isrefresh flag chooses the view callback. The
 * request's Disposable joins mCompositeDisposable.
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
import com.base.common.utils.encrypt.EncryptAESUtil;
import com.base.hilog.HiLog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torvalio.sdzh.bean.BeanEncryData;
import com.torvalio.sdzh.bean.BeanMyParkList;
import com.torvalio.sdzh.c.ParkingSpaceContract;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class ParkingSpacePresenter extends ParkingSpaceContract.Presenter {
    @Override
    public void getMyParkList(Map<String, Object> map, boolean isrefresh) {
        mView.showLoading();
        Disposable disposable = HttpUtils.get()
                .params(HttpConfig.getMapBody(map))
                .method("/user/getMyParkList")
                .build()
                .enqueue(BeanEncryData.class, new CallBack<BeanEncryData>() {
                    @Override
                    public void onResponse(final BeanEncryData beanEncryData, String msg) throws Exception {
                        // Loading is stopped outside the try, so it clears even when decryption
                        // fails.
                        mView.stopLoading();
                        // Decrypt and parse failures are caught and only logged. In that case the
                        // view gets neither a list nor a no-data signal.
                        try {
                            String json = EncryptAESUtil.decrypt(beanEncryData.getEncryData(),
                                    "utf-8", mModel.getAuthList().getAesKey(), mModel.getAuthList().getAesIv());

                            // The anonymous TypeToken subclass keeps the List<BeanMyParkList>
                            // element type at run time. Gson needs this to build BeanMyParkList
                            // elements rather than generic maps.
                            List<BeanMyParkList> beanMyParkLists = new Gson().fromJson(json, new TypeToken<List<BeanMyParkList>>() {
                            }.getType());

                            if (isrefresh) {
                                // A null list (from empty JSON) and a size-0 list both count as no
                                // data. For example, a load-more returning 5 spaces passes those 5
                                // to returnLoadMoreList.
                                if (beanMyParkLists != null && beanMyParkLists.size() > 0) {
                                    mView.returnRefreshList(beanMyParkLists);
                                } else {
                                    mView.returnRefreshNoData();
                                }
                            } else {
                                if (beanMyParkLists != null && beanMyParkLists.size() > 0) {
                                    mView.returnLoadMoreList(beanMyParkLists);
                                } else {
                                    mView.returnLoadMoreNoData();
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            HiLog.d(e.getMessage());
                        }
                    }

                    @Override
                    public void reLogin() throws Exception {
                        mView.stopLoading();
                        // A relogin reply wipes the stored user and token, removes the push alias,
                        // opens the login route and closes this activity.
                        RoomDB.getInstance().getUserDbDao().delete();
                        SpUtil.setToken("");
                        JPushInterface.deleteAlias(mContext, 351926);
                        ARouter.getInstance().build("/blog/account_login").navigation();
                        mActivity.finish();
                    }

                    @Override
                    public void onError(int code, String msg, String errMsg) {
                        mView.stopLoading();
                        HiLog.e("getMyParkList" + msg);
                        // This error path toasts msg and also sends the no-data signal for the
                        // current mode, unlike the lease and reserve lists, which only signal.
                        ToastUtil.show(msg);
                        if (isrefresh) {
                            mView.returnRefreshNoData();
                        } else {
                            mView.returnLoadMoreNoData();
                        }
                    }
                });


        mCompositeDisposable.add(disposable);
    }
}
