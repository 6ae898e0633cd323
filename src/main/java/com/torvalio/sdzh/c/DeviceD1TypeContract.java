/*
 * Nine map-driven requests, each paired with exactly one View callback: a park status check, space
 * detail, the user's cars, order detail, orderParking, a device operation, stopCarCheckCarInfo,
 * pickCarCheckPswd and parkUpTopay. Most callbacks carry a typed bean, while returnOperParkDervice
 * carries nothing and the status check carries a Boolean.
 */
package com.torvalio.sdzh.c;

import com.base.common.act.base.BasePresenter;
import com.base.common.act.base.BaseView;
import com.base.common.bean.BeanMyCarList;
import com.torvalio.sdzh.bean.BeanBuyPark;
import com.torvalio.sdzh.bean.BeanOrderDetail;
import com.torvalio.sdzh.bean.BeanOrderParking;
import com.torvalio.sdzh.bean.BeanPickCarCheckPswd;
import com.torvalio.sdzh.bean.BeanSpaceDetail;
import com.torvalio.sdzh.bean.BeanStopCarCheckCar;
import com.torvalio.sdzh.m.MainModel;

import java.util.List;
import java.util.Map;

public interface DeviceD1TypeContract {

    /**
     * returnCheckParkStatus takes a boxed Boolean, so it may receive null as well as true or
     * false. Unboxing that value into a boolean throws NullPointerException when it is null.
     */
    interface View extends BaseView {
        void returnCheckParkStatus(Boolean isEnable);
        void returnGetSpaceDetail(BeanSpaceDetail spaceDetail);
        void returnGetMyCarListInfo(List<BeanMyCarList.ListDTO> myCarLists);
        void returnGetOrderDetailInfo(BeanOrderDetail orderDetail);
        void returnOrderParkingInfo(BeanOrderParking orderParking);
        void returnOperParkDervice();
        void returnStopCarCheckCarInfo(BeanStopCarCheckCar checkCar);
        void returnPickCarCheckPswd(BeanPickCarCheckPswd checkPswd);
        void returnParkUpTopay(BeanBuyPark buyPark);
    }

    /**
     * Every request takes a String-keyed Object map. View callbacks are named "return" plus the
     * request name, for example orderParking pairs with returnOrderParkingInfo and parkUpTopay
     * with returnParkUpTopay.
     */
    public abstract class Presenter extends BasePresenter<View, MainModel> {
        public abstract void checkParkStatus(Map<String, Object> params);
        public abstract void getSpaceDetail(Map<String, Object> params);
        public abstract void getMyCarList(Map<String, Object> params);
        public abstract void getOrderDetail(Map<String, Object> params);
        public abstract void orderParking(Map<String, Object> params);
        public abstract void operParkDervice(Map<String, Object> params);
        public abstract void stopCarCheckCarInfo(Map<String, Object> params);
        public abstract void pickCarCheckPswd(Map<String, Object> params);
        public abstract void parkUpTopay(Map<String, Object> params);
    }
}
