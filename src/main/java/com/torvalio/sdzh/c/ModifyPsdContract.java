/*
 * A single request, getModifyPsdSubmit, takes a parameter map, and the View declares nothing
 * beyond BaseView.
 */
package com.torvalio.sdzh.c;

import com.base.common.act.base.BasePresenter;
import com.base.common.act.base.BaseView;
import com.torvalio.sdzh.m.MainModel;

import java.util.Map;

public interface ModifyPsdContract {

    interface View extends BaseView {
    }

    public abstract class Presenter extends BasePresenter<View, MainModel> {
        public abstract void getModifyPsdSubmit(Map<String, Object> params);
    }
}
