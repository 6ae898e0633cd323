/*
 * A single-request contract: getParkLotInfo takes a parameter map, and the View receives the
 * result as one BeanParkLotInfo through returnParkLotInfo.
 */
package com.torvalio.sdzh.c;

import com.base.common.act.base.BasePresenter;
import com.base.common.act.base.BaseView;
import com.torvalio.sdzh.bean.BeanParkLotInfo;
import com.torvalio.sdzh.m.MainModel;

import java.util.Map;

public interface CarParkDetailContract {
    interface View extends BaseView{
        void returnParkLotInfo(BeanParkLotInfo parkLotInfo);
    }
    public abstract class Presenter extends BasePresenter<View, MainModel> {
        public abstract void getParkLotInfo(Map<String, Object> param);
    }
}
