/*
 * Declares how a QR scan screen and its presenter talk: scanDevice sends a request map, and
 * returnScanDevice hands the View the resulting BeanParkScanDevice.
 */
package com.torvalio.sdzh.c;

import com.base.common.act.base.BasePresenter;
import com.base.common.act.base.BaseView;
import com.torvalio.sdzh.bean.BeanParkScanDevice;
import com.torvalio.sdzh.m.MainModel;

import java.util.Map;

public interface QRCodeContract {
    interface View extends BaseView {
         void returnScanDevice(BeanParkScanDevice beanParkScanDevice);


    }


    abstract class Presenter extends BasePresenter<QRCodeContract.View, MainModel> {

        abstract public void scanDevice(Map<String, Object> requestBody);

    }
}
