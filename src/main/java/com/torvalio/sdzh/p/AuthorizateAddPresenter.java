/*
 * Drives the add-authorization screen through three requests: a form POST that submits a private
 * parking space authorization, a paged GET of companies that can be authorized, and a GET of the
 * most recent binding info. Each method shows the view's loading state, builds its request through
 * HttpUtils and registers the resulting Disposable in mCompositeDisposable. The two GET replies
 * arrive as BeanEncryData, whose payload is AES-decrypted with the key and IV from
 * mModel.getAuthList() and then parsed by Gson. All three share the same reLogin path, which wipes
 * the stored session and opens the login route.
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
import com.torvalio.sdzh.bean.BeanAuthCompanyList;
import com.torvalio.sdzh.bean.BeanEncryData;
import com.torvalio.sdzh.c.AuthorizateAddContract;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

//车位授权PRESENTER
public class AuthorizateAddPresenter extends AuthorizateAddContract.Presenter {
    //私家车位上传
    @Override
    public void getAuthParkAdd(Map<String, Object> params) {
        // Loading is shown before the request is queued, and every callback below calls
        // stopLoading first, so success, error and reLogin all clear it.
        mView.showLoading();

        // A form POST: the caller's map goes through HttpConfig.getMapBodyForm, while the GET
        // methods here use getMapBody instead. The reply is typed as a plain String, and only the
        // server message is used.
        Disposable subscription = HttpUtils.postForm()
                .method("/user/authPark/add")
                .params(HttpConfig.getMapBodyForm(params))
                .build()
                .enqueue(String.class, new CallBack<String>() {
                    @Override
                    public void onResponse(String beanEncryData, String msg) throws Exception {
                        mView.stopLoading();
                        // On success the server message is toasted before the view is told that
                        // the upload finished.
                        ToastUtil.show(msg);
                        mView.returnAuthParkAddInfo();
                    }

                    @Override
                    public void reLogin() throws Exception {
                        mView.stopLoading();
                        // Session teardown: the stored user rows are deleted and the token is
                        // emptied before the push alias is removed and the login route is opened,
                        // so login starts with no saved session. Finishing the activity last
                        // removes this screen.
                        RoomDB.getInstance().getUserDbDao().delete();
                        SpUtil.setToken("");
                        JPushInterface.deleteAlias(mContext, 351926);
                        ARouter.getInstance().build("/blog/account_login").navigation();
                        mActivity.finish();
                    }

                    @Override
                    public void onError(int code, String msg, String retData) {
                        mView.stopLoading();
                        HiLog.e("getAuthParkAdd" + msg);
                        ToastUtil.show(msg);
                    }
                });
        // Registering the Disposable lets it be disposed together with this presenter's other
        // pending requests.
        mCompositeDisposable.add(subscription);
    }


    //可授权企业列表
    @Override
    public void getAuthCompanyList(Map<String, Object> params, boolean isrefresh) {
        mView.showLoading();
        Disposable subscription = HttpUtils.get()
                .params(HttpConfig.getMapBody(params))
                .method("/user/authCompany/list")
                .build()
                .enqueue(BeanEncryData.class, new CallBack<BeanEncryData>() {
                    @Override
                    public void onResponse(final BeanEncryData beanEncryData, String msg) throws Exception {
                        // stopLoading runs before decryption, so if decrypting or parsing throws,
                        // the loading indicator is already cleared.
                        mView.stopLoading();
                        //数据解密  获取

                        String s = EncryptAESUtil.decrypt(beanEncryData.getEncryData(), "utf-8", mModel.getAuthList().getAesKey(), mModel.getAuthList().getAesIv());
                        // The decrypted text is read as a JSON array. Gson returns null for empty
                        // input or a JSON null, and the check below turns that into the no-data
                        // callback for the current mode.
                        List<BeanAuthCompanyList> list = new Gson().fromJson(s, new TypeToken<List<BeanAuthCompanyList>>() {
                        }.getType());
                        if (list == null) {
                            if (isrefresh) {
                                mView.returnRefreshNoData();
                            } else {
                                mView.returnLoadMoreNoData();
                            }
                            return;
                        }
                        // list is non-null here, so only its size decides the outcome. With
                        // isrefresh true and 3 items, returnRefreshList receives all 3. With
                        // isrefresh false and 0 items, returnLoadMoreNoData is called.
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
                        HiLog.e("getParkLotList" + msg);
                        // Any error ends as no-data for the request's own mode, and errors here
                        // are not toasted.
                        if (!isrefresh) {
                            mView.returnLoadMoreNoData();
                        } else {
                            mView.returnRefreshNoData();
                        }
                    }
                });
        // Tracked like the other requests so that it can be disposed with them.
        mCompositeDisposable.add(subscription);
    }


    //获取最近绑定信息
    @Override
    public void getLateBindInfo(Map<String, Object> params) {
        mView.showLoading();
        Disposable subscription = HttpUtils.get()
                .params(HttpConfig.getMapBody(params))
                .method("/user/authCompany/getLateBindInfo")
                .build()
                .enqueue(BeanEncryData.class, new CallBack<BeanEncryData>() {
                    @Override
                    public void onResponse(final BeanEncryData beanEncryData, String msg) throws Exception {
                        mView.stopLoading();
                        //数据解密  获取
                        String s = EncryptAESUtil.decrypt(beanEncryData.getEncryData(), "utf-8", mModel.getAuthList().getAesKey(), mModel.getAuthList().getAesIv());
                        // Unlike the list call, this parses a single object. It is handed to the
                        // view as is, which includes null when the decrypted text is empty.
                        BeanAuthCompanyList lateBindInfo = new Gson().fromJson(s, BeanAuthCompanyList.class);
                        mView.returnLateBindInfo(lateBindInfo);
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
                        HiLog.e("getParkLotList" + msg);
                        // Errors split on the exact server message. A message equal to this
                        // literal leads to returnLoadMoreNoData, and any other message leads to
                        // returnRefreshNoData. Neither case is toasted.
                        if ("暂无数据".equals(msg)) {
                            mView.returnLoadMoreNoData();
                        } else {
                            mView.returnRefreshNoData();
                        }
                    }
                });
        mCompositeDisposable.add(subscription);
    }
}
