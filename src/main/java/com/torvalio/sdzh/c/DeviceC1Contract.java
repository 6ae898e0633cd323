/*
 * Four requests, getSpaceDetail, parkingNullCar, checkParkStatus and operParkDervice, each take a
 * parameter map. The View has one callback per request, and only returnGetSpaceDetail and
 * returnParkingNullCarInfo carry data.
 */
package com.torvalio.sdzh.c;

import com.base.common.act.base.BasePresenter;
import com.base.common.act.base.BaseView;
import com.torvalio.sdzh.bean.BeanOrderParking;
import com.torvalio.sdzh.bean.BeanSpaceDetail;
import com.torvalio.sdzh.m.MainModel;

import java.util.Map;

public interface DeviceC1Contract {

    interface View extends BaseView {
        void returnGetSpaceDetail(BeanSpaceDetail spaceDetail);
        void returnParkingNullCarInfo(BeanOrderParking orderParking);
        void returnCheckParkStatus();
        void returnOperParkDervice();

    }

    public abstract class Presenter extends BasePresenter<View, MainModel> {
        public abstract void getSpaceDetail(Map<String, Object> params);
        public abstract void parkingNullCar(Map<String, Object> params);
        public abstract void checkParkStatus(Map<String, Object> params);
        public abstract void operParkDervice(Map<String, Object> params);
    }
}
