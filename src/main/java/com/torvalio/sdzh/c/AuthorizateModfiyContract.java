/*
 * Loads one BeanAuthParkDetail with getAuthParkDetail and submits changes with getAuthParkUpdate.
 * The View receives the detail and, for the update, a completion callback that carries no data.
 */
package com.torvalio.sdzh.c;

import com.base.common.act.base.BasePresenter;
import com.base.common.act.base.BaseView;
import com.torvalio.sdzh.bean.BeanAuthParkDetail;
import com.torvalio.sdzh.m.MainModel;

import java.util.Map;

public interface AuthorizateModfiyContract {

    interface View extends BaseView {
        void returnAuthParkDetail(BeanAuthParkDetail authParkDetail);
        void returnAuthParkUpdate();
    }

    /**
     * Both requests take String-keyed Object maps.
     */
    public abstract class Presenter extends BasePresenter<View, MainModel> {
        public abstract void getAuthParkDetail(Map<String, Object> param);
        public abstract void getAuthParkUpdate(Map<String, Object> param);
    }
}
