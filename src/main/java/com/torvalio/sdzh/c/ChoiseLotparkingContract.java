/*
 * Has the same shape as AuthorizateAddContract without the add step: a search that returns one
 * BeanAuthCompanyList, and a paged list of them keyed by isRefresh with refresh and load-more
 * callbacks.
 */
package com.torvalio.sdzh.c;

import com.base.common.act.base.BasePresenter;
import com.base.common.act.base.BaseView;
import com.torvalio.sdzh.bean.BeanAuthCompanyList;
import com.torvalio.sdzh.m.MainModel;

import java.util.List;
import java.util.Map;

public interface ChoiseLotparkingContract {

    interface View extends BaseView {
        //明码绑定搜索
        void returnLateBindInfo(BeanAuthCompanyList lateBindInfo);
        void returnRefreshList(List<BeanAuthCompanyList> authCompanyLists);
        void returnRefreshNoData();
        void returnLoadMoreList(List<BeanAuthCompanyList> authCompanyLists);
        void returnLoadMoreNoData();
    }

    /**
     * Both requests take a String-keyed Object map, and only getAuthCompanyList carries the paging
     * flag.
     */
    public abstract class Presenter extends BasePresenter<View, MainModel> {
        public abstract void getLateBindInfo(Map<String, Object> params);
        public abstract void getAuthCompanyList(Map<String, Object> params, boolean isRefresh);
    }
}
