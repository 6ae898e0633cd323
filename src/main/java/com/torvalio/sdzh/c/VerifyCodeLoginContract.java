/*
 * Declares how a verify-code login screen and presenter talk: sendVerifyCode and getLogin each
 * take a request map, and the View receives the BeanUserLogin from login.
 */
package com.torvalio.sdzh.c;

import com.base.common.act.base.BasePresenter;
import com.base.common.act.base.BaseView;
import com.torvalio.sdzh.bean.BeanUserLogin;
import com.torvalio.sdzh.m.MainModel;

import java.util.Map;

public interface VerifyCodeLoginContract {
    interface View extends BaseView {
        void returnLoginInfo(BeanUserLogin beanLogin);
    }


    abstract class Presenter extends BasePresenter<VerifyCodeLoginContract.View, MainModel> {

        abstract public void sendVerifyCode(Map<String, Object> requestBody);
        abstract public void getLogin(Map<String, Object> requestBody);

    }
}
