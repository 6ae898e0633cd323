/*
 * Pages park lots as BeanParkLotList.ListDTO through getParkLotList with an isRefresh flag, and
 * offers authCompanyAdd to submit a binding application, which is answered by the data-less
 * returnAuthCompanyAdd.
 */
package com.torvalio.sdzh.c;

import com.base.common.act.base.BasePresenter;
import com.base.common.act.base.BaseView;
import com.torvalio.sdzh.bean.BeanParkLotList;
import com.torvalio.sdzh.m.MainModel;

import java.util.List;
import java.util.Map;

public interface BindingApplyContract {

    /**
     * getTotal takes the count as a separate int, apart from the page callbacks.
     */
    interface View extends BaseView {
        void getTotal(int total);
        void returnRefreshList(List<BeanParkLotList.ListDTO> parkLotLists);
        void returnRefreshNoData();
        void returnLoadMoreList(List<BeanParkLotList.ListDTO> parkLotLists);
        void returnLoadMoreNoData();
        void returnAuthCompanyAdd();
    }
    public abstract class Presenter extends BasePresenter<View, MainModel> {
        public abstract void getParkLotList(Map<String, Object> param, boolean isRefresh);
        public abstract void  authCompanyAdd(Map<String, Object> param);
    }
}
