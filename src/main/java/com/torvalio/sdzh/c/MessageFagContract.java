/*
 * Pages messages through getMsgList, which takes a map and an isRefresh flag. The View has a total
 * count, refresh and load-more pairs with no-data twins, returnError, and
 * getMsgListParams(boolean) declared on the View side.
 */
package com.torvalio.sdzh.c;

import com.base.common.act.base.BasePresenter;
import com.base.common.act.base.BaseView;
import com.torvalio.sdzh.bean.BeanMsgList;
import com.torvalio.sdzh.m.MainModel;

import java.util.List;
import java.util.Map;

public interface MessageFagContract {

    /**
     * returnError takes no argument, so no failure detail is passed through this callback.
     */
    interface View extends BaseView {
        void getTotal(int total);
        void getMsgListParams(boolean isRefresh);
        void returnRefreshList(List<BeanMsgList.ListDTO> beanMsgListList);
        void returnRefreshNoData();
        void returnLoadMoreList(List<BeanMsgList.ListDTO> beanMsgListList);
        void returnLoadMoreNoData();
        void returnError();
    }

    public abstract class Presenter extends BasePresenter<View, MainModel> {
        public abstract void getMsgList(Map<String, Object> params, boolean isRefresh);
    }
}
