/*
 * The View exposes getBinding, which returns the ActivityJoinShareBinding, and has no result
 * callbacks. The Presenter offers getApplyShare with a String-to-Object map, and uploadImg, which
 * takes String-to-String params, a BeanAuthCompanyList company and an image type string.
 */
package com.torvalio.sdzh.c;

import com.base.common.act.base.BasePresenter;
import com.base.common.act.base.BaseView;
import com.torvalio.sdzh.bean.BeanAuthCompanyList;
import com.torvalio.sdzh.databinding.ActivityJoinShareBinding;
import com.torvalio.sdzh.m.MainModel;

import java.util.Map;

public interface JoinShareContract {

    interface View extends BaseView {
        ActivityJoinShareBinding getBinding();
    }

    public abstract class Presenter extends BasePresenter<View, MainModel> {
        public abstract void getApplyShare(Map<String, Object> param);
        public abstract void uploadImg(Map<String, String> params, BeanAuthCompanyList company,
                                       String imgType);
    }
}
