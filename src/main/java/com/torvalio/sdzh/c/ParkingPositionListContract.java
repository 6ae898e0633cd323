/*
 * Declares how a parking-space list screen and its presenter talk: two Presenter queries, each
 * with a request map and a refresh flag, share one View that receives a total and pages of
 * BeanLeaseSpaceList.ListDTO.
 */
package com.torvalio.sdzh.c;

import com.base.common.act.base.BasePresenter;
import com.base.common.act.base.BaseView;
import com.torvalio.sdzh.bean.BeanLeaseSpaceList;
import com.torvalio.sdzh.m.MainModel;

import java.util.List;
import java.util.Map;

public interface ParkingPositionListContract {
    interface View extends BaseView {
        void getTotal(int total);

        void  returnLoadMoreList(List<BeanLeaseSpaceList.ListDTO> list);

        void  returnLoadMoreNoData();

        void  returnRefreshList(List<BeanLeaseSpaceList.ListDTO> list);

        void  returnRefreshNoData();


    }


    abstract class Presenter extends BasePresenter<ParkingPositionListContract.View, MainModel> {

        abstract public void getLeaseSpaceList(Map<String, Object> requestBody, boolean isRefresh);

        /**
         * Shares the View callbacks with getLeaseSpaceList, so its results must also come back as
         * BeanLeaseSpaceList.ListDTO.
         */
        abstract public void getReserveSpaceList(Map<String, Object> requestBody, boolean isRefresh);

    }
}
