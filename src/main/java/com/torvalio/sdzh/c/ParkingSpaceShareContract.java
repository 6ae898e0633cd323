package com.torvalio.sdzh.c;

import com.base.common.act.base.BasePresenter;
import com.base.common.act.base.BaseView;
import com.torvalio.sdzh.bean.BeanMyParkShareConfig;
import com.torvalio.sdzh.m.MainModel;

import java.util.Map;

/**
 * Contract for the parking space share screen. It loads the share config and then submits an
 * update.
 */
public interface ParkingSpaceShareContract {
    interface View extends BaseView {
        void returnGetMyParkShareConfig(BeanMyParkShareConfig beanMyParkShareConfig);

        /**
         * The update result reaches the View as a plain String.
         */
        void returnUpdateMyParkShare(String data);


    }


    abstract class Presenter extends BasePresenter<ParkingSpaceShareContract.View, MainModel> {

        abstract public void getMyParkShareConfig(Map<String, Object> requestBody);

        /**
         * parkSpace travels beside the request body, not inside it.
         */
        abstract public void updateMyParkShare(Map<String, Object> requestBody, String parkSpace);


    }
}
