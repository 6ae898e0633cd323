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
         * The View gets back the type given to updateMyParkShare.
         */
        void returnUpdateMyParkShare(String type);


    }


    abstract class Presenter extends BasePresenter<ParkingSpaceShareContract.View, MainModel> {

        abstract public void getMyParkShareConfig(Map<String, Object> requestBody);

        /**
         * type travels beside the request body, not inside it.
         */
        abstract public void updateMyParkShare(Map<String, Object> requestBody, String type);


    }
}
