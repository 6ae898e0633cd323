package com.torvalio.sdzh.c;

import com.base.common.act.base.BasePresenter;
import com.base.common.act.base.BaseView;
import com.torvalio.sdzh.bean.BeanKtxMoney;
import com.torvalio.sdzh.m.MainModel;

import java.util.Map;

public interface MineAccountContract {

    /**
     * Only getKtxMoney has a callback, which carries a BeanKtxMoney.
     */
    interface View extends BaseView {
        void returnGetktxmoney(BeanKtxMoney ktxMoney);
    }
    public abstract class Presenter extends BasePresenter<View, MainModel> {
        /**
         * withDrawal has no matching View callback.
         */
        public abstract void withDrawal(Map<String, Object> param);
        public abstract void getKtxMoney(Map<String, Object> params);
    }
}
