/*
 * Pages BeanAuthParkDetail entries through getAuthParkDetail with an isRefresh flag and
 * refresh/load-more callbacks, and also exposes delete and re-authorize requests.
 */
package com.torvalio.sdzh.c;

import com.base.common.act.base.BasePresenter;
import com.base.common.act.base.BaseView;
import com.torvalio.sdzh.bean.BeanAuthParkDetail;
import com.torvalio.sdzh.m.MainModel;

import java.util.List;
import java.util.Map;

public interface AuthorizateCarContract {

    interface View extends BaseView {
        void returnRefreshList(List<BeanAuthParkDetail> authParkDetails);
        void returnRefreshNoData();
        void returnLoadMoreList(List<BeanAuthParkDetail> authParkDetails);
        void returnLoadMoreNoData();
    }

    /**
     * authParkDel and authParkReauth have no dedicated callback in View; only the paged
     * getAuthParkDetail has matching ones.
     */
    public abstract class Presenter extends BasePresenter<View, MainModel> {
        public abstract void getAuthParkDetail(Map<String, Object> param, boolean isRefresh);
        public abstract void authParkDel(Map<String, Object> param);
        public abstract void authParkReauth(Map<String, Object> param);
    }
}
