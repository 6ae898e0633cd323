/*
 * Presents the current user's orders of type 2 as a refreshable list that loads 20 more orders on
 * each pull-up. After the adapter and click routing are set up, init requests page 1 and hands
 * pull gestures to reloadData. reloadData adjusts page and calls getOrderListParams, which sends
 * the map of parameters to the presenter. Answers arrive through the view callbacks, which swap or
 * extend mData and toggle the empty view and the load-more footer. getTotal records the count that
 * bounds how far paging goes.
 */
package com.torvalio.sdzh.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.common.act.BaseFragment;
import com.base.common.adapter.BaseAdapter;
import com.base.common.adapter.BaseHolder;
import com.base.common.event.FinishEvent;
import com.base.common.rxbus.RxBus2;
import com.base.refresh.resh.api.RefreshLayout;
import com.base.refresh.resh.footer.ClassicsFooter;
import com.base.refresh.resh.header.ClassicsHeader;
import com.base.refresh.resh.listener.OnRefreshLoadmoreListener;
import com.torvalio.sdzh.R;
import com.torvalio.sdzh.bean.BeanOrderList;
import com.torvalio.sdzh.c.OrderFagContract;
import com.torvalio.sdzh.databinding.FragmentOrderListviewBinding;
import com.torvalio.sdzh.m.MainModel;
import com.torvalio.sdzh.p.OrderFagPresenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderYuyueFragmet extends BaseFragment<OrderFagPresenter, MainModel> implements OrderFagContract.View {

    FragmentOrderListviewBinding mBinding;
    /**
     * Single list shared by the adapter rows and the click lookup; the refresh callbacks replace
     * it and the load-more callbacks extend it.
     */
    private List<BeanOrderList.ListDTO> mData = new ArrayList<>();
    private BaseAdapter<BeanOrderList.ListDTO> mAdapter;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    private Map<String, Object> map = new HashMap<>();

    @Override
    protected void init(Bundle savedInstanceState) {
        // The root binding belongs to fragment_order_listview, as getLayoutResource returns that
        // layout.
        mBinding = (FragmentOrderListviewBinding) mRootBinding;
        mBinding.rl.setRefreshHeader(new ClassicsHeader(mContext));
        mBinding.rl.setHeaderHeight(60);
        mBinding.rl.setRefreshFooter(new ClassicsFooter(mContext));
        (mAdapter = new BaseAdapter<BeanOrderList.ListDTO>(mData, mContext) {
            @Override
            public void convert(BaseHolder holder, BeanOrderList.ListDTO bean, boolean isHeader, boolean isBottom, int position) {
                // Binds the order number, time and description of each bean into its row.
                TextView tv_orderNo = (TextView) holder.getView(R.id.tv_orderNo);
                TextView tv_orderTime = (TextView) holder.getView(R.id.tv_orderTime);
                TextView tv_order_content = (TextView) holder.getView(R.id.tv_order_content);
                tv_orderNo.setText(bean.getOrderNo());
                tv_orderTime.setText(bean.getOrderTime());
                tv_order_content.setText(bean.getOrderDes());

            }
        }).putNormalType(R.layout.item_order);
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseHolder baseHolder, int dataPosition, boolean isHeader, boolean isBottom) {
                // Opens the order detail route with the id of the order at the clicked position in
                // mData.
                ARouter.getInstance().build("/blog/order_detail").withString("orderId",mData.get(dataPosition).getOrderId()).navigation();
            }
        });
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recyclerView.setAdapter(mAdapter);
        // The opening page-1 request is a refresh.
        getOrderListParams(true);
        // Both gestures go through reloadData, which decides which page to request.
        mBinding.rl.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                reloadData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                reloadData(true);
            }


        });
        // Posting a FinishEvent anywhere on the bus makes this list start a refresh.
        Disposable disposable = RxBus2.getInstance().doSubscribe(FinishEvent.class, new Consumer<FinishEvent>() {
            @Override
            public void accept(FinishEvent randomRefreshEvent) throws Exception {
                mBinding.rl.autoRefresh();
            }
        });
        // Hands the disposable to RxBus2 with this fragment as its key.
        RxBus2.getInstance().addSubscription(this, disposable);
    }

    /**
     * Next page to request; set to 1 on refresh and raised by one before each load-more request.
     */
    private int page = 1;
    /**
     * Count set through getTotal; it bounds paging by comparison with mData.size().
     */
    private int total = 0;

    @Override
    public void getTotal(int total) {
        this.total = total;
    }

    /**
     * Each call builds its own map from the current page, a page size of 20 and order type 2.
     */
    private void getOrderListParams(boolean refresh) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", mPresenter.mUser.getUserId());
        map.put("pageSize", 20);
        map.put("pageNumber", page);
        map.put("orderType", 2);
        mPresenter.getOrderList(map, refresh);
    }

    /**
     * 刷新与加载更多的实现
     *
     * @param refresh 是否为刷新
     */
    public void reloadData(boolean refresh) {
        if (refresh) {
            page = 1;
            getOrderListParams(refresh);
        } else {
            // With a total of 61, pages 2, 3 and 4 are requested at sizes 20, 40 and 60; at 61 the
            // footer closes without a request.
            if (total > mData.size()) {
                page++;
                getOrderListParams(refresh);
            } else {
                mBinding.rl.finishLoadmore();
            }
        }
    }

    @Override
    public void returnRefreshList(List<BeanOrderList.ListDTO> list) {
        mBinding.rl.finishRefresh();
        mBinding.empty.setVisibility(View.GONE);
        mBinding.rl.setLoadmoreFinished(false);
        // Clearing before adding keeps the first page from being appended to stale rows.
        this.mData.clear();
        mData.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void returnRefreshNoData() {
        mBinding.rl.finishRefresh();
        mBinding.rl.setLoadmoreFinished(false);
        // Shows the empty view when a refresh returns no orders, after clearing the rows.
        mBinding.empty.setVisibility(View.VISIBLE);
        this.mData.clear();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void returnLoadMoreList(List<BeanOrderList.ListDTO> list) {
        mBinding.rl.finishLoadmore();
        mBinding.rl.setLoadmoreFinished(false);
        mBinding.empty.setVisibility(View.GONE);
        // Adds the new page to the end of the loaded rows.
        mData.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void returnLoadMoreNoData() {
        mBinding.rl.finishLoadmore();
        mBinding.empty.setVisibility(View.GONE);
        // Switches load-more off until a successful refresh turns it back on.
        mBinding.rl.setLoadmoreFinished(true);
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_order_listview;
    }

}
