/*
 * Four map-driven requests support ordering a parking spot: park detail, the user's cars,
 * orderParking and vehicle models. Each is paired with one View callback that carries its typed
 * result.
 */
package com.torvalio.sdzh.c;

import com.base.common.act.base.BasePresenter;
import com.base.common.act.base.BaseView;
import com.base.common.bean.BeanMyCarList;
import com.torvalio.sdzh.bean.BeanOrderParkDetail;
import com.torvalio.sdzh.bean.BeanOrderParking;
import com.torvalio.sdzh.bean.BeanVehicleModelList;
import com.torvalio.sdzh.m.MainModel;

import java.util.List;
import java.util.Map;

public interface OrderBuyParkingContract {

    interface View extends BaseView {
        void returnGetParkDetailInfo(BeanOrderParkDetail parkDetail);
        void returnGetMyCarListInfo(List<BeanMyCarList.ListDTO> myCarLists);
        void returnOrderParkingInfo(BeanOrderParking orderParking);
        void returnVehicleModelList(List<BeanVehicleModelList> vehicleModelLists);
    }

    /**
     * The declaration order here differs from View's, so pairing goes by name, for example
     * getParkDetail with returnGetParkDetailInfo and orderParking with returnOrderParkingInfo.
     */
    public abstract class Presenter extends BasePresenter<View, MainModel> {
        public abstract void getParkDetail(Map<String, Object> params);
        public abstract void getMyCarList(Map<String, Object> params);
        public abstract void orderParking(Map<String, Object> params);
        public abstract void getVehicleModelList(Map<String, Object> params);
    }
}
