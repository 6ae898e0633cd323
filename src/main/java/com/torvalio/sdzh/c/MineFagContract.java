/*
 * Two requests make up the contract: uploadImg takes a String-to-String map and updateHeaderImg
 * takes a String-to-Object map. The View has one result callback and three hooks that take no
 * arguments.
 */
package com.torvalio.sdzh.c;

import com.base.common.act.base.BasePresenter;
import com.base.common.act.base.BaseView;
import com.torvalio.sdzh.m.MainModel;

import java.util.Map;

public interface MineFagContract {

    /**
     * returnUpdateHeaderImgInfo receives the server message and the new image url.
     */
    interface View extends BaseView {
        void returnUpdateHeaderImgInfo(String msg, String url);
        void initHeaderImg();
        void initAuthentication();
        void clickOptionItem();
    }

    public abstract class Presenter extends BasePresenter<View, MainModel> {
        public abstract void uploadImg(Map<String, String> params);
        public abstract void updateHeaderImg(Map<String, Object> param);

    }
}
