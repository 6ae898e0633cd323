/*
 * Backs a parking-appointment change flow with five map-driven requests: vehicle models, the lot
 * sub-config, adding a car, the user's car list, and subPark. The View has one return callback for
 * each request, named after it.
 */
package com.torvalio.sdzh.c;

import com.base.common.act.base.BasePresenter;
import com.base.common.act.base.BaseView;
import com.base.common.bean.BeanMyCarList;
import com.torvalio.sdzh.bean.BeanBuyPark;
import com.torvalio.sdzh.bean.BeanLotSubConfig;
import com.torvalio.sdzh.bean.BeanVehicleModelList;
import com.torvalio.sdzh.m.MainModel;

import java.util.List;
import java.util.Map;

public interface AppointParkChangeContract {

    interface View extends BaseView {
        void returnVehicleModelList(List<BeanVehicleModelList> list);
        void returnLotSubConfigInfo(BeanLotSubConfig lotSubConfigInfo);
        /**
         * Unlike AddMineCarContract, this returnAddCar hands back the new car's id as a String.
         */
        void returnAddCar(String carId);
        void returnGetMyCarListInfo(List<BeanMyCarList.ListDTO> results);
        void returnSubPark(BeanBuyPark sub);
    }

    /**
     * A class nested in an interface is implicitly public and static, so Presenter subclasses need
     * no outer instance. All five requests take a String-keyed Object map.
     */
    public abstract class Presenter extends BasePresenter<View, MainModel> {
        public abstract void getVehicleModelList(Map<String, Object> params);
        public abstract void getLotSubConfig(Map<String, Object> params);
        public abstract void addCar(Map<String, Object> params);
        public abstract void getMyCarList(Map<String, Object> params);
        public abstract void subPark(Map<String, Object> params);
    }
}
