/*
 * A one-request contract: Presenter.addCar takes a String-keyed Object map, and its View callback
 * returnAddCar takes no argument, so no car data comes back through it.
 */
package com.torvalio.sdzh.c;

import com.base.common.act.base.BasePresenter;
import com.base.common.act.base.BaseView;
import com.torvalio.sdzh.m.MainModel;

import java.util.Map;

public interface AddMineCarContract {
    interface View extends BaseView {
        void returnAddCar();
    }
    public abstract class Presenter extends BasePresenter<View, MainModel> {
        public abstract void addCar(Map<String, Object> params);
    }
}
