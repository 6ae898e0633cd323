/*
 * Loads one car through getMyCarDetail, typed as BeanOrderDetail rather than a car bean, and saves
 * edits through updateCar, which is answered by the data-less returnUpdateCar.
 */
package com.torvalio.sdzh.c;

import com.base.common.act.base.BasePresenter;
import com.base.common.act.base.BaseView;
import com.torvalio.sdzh.bean.BeanOrderDetail;
import com.torvalio.sdzh.m.MainModel;

import java.util.Map;

public interface ModfiyMineCarContract {

    interface View extends BaseView {
        void returnGetMyCarDetail(BeanOrderDetail myCarDetail);
        void returnUpdateCar();
    }

    public abstract class Presenter extends BasePresenter<View, MainModel> {
        public abstract void getMyCarDetail(Map<String, Object> params);
        public abstract void updateCar(Map<String, Object> params);
    }
}
