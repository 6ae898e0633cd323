/*
 * Seven map-driven requests act on an order. getOrderDetail, getMyCarDetail, getMyLeaseDetail,
 * getParkDetail and orderWxpay each have a View callback, while cancelSubOrder and deleteOrder
 * have none here.
 */
package com.torvalio.sdzh.c;

import com.base.common.act.base.BasePresenter;
import com.base.common.act.base.BaseView;
import com.torvalio.sdzh.bean.BeanBuyPark;
import com.torvalio.sdzh.bean.BeanMyLeaseDetail;
import com.torvalio.sdzh.bean.BeanOrderDetail;
import com.torvalio.sdzh.bean.BeanOrderParkDetail;
import com.torvalio.sdzh.m.MainModel;

import java.util.Map;

public interface OrderDetailContract {

    /**
     * returnGetOrderDetailInfo and returnGetMyCarDetailInfo both take BeanOrderDetail, so the type
     * alone does not show which request a value came from. The callback it arrives through does.
     */
    interface View extends BaseView {
        void returnGetOrderDetailInfo(BeanOrderDetail orderDetail);
        void returnGetMyCarDetailInfo(BeanOrderDetail myCarDetail);
        void returnGetMyLeaseDetailInfo(BeanMyLeaseDetail myLeaseDetail);
        void returnGetParkDetailInfo(BeanOrderParkDetail parkDetail);
        void returnOrderWxpay(BeanBuyPark buy);
    }
    public abstract class Presenter extends BasePresenter<View, MainModel> {
        public abstract void cancelSubOrder(Map<String, Object> params);
        public abstract void deleteOrder(Map<String, Object> params);
        public abstract void getOrderDetail(Map<String, Object> params);
        public abstract void getMyCarDetail(Map<String, Object> params);
        public abstract void getMyLeaseDetail(Map<String, Object> params);
        public abstract void getParkDetail(Map<String, Object> params);
        public abstract void orderWxpay(Map<String, Object> params);
    }
}
