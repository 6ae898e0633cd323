/*
 * Two independent requests, withDrawal and getKtxMoney, each take a String-keyed Object map and
 * have one View callback apiece.
 */
package com.torvalio.sdzh.c;

import com.base.common.act.base.BasePresenter;
import com.base.common.act.base.BaseView;
import com.torvalio.sdzh.bean.BeanKtxMoney;
import com.torvalio.sdzh.m.MainModel;

import java.util.Map;

public interface MineAccountContract {

    /**
     * getKtxMoney's callback carries a BeanKtxMoney; withDrawal's comes after the server took the
     * withdrawal.
     */
    interface View extends BaseView {
        void returnGetktxmoney(BeanKtxMoney ktxMoney);
        void returnWithDrawal();
    }
    public abstract class Presenter extends BasePresenter<View, MainModel> {
        public abstract void withDrawal(Map<String, Object> param);
        public abstract void getKtxMoney(Map<String, Object> params);
    }
}
