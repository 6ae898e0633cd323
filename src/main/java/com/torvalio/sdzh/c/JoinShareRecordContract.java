/*
 * Pages apply-share records as BeanApplyShareRecord.ListDTO through applyShareRecord with an
 * isRefresh flag. The View receives a total count and refresh and load-more callbacks, each with a
 * no-data variant.
 */
package com.torvalio.sdzh.c;

import com.base.common.act.base.BasePresenter;
import com.base.common.act.base.BaseView;
import com.torvalio.sdzh.bean.BeanApplyShareRecord;
import com.torvalio.sdzh.m.MainModel;

import java.util.List;
import java.util.Map;

public interface JoinShareRecordContract {

    interface View extends BaseView {
        void getTotal(int total);
        void returnRefreshList(List<BeanApplyShareRecord.ListDTO> list);
        void returnRefreshNoData();
        void returnLoadMoreList(List<BeanApplyShareRecord.ListDTO> list);
        void returnLoadMoreNoData();
    }

    public abstract class Presenter extends BasePresenter<View, MainModel> {
        public abstract void applyShareRecord(Map<String, Object> param, boolean isRefresh);
    }
}
