/*
 * A password-reset contract: sendVerifyCode and getForgetPsdSubmit each take a parameter map, and
 * the View adds no methods of its own beyond BaseView.
 */
package com.torvalio.sdzh.c;

import com.base.common.act.base.BasePresenter;
import com.base.common.act.base.BaseView;
import com.torvalio.sdzh.m.MainModel;

import java.util.Map;

public interface ForgetPsdContract {

    interface View extends BaseView {
    }

    public abstract class Presenter extends BasePresenter<View, MainModel> {
        public abstract void sendVerifyCode(Map<String, Object> params);
        public abstract void getForgetPsdSubmit(Map<String, Object> params);
    }
}
