/*
 * Declares how a registration screen and presenter talk: the Presenter sends a verify code, logs
 * in and registers from request maps, and the View receives a BeanUserLogin after login and a bare
 * signal after registration.
 */
package com.torvalio.sdzh.c;

import com.base.common.act.base.BasePresenter;
import com.base.common.act.base.BaseView;
import com.torvalio.sdzh.bean.BeanUserLogin;
import com.torvalio.sdzh.m.MainModel;

import java.util.Map;

public interface RegisterContract {
    interface View extends BaseView {
        void returnLoginInfo(BeanUserLogin beanLogin);
        void returnRegister();
    }


    abstract class Presenter extends BasePresenter<RegisterContract.View, MainModel> {

        abstract public void sendVerifyCode(Map<String, Object> requestBody);

        abstract public void getLogin(Map<String, Object> requestBody);

        abstract public void getRegister(Map<String, Object> requestBody);


    }
}
