/*
 * getAppVersion takes a parameter map, and the View receives the result as a BeanAppVersion.
 * appVersionParams is a separate View hook that takes no arguments and returns nothing.
 */
package com.torvalio.sdzh.c;

import com.base.common.act.base.BasePresenter;
import com.base.common.act.base.BaseView;
import com.torvalio.sdzh.bean.BeanAppVersion;
import com.torvalio.sdzh.m.MainModel;

import java.util.Map;

public interface MainActivityContract {

    interface View extends BaseView {
        void returnAppVersion(BeanAppVersion beanAppVersion);
        void appVersionParams();
    }
    public abstract class Presenter extends BasePresenter<View, MainModel> {
        public abstract void getAppVersion(Map<String, Object> param);
    }
}
