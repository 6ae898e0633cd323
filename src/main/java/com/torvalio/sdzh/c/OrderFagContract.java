/*
 * Declares how an order-list screen and its presenter talk: the Presenter, bound to this View and
 * MainModel, takes a request map and a refresh flag, and the View receives a total and pages of
 * BeanOrderList.ListDTO.
 */
package com.torvalio.sdzh.c;

import com.base.common.act.base.BasePresenter;
import com.base.common.act.base.BaseView;
import com.torvalio.sdzh.bean.BeanOrderList;
import com.torvalio.sdzh.m.MainModel;

import java.util.List;
import java.util.Map;

public interface OrderFagContract {
    interface View extends BaseView {
        void getTotal(int total);

        void  returnLoadMoreList(List<BeanOrderList.ListDTO> list);

        void  returnLoadMoreNoData();

        void  returnRefreshList(List<BeanOrderList.ListDTO> list);

        void  returnRefreshNoData();


    }


    abstract class Presenter extends BasePresenter<OrderFagContract.View, MainModel> {

        /**
         * isRefresh is the only argument that can steer an answer to either the refresh callbacks
         * or the load-more callbacks.
         */
        abstract public void getOrderList(Map<String, Object> requestBody, boolean isRefresh);

    }
}
