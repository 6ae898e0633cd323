/*
 * Declares how a my-parking list screen and its presenter talk: the Presenter takes a request map
 * and a refresh flag, and the View receives pages of BeanMyParkList in refresh or load-more form.
 */
package com.torvalio.sdzh.c;

import com.base.common.act.base.BasePresenter;
import com.base.common.act.base.BaseView;
import com.torvalio.sdzh.bean.BeanMyParkList;
import com.torvalio.sdzh.m.MainModel;

import java.util.List;
import java.util.Map;

public interface ParkingSpaceContract {
    /**
     * Unlike the other paged list contracts in this package, this View has no getTotal callback.
     */
    interface View extends BaseView {
        void returnLoadMoreList(List<BeanMyParkList> beanMyParkLists);

        void returnLoadMoreNoData();

        void returnRefreshList(List<BeanMyParkList> beanMyParkLists);

        void returnRefreshNoData();


    }


    abstract class Presenter extends BasePresenter<ParkingSpaceContract.View, MainModel> {

        abstract public void getMyParkList(Map<String, Object> requestBody, boolean isRefresh);

    }
}
