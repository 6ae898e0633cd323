/*
 * Backs the authorized parking space list: a paged, encrypted list fetch plus two form POSTs that
 * re-authorize or delete a space. The list call decrypts BeanEncryData with the key and IV from
 * mModel.getAuthList(), parses it into BeanAuthParkDetail items, and reports them as refresh or
 * load-more results depending on isrefresh. The two writes make no view call on success; they
 * toast the server message and post FinishEvent(1) on RxBus2 for any subscriber. Every request's
 * Disposable joins mCompositeDisposable, and a reLogin reply clears the stored session and opens
 * the login route.
 */
package com.torvalio.sdzh.p;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.common.event.FinishEvent;
import com.base.common.http.HttpConfig;
import com.base.common.http.HttpUtils;
import com.base.common.http.back.CallBack;
import com.base.common.room.RoomDB;
import com.base.common.rxbus.RxBus2;
import com.base.common.sp.SpUtil;
import com.base.common.utils.ToastUtil;
import com.base.common.utils.encrypt.EncryptAESUtil;
import com.base.hilog.HiLog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torvalio.sdzh.bean.BeanAuthParkDetail;
import com.torvalio.sdzh.bean.BeanEncryData;
import com.torvalio.sdzh.c.AuthorizateCarContract;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

//车位授权PRESENTER
public class AuthorizateCarPresenter extends AuthorizateCarContract.Presenter {
    //私家车位列表
    @Override
    public void getAuthParkDetail(Map<String, Object> params, boolean isrefresh) {
        // Every callback below calls stopLoading first, so this loading state is cleared on
        // success, error or reLogin.
        mView.showLoading();
        Disposable subscription = HttpUtils.get()
                .params(HttpConfig.getMapBody(params))
                .method("/user/authPark/list")
                .build()
                .enqueue(BeanEncryData.class, new CallBack<BeanEncryData>() {
                    @Override
                    public void onResponse(final BeanEncryData beanEncryData, String msg) throws Exception {
                        // Cleared before decryption, so a throw from decrypting or parsing cannot
                        // leave loading shown.
                        mView.stopLoading();
                        //数据解密  获取
                        String s = EncryptAESUtil.decrypt(beanEncryData.getEncryData(), "utf-8", mModel.getAuthList().getAesKey(), mModel.getAuthList().getAesIv());
                        // Gson yields null for empty or JSON-null text, and that case ends early
                        // as no-data for the current mode.
                        List<BeanAuthParkDetail> list = new Gson().fromJson(s, new TypeToken<List<BeanAuthParkDetail>>() {
                        }.getType());

                        if (list == null) {
                            if (isrefresh) {
                                mView.returnRefreshNoData();
                            } else {
                                mView.returnLoadMoreNoData();
                            }
                            return;
                        }
                        // By now list is non-null, so size alone decides. For example, a refresh
                        // with 5 items calls returnRefreshList, and a load-more with 0 items calls
                        // returnLoadMoreNoData.
                        if (isrefresh) {
                            if (list != null && list.size() > 0) {
                                mView.returnRefreshList(list);
                            } else {
                                mView.returnRefreshNoData();
                            }
                        } else {
                            if (list != null && list.size() > 0) {
                                mView.returnLoadMoreList(list);
                            } else {
                                mView.returnLoadMoreNoData();
                            }
                        }
                    }

                    @Override
                    public void reLogin() throws Exception {
                        // The stored user rows and the token are cleared before navigating, so the
                        // login screen opens without a saved session. This activity is finished
                        // afterwards.
                        mView.stopLoading();
                        RoomDB.getInstance().getUserDbDao().delete();
                        SpUtil.setToken("");
                        JPushInterface.deleteAlias(mContext, 351926);
                        ARouter.getInstance().build("/blog/account_login").navigation();
                        mActivity.finish();
                    }

                    @Override
                    public void onError(int code, String msg, String retData) {
                        mView.stopLoading();
                        HiLog.e("getAuthParkDetail" + msg);
                        // Any error ends as no-data for the request's own mode, with no toast.
                        if (!isrefresh) {
                            mView.returnLoadMoreNoData();
                        } else {
                            mView.returnRefreshNoData();
                        }
                    }
                });
        // Registered so that it is disposed along with this presenter's other requests.
        mCompositeDisposable.add(subscription);
    }

    //车位重新授权
    @Override
    public void authParkReauth(Map<String, Object> params) {
        mView.showLoading();

        // Form POST built from getMapBodyForm. The String body is ignored, and only msg is used.
        Disposable subscription = HttpUtils.postForm()
                .method("/user/authPark/reauth")
                .params(HttpConfig.getMapBodyForm(params))
                .build()
                .enqueue(String.class, new CallBack<String>() {
                    @Override
                    public void onResponse(String beanEncryData, String msg) throws Exception {
                        mView.stopLoading();
                        ToastUtil.show(msg);
                        // Success is broadcast as FinishEvent(1) rather than through a view
                        // callback, so any RxBus2 subscriber sees it.
                        RxBus2.getInstance().post(new FinishEvent(1));
                    }

                    @Override
                    public void reLogin() throws Exception {
                        mView.stopLoading();
                        RoomDB.getInstance().getUserDbDao().delete();
                        SpUtil.setToken("");
                        JPushInterface.deleteAlias(mContext, 351926);
                        ARouter.getInstance().build("/blog/account_login").navigation();
                        mActivity.finish();
                    }

                    @Override
                    public void onError(int code, String msg, String retData) {
                        mView.stopLoading();
                        HiLog.e("authParkReauth" + msg);
                        // Write failures are toasted with the server message. The view gets no
                        // callback beyond stopLoading.
                        ToastUtil.show(msg);
                    }
                });
        mCompositeDisposable.add(subscription);
    }

    //删除授权
    @Override
    public void authParkDel(Map<String, Object> params) {
        mView.showLoading();

        Disposable subscription = HttpUtils.postForm()
                .method("/user/authPark/del")
                .params(HttpConfig.getMapBodyForm(params))
                .build()
                .enqueue(String.class, new CallBack<String>() {
                    @Override
                    public void onResponse(String beanEncryData, String msg) throws Exception {
                        mView.stopLoading();

                        ToastUtil.show(msg);
                        // Posts the same FinishEvent(1) as reauth, so a subscriber cannot tell a
                        // delete from a re-authorization by the event alone.
                        RxBus2.getInstance().post(new FinishEvent(1));
                    }

                    @Override
                    public void reLogin() throws Exception {
                        mView.stopLoading();
                        RoomDB.getInstance().getUserDbDao().delete();
                        SpUtil.setToken("");
                        JPushInterface.deleteAlias(mContext, 351926);
                        ARouter.getInstance().build("/blog/account_login").navigation();
                        mActivity.finish();
                    }

                    @Override
                    public void onError(int code, String msg, String retData) {
                        mView.stopLoading();
                        HiLog.e("authParkDel" + msg);
                        ToastUtil.show(msg);
                    }
                });
        // Tracked with the other requests for disposal.
        mCompositeDisposable.add(subscription);
    }
}
