/*
 * Loads the account amounts and submits a withdrawal, each as one HttpUtils request whose
 * Disposable is kept in mCompositeDisposable. The amounts come back encrypted; they are decrypted
 * with the AES key and IV from mModel.getAuthList() and parsed with Gson. The withdrawal reply is
 * used only for its message. A reLogin reply makes either request clear the local session and send
 * the user to the login route, and other errors are logged and the server message is toasted.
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
import com.torvalio.sdzh.bean.BeanKtxMoney;
import com.torvalio.sdzh.c.MineAccountContract;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * Presenter for the account screen: the amounts (getKtxMoney) and a withdrawal (withDrawal).
 */
public class MineAccountPresenter extends MineAccountContract.Presenter{
    @Override
    public void getKtxMoney(Map<String, Object> map) {
        mView.showLoading();
        Disposable disposable = HttpUtils.get()
                .params(HttpConfig.getMapBody(map))
                .method("/user/getktxmoney")
                .build()
                .enqueue(BeanEncryData.class, new CallBack<BeanEncryData>() {
                    @Override
                    public void onResponse(BeanEncryData beanEncryData, String msg) throws Exception {
                        // Decryption, parsing and the view call share one try block, so a failure
                        // in any of them is printed and logged and the view gets no result.
                        // stopLoading comes first, so the indicator is hidden either way.
                        try {
                            mView.stopLoading();
                            String data = EncryptAESUtil.decrypt(beanEncryData.getEncryData(), "utf-8", mModel.getAuthList().getAesKey(), mModel.getAuthList().getAesIv());
                            BeanKtxMoney bean = new Gson().fromJson(data, BeanKtxMoney.class);
                            // The bean is passed on as Gson produced it, which can be null for an
                            // empty payload.
                            mView.returnGetktxmoney(bean);
                        }catch (Exception e) {
                            e.printStackTrace();
                            HiLog.d(e.getMessage());
                        }
                    }

                    @Override
                    public void reLogin() throws Exception {
                        mView.stopLoading();
                        // There is no user-id check here, so every reLogin deletes the cached user
                        // rows, resets the token and removes the push alias. The login route is
                        // then opened before this activity finishes.
                        RoomDB.getInstance().getUserDbDao().delete();
                        SpUtil.setToken("");
                        JPushInterface.deleteAlias(mContext, 351926);
                        ARouter.getInstance().build("/blog/account_login").navigation();
                        mActivity.finish();
                    }

                    @Override
                    public void onError(int code, String msg, String errMsg) {
                        mView.stopLoading();
                        HiLog.e("getKtxMoney" + msg);
                        // Errors end with the server message as a toast, and the view receives no
                        // result callback.
                        ToastUtil.show(msg);
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void withDrawal(Map<String, Object> map) {
        mView.showLoading();
        // The withdrawal is a form POST whose body comes from getMapBodyForm, while the read above
        // is a GET built with getMapBody.
        Disposable disposable = HttpUtils.postForm()
                .method("/user/withDrawal")
                .params(HttpConfig.getMapBodyForm(map))
                .build()
                .enqueue(String.class, new CallBack<String>() {
                    @Override
                    public void onResponse(String bean, String msg) throws Exception {
                        // The String body is not read. The server message is shown, and
                        // returnWithDrawal tells the view that the call succeeded.
                        mView.stopLoading();
                        ToastUtil.show(msg);
                        mView.returnWithDrawal();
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
                    public void onError(int code, String msg, String errMsg) {
                        mView.stopLoading();
                        HiLog.e("withDrawal" + msg);
                        ToastUtil.show(msg);
                    }
                });
        mCompositeDisposable.add(disposable);
    }
}
