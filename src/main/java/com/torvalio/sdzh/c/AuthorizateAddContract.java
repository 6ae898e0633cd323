/*
 * Supports adding an authorization. getLateBindInfo searches and yields a single
 * BeanAuthCompanyList, getAuthCompanyList pages a list of them under an isRefresh flag, and
 * getAuthParkAdd submits the addition, which is answered by the data-less returnAuthParkAdd.
 */
package com.torvalio.sdzh.c;

import com.base.common.act.base.BasePresenter;
import com.base.common.act.base.BaseView;
import com.torvalio.sdzh.bean.BeanAuthCompanyList;
import com.torvalio.sdzh.m.MainModel;

import java.util.List;
import java.util.Map;

public interface AuthorizateAddContract {

    interface View extends BaseView {
        //搜索
        void returnLateBindInfo(BeanAuthCompanyList lateBindInfo);
        void returnRefreshList(List<BeanAuthCompanyList> authCompanyLists);
        void returnRefreshNoData();
        void returnLoadMoreList(List<BeanAuthCompanyList> authCompanyLists);
        void returnLoadMoreNoData();
        void returnAuthParkAddInfo();
    }

    /**
     * Every request takes a String-keyed Object map, and only getAuthCompanyList carries the
     * isRefresh paging flag.
     */
    public abstract class Presenter extends BasePresenter<View, MainModel> {
        public abstract void getLateBindInfo(Map<String, Object> param);
        public abstract void getAuthCompanyList(Map<String, Object> param, boolean isRefresh);
        public abstract void getAuthParkAdd(Map<String, Object> param);
    }
}
