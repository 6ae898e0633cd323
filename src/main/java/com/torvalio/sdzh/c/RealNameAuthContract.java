/*
 * Declares how a real-name authentication screen and presenter talk: the Presenter uploads an
 * image, submits the form and sends a verify code, but only the upload has a View callback.
 */
package com.torvalio.sdzh.c;

import com.base.common.act.base.BasePresenter;
import com.base.common.act.base.BaseView;
import com.torvalio.sdzh.bean.BeanUploadImg;
import com.torvalio.sdzh.m.MainModel;

import java.util.Map;

public interface RealNameAuthContract {
    interface View extends BaseView {
        void returnUploadImg(BeanUploadImg beanUploadImg);
    }


    abstract class Presenter extends BasePresenter<RealNameAuthContract.View, MainModel> {

        /**
         * Takes String values, unlike the Object-valued request maps of the other two calls.
         */
        abstract public void uploadImg(Map<String, String> uploadmap);

        abstract public void getRealNameSubmit(Map<String, Object> requestBody);

        abstract public void  sendVerifyCode(Map<String, Object> requestBody);

    }
}
