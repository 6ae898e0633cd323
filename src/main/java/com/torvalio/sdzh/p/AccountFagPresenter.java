/*
 * Fetches one page of account records with a GET to a URL the caller chooses. The encrypted
 * payload is decrypted with the key and IV from MainModel, parsed with Gson, and reported to the
 * view as a total followed by the page or a no-data signal. A re-login callback logs the user out
 * locally and opens the login screen. Each request's Disposable is added to mCompositeDisposable.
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
import com.torvalio.sdzh.bean.BeanEncryData;
import com.torvalio.sdzh.bean.BeanMineAccountRecord;
import com.torvalio.sdzh.c.AccountFagContract;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * Loads paged account records. isrefresh decides whether results go to the view's refresh callbacks
 * or its load-more callbacks.
 */
public class AccountFagPresenter
        extends AccountFagContract.Presenter {


    @Override
    public void getListInfo(String url, Map<String, Object> map, boolean isrefresh) {
        // Because the URL is a parameter, one presenter can read any endpoint whose response
        // parses as BeanMineAccountRecord.
        Disposable disposable = HttpUtils
                .get()
                .params(HttpConfig.getMapBody(map))
                .method(url)
                .build()
                .enqueue(BeanEncryData.class, new CallBack<BeanEncryData>() {
                    @Override
                    public void onResponse(BeanEncryData bean, String result) throws Exception {
                        //解密数据
                        try {
                            // Any exception from decrypting or parsing is caught below and only
                            // logged, so in that case the view gets no callback at all.
                            String decrypt = EncryptAESUtil.decrypt(bean.getEncryData(), "utf-8", mModel.getAuthList().getAesKey(), mModel.getAuthList().getAesIv());

                            //将数据转化为bean
                            BeanMineAccountRecord beanMineAccountRecord = new Gson().fromJson(decrypt, BeanMineAccountRecord.class);
                            // Gson returns null for an empty decrypted string, and that case is
                            // reported as no data for the current mode.
                            if (beanMineAccountRecord == null) {
                                if (isrefresh) {
                                    mView.returnRefreshNoData();
                                } else {
                                    mView.returnLoadMoreNoData();
                                }
                                return;
                            }
                            // The total is sent before the page is checked, so the view gets the
                            // count even when this page is empty.
                            mView.getTotal(beanMineAccountRecord.getTotal()
                            );
                            // An empty page maps to the no-data callback for the same mode.
                            // Example: isrefresh false with 0 items calls returnLoadMoreNoData.
                            if (isrefresh) {
                                if (beanMineAccountRecord != null && beanMineAccountRecord.getList().size() > 0) {
                                    mView.returnRefreshList(beanMineAccountRecord.getList());
                                } else {
                                    mView.returnRefreshNoData();
                                }

                            } else {
                                if (beanMineAccountRecord != null && beanMineAccountRecord.getList().size() > 0) {

                                    mView.returnLoadMoreList(beanMineAccountRecord.getList());
                                } else {
                                    mView.returnLoadMoreNoData();
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            HiLog.d(e.getMessage());
                        }


                    }

                    // Logs out locally. It deletes the stored user, resets the saved token and
                    // unbinds the push alias before routing to the login screen.
                    @Override
                    public void reLogin() throws Exception {

                        //删除db库
                        RoomDB.getInstance().getUserDbDao().delete();

                        //删除sp缓存
                        SpUtil.setToken("");

                        //解绑极光别名
                        JPushInterface.deleteAlias(mContext, 351926);

                        //跳转到登录界面
                        ARouter.getInstance().build("/blog/account_login").navigation();

                        // Finishing the activity keeps it off the back stack behind the login
                        // screen.
                        mActivity.finish();
                    }

                    @Override
                    public void onError(int code, String msg, String data) {
                        // After the log and toast, the pending refresh or load-more still gets an
                        // outcome through the matching no-data callback.
                        HiLog.e("getListInfo" + msg);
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
