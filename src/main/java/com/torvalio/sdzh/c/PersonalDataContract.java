/*
 * Declares how a personal-data screen and presenter talk: logOffAccount sends a request map, and
 * returnLogOffAccount signals completion with no payload.
 */
package com.torvalio.sdzh.c;

import com.base.common.act.base.BasePresenter;
import com.base.common.act.base.BaseView;
import com.torvalio.sdzh.m.MainModel;

import java.util.Map;

public interface PersonalDataContract {
    interface View extends BaseView {
        void returnLogOffAccount();
    }


    abstract class Presenter extends BasePresenter<PersonalDataContract.View, MainModel> {

        abstract public void logOffAccount(Map<String, Object> requestBody);

    }
}
