/*
 * Pages articles through getArticleList, which takes a map and an isRefresh flag. The View gets a
 * total count, refresh and load-more pages of BeanArticleList.ListDTO each with a no-data twin,
 * and an initAdapter hook with no arguments.
 */
package com.torvalio.sdzh.c;

import com.base.common.act.base.BasePresenter;
import com.base.common.act.base.BaseView;
import com.torvalio.sdzh.bean.BeanArticleList;
import com.torvalio.sdzh.m.MainModel;

import java.util.List;
import java.util.Map;

public interface HelpCenterContract {

    interface View extends BaseView {
        void getTotal(int total);
        void initAdapter();
        void returnRefreshList(List<BeanArticleList.ListDTO> listDTOList);
        void returnRefreshNoData();
        void returnLoadMoreList(List<BeanArticleList.ListDTO> listDTOList);
        void returnLoadMoreNoData();
    }
    public abstract class Presenter extends BasePresenter<View, MainModel> {
        public abstract void getArticleList(Map<String, Object> param, boolean isRefresh);
    }
}
