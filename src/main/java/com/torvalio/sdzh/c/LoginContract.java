/*
 * One request, getLogin, takes a parameter map, and its View callback returnLoginInfo receives the
 * result as a BeanUserLogin.
 */
package com.torvalio.sdzh.c;

import com.base.common.act.base.BasePresenter;
import com.base.common.act.base.BaseView;
import com.torvalio.sdzh.bean.BeanUserLogin;
import com.torvalio.sdzh.m.MainModel;

import java.util.Map;

public interface LoginContract {

    interface View extends BaseView {
        void returnLoginInfo(BeanUserLogin userLogin);
    }

    public abstract class Presenter extends BasePresenter<View, MainModel> {
        public abstract void getLogin(Map<String, Object> params);
    }
}
