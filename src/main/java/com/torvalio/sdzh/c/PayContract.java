/*
 * Declares how a payment screen and its presenter talk: the Presenter requests order detail with a
 * request map, and the View receives a BeanOrderDetail.
 */
package com.torvalio.sdzh.c;

import com.base.common.act.base.BasePresenter;
import com.base.common.act.base.BaseView;
import com.torvalio.sdzh.bean.BeanOrderDetail;
import com.torvalio.sdzh.m.MainModel;

import java.util.Map;

public interface PayContract {
    interface View extends BaseView {
        void returnGetOrderDetailInfo(BeanOrderDetail beanOrderDetail);
    }


    abstract class Presenter extends BasePresenter<PayContract.View, MainModel> {

        abstract public void getOrderDetail(Map<String, Object> requestBody);

    }
}
