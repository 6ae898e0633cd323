/*
 * Lists the user's cars in a swipeable list with pull-to-refresh, and lets each car be set as
 * default, edited or deleted through adapter callbacks. The whole list comes from one request
 * keyed by userId, sent on start and on every refresh. Load-more has no paging and only closes its
 * footer. Set-default and delete send the chosen carList entry's carId to the presenter, and their
 * return callbacks start an automatic refresh so the list is fetched again. A FinishEvent on
 * RxBus2 starts the same automatic refresh.
 */
package com.torvalio.sdzh.act.mine.car;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.we.swipe.helper.WeSwipe;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.common.Config;
import com.base.common.act.BaseActivity;
import com.base.common.bean.BeanMyCarList;
import com.base.common.event.FinishEvent;
import com.base.common.rxbus.RxBus2;
import com.base.refresh.resh.api.RefreshLayout;
import com.base.refresh.resh.footer.ClassicsFooter;
import com.base.refresh.resh.header.ClassicsHeader;
import com.base.refresh.resh.listener.OnRefreshLoadmoreListener;
import com.torvalio.sdzh.R;
import com.torvalio.sdzh.adapter.MineCarAdapter;
import com.torvalio.sdzh.c.MineCarContract;
import com.torvalio.sdzh.databinding.ActivityMineCarBinding;
import com.torvalio.sdzh.m.MainModel;
import com.torvalio.sdzh.p.MineCarPresenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = Config.MineCar)
public class MineCarActivity extends BaseActivity<MineCarPresenter, MainModel> implements MineCarContract.View, View.OnClickListener, MineCarAdapter.DeletedItemListener {


    ActivityMineCarBinding mBinding;
    private MineCarAdapter recAdapter;
    /**
     * Positions from the adapter callbacks index into this list, which is handed to the adapter
     * through setList after each fetch.
     */
    private List<BeanMyCarList.ListDTO> carList = new ArrayList<>();

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mBinding = (ActivityMineCarBinding) mRootBinding;
        setBarTitle("我的车辆");
        setBackNavigation();

        Disposable mDisposable = RxBus2.getInstance().doSubscribe(FinishEvent.class, new Consumer<FinishEvent>() {
            @Override
            public void accept(FinishEvent event) throws Exception {
                mBinding.rl.autoRefresh();

            }
        });
        RxBus2.getInstance().addSubscription(this, mDisposable);

        initAdpter();
        // The first fetch is sent directly rather than through autoRefresh; its result still goes
        // through returnGetMyCarListInfo.
        getMyCarListParams();
        mBinding.btnAddCardNo.setOnClickListener(this);
    }

    private void initAdpter() {
        mBinding.rl.setRefreshHeader(new ClassicsHeader(mContext));
        mBinding.rl.setHeaderHeight(60);
        mBinding.rl.setRefreshFooter(new ClassicsFooter(mContext));
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recAdapter = new MineCarAdapter(this);
        recAdapter.setDelectedItemListener(this);
        mBinding.recyclerView.setAdapter(recAdapter);
        WeSwipe weSwipe = WeSwipe.attach(mBinding.recyclerView)
                .setType(2);
        recAdapter.setWeSwipe(weSwipe);


        mBinding.rl.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getMyCarListParams();

            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Cars are not paged, so load-more ends at once and the full list from the last
                // fetch stays.
                mBinding.rl.finishLoadmore();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_addCardNo) {
            ARouter.getInstance().build("/blog/add_mine_car")
                    .navigation();
        }
    }

    @Override
    public void itemClick(int position) {

    }

    @Override
    public void defaults(int position) {
        setCarDefaultParams(position);
    }

    /**
     * Passes the car's id and its current isDefault flag, both as strings, to the edit route.
     */
    @Override
    public void modify(int position) {
        ARouter.getInstance().build("/blog/modfiy_mine_car")
                .withString("carId", carList.get(position).getCarId())
                .withString("isDefault", carList.get(position).getIsDefault())
                .navigation();
    }

    @Override
    public void deleted(int position) {
        delCarParams(position);
    }

    private void getMyCarListParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", mPresenter.mUser.getUserId());
        mPresenter.getMyCarList(params);
    }

    @Override
    public void returnGetMyCarListInfo(List<BeanMyCarList.ListDTO> beanMyCarList) {
        carList.clear();
        carList.addAll(beanMyCarList);
        recAdapter.setList(carList);
        mBinding.rl.finishRefresh();
        recAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_mine_car;
    }


    /**
     * Always sends isDefault as "1", and the position goes to the presenter along with the params.
     */
    private void setCarDefaultParams(int position) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", mPresenter.mUser.getUserId());
        params.put("carId", carList.get(position).getCarId());
        params.put("isDefault", "1");
        mPresenter.setCarDefault(params, position);
    }

    @Override
    public void returnSetCarDefaultInfo() {
        mBinding.rl.autoRefresh();
        recAdapter.notifyDataSetChanged();
    }

    /**
     * Only one car's id is sent, under the key carIds.
     */
    private void delCarParams(int position) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", mPresenter.mUser.getUserId());
        params.put("carIds", carList.get(position).getCarId());
        mPresenter.delCar(params);
    }

    @Override
    public void returnDelCarInfo() {
        mBinding.rl.autoRefresh();
        recAdapter.notifyDataSetChanged();
    }
}
