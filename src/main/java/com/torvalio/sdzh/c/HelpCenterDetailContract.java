/*
 * Loads one article through getArticleDetail, delivered as a BeanArticleDetail, and sends
 * setArticleHits separately. Only the detail request has a View callback.
 */
package com.torvalio.sdzh.c;

import com.base.common.act.base.BasePresenter;
import com.base.common.act.base.BaseView;
import com.torvalio.sdzh.bean.BeanArticleDetail;
import com.torvalio.sdzh.m.MainModel;

import java.util.Map;

public interface HelpCenterDetailContract {

    interface View extends BaseView {
        void returnArticleDetail(BeanArticleDetail articleDetail);
    }

    public abstract class Presenter extends BasePresenter<View, MainModel> {
        public abstract void getArticleDetail(Map<String, Object> param);
        public abstract void setArticleHits(Map<String, Object> param);
    }
}
