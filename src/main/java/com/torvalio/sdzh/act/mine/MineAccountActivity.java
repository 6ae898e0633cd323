/*
 * Account screen that shows the balance, the withdrawable amount and the rule text, with three
 * tabs of records (spending, income, withdrawals). The withdraw button sends the displayed
 * withdrawable amount to the presenter. On success the amounts are requested again and the
 * withdrawals tab is reloaded.
 */
package com.torvalio.sdzh.act.mine;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.base.common.act.BaseActivity;
import com.base.common.adapter.FragmentTabPagerAdapter;
import com.torvalio.sdzh.R;
import com.torvalio.sdzh.bean.BeanKtxMoney;
import com.torvalio.sdzh.c.MineAccountContract;
import com.torvalio.sdzh.databinding.ActivityMineAccountBinding;
import com.torvalio.sdzh.fragment.AccountShouRuFragmet;
import com.torvalio.sdzh.fragment.AccountTiXianFragmet;
import com.torvalio.sdzh.fragment.AccountXiaoFeiFragmet;
import com.torvalio.sdzh.m.MainModel;
import com.torvalio.sdzh.p.MineAccountPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/blog/mine_account")
public class MineAccountActivity extends BaseActivity<MineAccountPresenter, MainModel> implements MineAccountContract.View, View.OnClickListener {
    private ActivityMineAccountBinding mBinding;
    /**
     * Order matters: index 2 must be the withdrawals fragment, because returnWithDrawal casts it
     * to that type.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentTabPagerAdapter adapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_mine_account;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mBinding = (ActivityMineAccountBinding) mRootBinding;
        setBarTitle("我的账户");
        setBackNavigation();
        // The amounts are requested when the screen opens and after a withdrawal. They are filled
        // in by returnGetktxmoney.
        getKtxMoneyParams();
        mBinding.tvTixian.setOnClickListener(this);

        fragments.add(new AccountXiaoFeiFragmet());
        fragments.add(new AccountShouRuFragmet());
        fragments.add(new AccountTiXianFragmet());
        // Titles are matched to fragments by index, so both lists must stay in the same order and
        // have the same length.
        String[] mTitles = {"消费记录", "收入记录", "提现记录"};
        adapter = new FragmentTabPagerAdapter(getSupportFragmentManager(), fragments, mTitles);
        mBinding.taskViewpager.setAdapter(adapter);
        // A limit equal to the page count keeps all three tab fragments alive instead of letting
        // the pager release off-screen ones.
        mBinding.taskViewpager.setOffscreenPageLimit(fragments.size());
        mBinding.taskManagerTab.setupWithViewPager(mBinding.taskViewpager);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_tixian:
                Map<String, Object> map = new HashMap<>();
                map.put("userId", mPresenter.mUser.getUserId());
                // The amount sent is the current text of tvKtMoney, which is the full withdrawable
                // amount set by the last returnGetktxmoney.
                map.put("money", mBinding.tvKtMoney.getText().toString());
                mPresenter.withDrawal(map);
                break;

        }
    }

    /**
     * 可体现金额查询
     */
    public void getKtxMoneyParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", mPresenter.mUser.getUserId());
        mPresenter.getKtxMoney(map);
    }

    @Override
    public void returnGetktxmoney(BeanKtxMoney beanKtxMoney) {
        mBinding.tvAccountDesc.setText(beanKtxMoney.getRuleDesc());
        mBinding.tvBalance.setText(beanKtxMoney.getBalance());
        mBinding.tvKtMoney.setText(beanKtxMoney.getKtMoney());
    }

    @Override
    public void returnWithDrawal() {
        getKtxMoneyParams();
        ((AccountTiXianFragmet) fragments.get(2)).reloadData(true);
    }


}
