/*
 * Four map-driven requests back a month-or-year lease flow: the vehicle model list, adding a car,
 * the user's car list and buyPark. Each request has exactly one View callback.
 */
package com.torvalio.sdzh.c;

import com.base.common.act.base.BasePresenter;
import com.base.common.act.base.BaseView;
import com.base.common.bean.BeanMyCarList;
import com.torvalio.sdzh.bean.BeanBuyPark;
import com.torvalio.sdzh.bean.BeanVehicleModelList;
import com.torvalio.sdzh.m.MainModel;

import java.util.List;
import java.util.Map;

public interface LeaseMonthOrYearContract {

    /**
     * returnAddCar hands back the new car's id, and returnBuyPark carries the BeanBuyPark result.
     */
    interface View extends BaseView {
        void returnVehicleModelList(List<BeanVehicleModelList> listList);
        void returnGetMyCarListInfo(List<BeanMyCarList.ListDTO> listDTOList);
        void returnAddCar(String carId);
        void returnBuyPark(BeanBuyPark buyPark);
    }

    /**
     * Requests pair with callbacks by name: getVehicleModelList with returnVehicleModelList,
     * getMyCarList with returnGetMyCarListInfo, addCar with returnAddCar, and buyPark with
     * returnBuyPark.
     */
    public abstract class Presenter extends BasePresenter<View, MainModel> {
        public abstract void getVehicleModelList(Map<String, Object> params);
        public abstract void addCar(Map<String, Object> params);
        public abstract void getMyCarList(Map<String, Object> params);
        public abstract void buyPark(Map<String, Object> params);
    }
}
