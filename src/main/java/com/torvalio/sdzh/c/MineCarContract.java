/*
 * Manages the user's car list: getMyCarList returns BeanMyCarList.ListDTO items, while
 * setCarDefault and delCar change an entry. Each request has one View callback, and the last two
 * callbacks carry no data.
 */
package com.torvalio.sdzh.c;

import com.base.common.act.base.BasePresenter;
import com.base.common.act.base.BaseView;
import com.base.common.bean.BeanMyCarList;
import com.torvalio.sdzh.m.MainModel;

import java.util.List;
import java.util.Map;

public interface MineCarContract {

    interface View extends BaseView {
        void returnGetMyCarListInfo(List<BeanMyCarList.ListDTO> myCarLists);
        void returnSetCarDefaultInfo();
        void returnDelCarInfo();
    }

    public abstract class Presenter extends BasePresenter<View, MainModel> {
        public abstract void getMyCarList(Map<String, Object> params);
        /**
         * setCarDefault takes the car's list position in addition to the param map.
         */
        public abstract void setCarDefault(Map<String, Object> params, int position);
        public abstract void delCar(Map<String, Object> params);
    }
}
