/*
 * Shows three order lists as swipeable tabs. Each fragment is placed in a ViewPager through a tab
 * adapter, and the tab strip is linked to that pager so that tapping a tab and swiping between
 * pages stay in sync.
 */
package com.torvalio.sdzh.act.mine.order;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.common.act.BaseActivity;
import com.base.common.adapter.FragmentTabPagerAdapter;
import com.torvalio.sdzh.R;
import com.torvalio.sdzh.databinding.ActivityOrderBinding;
import com.torvalio.sdzh.fragment.OrderBaonianFragmet;
import com.torvalio.sdzh.fragment.OrderParkingFragmet;
import com.torvalio.sdzh.fragment.OrderYuyueFragmet;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单界面
 */
@Route(path = "/blog/order")
public class OrderActivity extends BaseActivity {
   private ActivityOrderBinding mBinding;
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentTabPagerAdapter adapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_order;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mBinding = (ActivityOrderBinding) mRootBinding;

        setBarTitle("订单");
        setBackNavigation();

        fragments.add(new OrderParkingFragmet());
        fragments.add(new OrderYuyueFragmet());
        fragments.add(new OrderBaonianFragmet());

        // The title array is matched to the fragments by index, so both must keep the same order
        // and length.
        adapter = new FragmentTabPagerAdapter(getSupportFragmentManager(), fragments, new String[]{"停车订单", "预约订单", "包年包月订单"});
        mBinding.taskViewpager.setAdapter(adapter);
        // The limit equals the page count, so every tab's fragment stays alive instead of being
        // recreated when the user switches tabs.
        mBinding.taskViewpager.setOffscreenPageLimit(fragments.size());
        // Linked after setAdapter, so the tabs take their titles from the adapter.
        mBinding.taskManagerTab.setupWithViewPager(mBinding.taskViewpager);
    }
}
