/*
 * Submits a request to share a parking space after three images have been uploaded. Each uploadImg
 * call posts one image on its own. Its success stores the returned URL in the slot named by type
 * and increments the shared uploadCount. The response that brings the count to three builds the
 * applyShare form from the view's text fields, the chosen company and the three stored URLs, and
 * then calls getApplyShare. Failed uploads only show a toast and leave the count and slots
 * unchanged.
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
import com.base.hilog.HiLog;
import com.torvalio.sdzh.bean.BeanAuthCompanyList;
import com.torvalio.sdzh.bean.BeanUploadImg;
import com.torvalio.sdzh.c.JoinShareContract;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class JoinSharePresenter extends JoinShareContract.Presenter {
    /**
     * Counts the successful upload responses of the current submit, which sets it back to 0 as it
     * starts; the third triggers the applyShare request.
     */
    public int uploadCount = 0;
    /**
     * These three slot URLs are written by upload responses and read only when the third response
     * builds the applyShare form.
     */
    private String spaceImgUrl;
    private String contractImgUrl;
    private String otherImgUrl;

    /**
     * Several uploads can be in flight at once, and their responses can arrive in any order. The
     * type captured by each call keeps each URL in its own slot regardless of that order.
     */
    @Override
    public void uploadImg(Map<String, String> map, BeanAuthCompanyList bean, String type) {
        mView.showLoading();
        Disposable disposable = HttpUtils.postForm()
                .method("/common/uploadImg")
                .params(map)
                .build()
                .enqueue(BeanUploadImg.class, new CallBack<BeanUploadImg>() {
                    @Override
                    public void onResponse(BeanUploadImg beanUploadImg, String msg) throws Exception {
                        mView.stopLoading();
                        // type is the field name of the slot the image was picked for.
                        uploadCount = uploadCount + 1;
                        // Any type other than the two named strings goes into otherImgUrl. A
                        // repeated type overwrites its slot but still counts toward three, so the
                        // count measures responses, not distinct slots.
                        if ("spaceImgUrl".equals(type)) {
                            spaceImgUrl = beanUploadImg.getImgUrl();
                        } else if ("contractImgUrl".equals(type)) {
                            contractImgUrl = beanUploadImg.getImgUrl();
                        } else {
                            otherImgUrl = beanUploadImg.getImgUrl();
                        }
                        // Example: uploads tagged spaceImgUrl, contractImgUrl and otherImgUrl
                        // succeed in any order, and the third response sees uploadCount equal to 3
                        // and submits. If one of the three fails, the count stays at 2 and nothing
                        // is sent.
                        if (uploadCount == 3) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("userId", mUser.getUserId());
                            // The form fields are read from the binding when the third response
                            // arrives, not when the uploads started.
                            map.put("spaceName", mView.getBinding().edCar.getText().toString());
                            // lotId comes from the bean passed to whichever upload call completed
                            // third.
                            map.put("lotId", bean.getCompanyId());
                            map.put("endTime", mView.getBinding().tvOutTime.getText().toString());
                            map.put("carNo", mView.getBinding().edCarNo.getText().toString());
                            map.put("spaceImgUrl", spaceImgUrl);
                            map.put("contractImgUrl", contractImgUrl);
                            map.put("otherImgUrl", otherImgUrl);
                            getApplyShare(map);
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
                    public void onError(int code, String msg, String errMsg) {
                        // An upload error neither increments uploadCount nor clears any slot. A
                        // later successful retry can therefore still complete the set.
                        mView.stopLoading();
                        HiLog.e("uploadImg" + msg);
                        ToastUtil.show(msg);
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void getApplyShare(Map<String, Object> map) {
        // The reply is typed as a plain String and is neither decrypted nor parsed. On success the
        // user sees only the server's message.
        mView.showLoading();
        Disposable disposable = HttpUtils.postForm()
                .method("/user/space/applyShare")
                .params(HttpConfig.getMapBodyForm(map))
                .build()
                .enqueue(String.class, new CallBack<String>() {
                    @Override
                    public void onResponse(String beanEncryData, String msg) throws Exception {
                        mView.stopLoading();
                        ToastUtil.show(msg);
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
                        HiLog.e("getApplyShare" + msg);
                        ToastUtil.show(msg);
                    }
                });
        mCompositeDisposable.add(disposable);
    }
}
