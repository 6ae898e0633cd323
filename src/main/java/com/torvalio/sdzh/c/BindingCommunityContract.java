/*
 * Lists bound companies as pages of BeanAuthCompanyList via authCompanyList, with the isRefresh
 * flag matched by the refresh and load-more callbacks and their no-data twins. authCompanyDel
 * removes an entry and is reported by the argument-less returnAuthCompanyDel.
 */
package com.torvalio.sdzh.c;

import com.base.common.act.base.BasePresenter;
import com.base.common.act.base.BaseView;
import com.torvalio.sdzh.bean.BeanAuthCompanyList;
import com.torvalio.sdzh.m.MainModel;

import java.util.List;
import java.util.Map;

public interface BindingCommunityContract {

    interface View extends BaseView {
        void returnRefreshList(List<BeanAuthCompanyList> authCompanyLists);
        void returnRefreshNoData();
        void returnLoadMoreList(List<BeanAuthCompanyList> authCompanyLists);
        void returnLoadMoreNoData();
        void returnAuthCompanyDel();
    }

    public abstract class Presenter extends BasePresenter<View, MainModel> {
        public abstract void authCompanyList(Map<String, Object> params, boolean isRefresh);
        public abstract void authCompanyDel(Map<String, Object> params);
    }
}
