/*
 * Pairs a View callback interface with an abstract Presenter typed on that View and MainModel for
 * a paged list of account records. getListInfo takes a url, a parameter map and an isRefresh flag.
 */
package com.torvalio.sdzh.c;

import com.base.common.act.base.BasePresenter;
import com.base.common.act.base.BaseView;
import com.torvalio.sdzh.bean.BeanMineAccountRecord;
import com.torvalio.sdzh.m.MainModel;

import java.util.List;
import java.util.Map;

public interface AccountFagContract {

    /**
     * The refresh and load-more callbacks come in pairs, each with a no-data twin, matching the
     * isRefresh flag on getListInfo; getTotal reports a count as a plain int.
     */
    interface View extends BaseView {
        void getTotal(int total);
        void returnRefreshList(List<BeanMineAccountRecord.ListDTO> list);
        void returnRefreshNoData();
        void returnLoadMoreList(List<BeanMineAccountRecord.ListDTO> list);
        void returnLoadMoreNoData();
    }
    public abstract class Presenter extends BasePresenter<View, MainModel> {
        public abstract void getListInfo(String url, Map<String, Object> params, boolean isRefresh);
    }
}
