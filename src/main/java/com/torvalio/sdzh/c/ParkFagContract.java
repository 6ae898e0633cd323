/*
 * Declares how a parking-lot screen and its presenter talk: the Presenter, bound to this View and
 * MainModel, takes request maps, and the View receives a whole BeanParkLotList at once.
 */
package com.torvalio.sdzh.c;

import com.base.common.act.base.BasePresenter;
import com.base.common.act.base.BaseView;
import com.torvalio.sdzh.bean.BeanParkLotList;
import com.torvalio.sdzh.m.MainModel;

import java.util.Map;

public interface ParkFagContract {
    interface View extends BaseView {
        void returnParkLotList(BeanParkLotList beanParkLotList);
    }


    abstract class Presenter extends BasePresenter<ParkFagContract.View, MainModel> {

        abstract public void getSiteInfo  (Map<String, Object> requestBody);

        /**
         * Answers arrive through returnParkLotList as one object, with no paging callbacks.
         */
        abstract public void getParkLotList(Map<String, Object> requestBody);

    }
}
