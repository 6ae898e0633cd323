/*
 * Lists the current user's orders of type 1 with pull-down refresh and paged load-more of 20
 * orders per request. init sets up the adapter and click routing, asks for page 1, and connects
 * the refresh layout's gestures to reloadData. reloadData changes page and calls
 * getOrderListParams, which sends the request through the presenter. The view callbacks then
 * either replace or extend mData and update the empty view and the footer. Whether another page is
 * fetched depends on the total passed to getTotal compared with the number of rows held.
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

public class OrderParkingFragmet extends BaseFragment<OrderFagPresenter, MainModel> implements OrderFagContract.View {

    FragmentOrderListviewBinding mBinding;
    /**
     * Rows shown by the adapter; the click handler reads from the same list, so it is replaced or
     * extended only in the callbacks below.
     */
    private List<BeanOrderList.ListDTO> mData = new ArrayList<>();
    private BaseAdapter<BeanOrderList.ListDTO> mAdapter;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }
    private Map<String, Object> map = new HashMap<>();
    /**
     * Current page number, starting at 1; it is reset to 1 on refresh and raised by one just
     * before each load-more request.
     */
    private int page = 1;
    /**
     * Server-reported order count; while it is still 0, pull-up only closes the footer.
     */
    private int total = 0;

    @Override
    protected void init(Bundle savedInstanceState) {
        // Cast to the binding of fragment_order_listview, the layout named in getLayoutResource.
        mBinding = (FragmentOrderListviewBinding) mRootBinding;
        mBinding.rl.setRefreshHeader(new ClassicsHeader(mContext));
        mBinding.rl.setHeaderHeight(60);
        mBinding.rl.setRefreshFooter(new ClassicsFooter(mContext));
        (mAdapter = new BaseAdapter<BeanOrderList.ListDTO>(mData, mContext) {
            @Override
            public void convert(BaseHolder holder, BeanOrderList.ListDTO bean, boolean isHeader, boolean isBottom, int position) {
                // The three views come from item_order, the layout registered below with
                // putNormalType.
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
                // The row position is used as an index into mData to read the order id that is
                // passed to the order detail route.
                ARouter.getInstance().build("/blog/order_detail").withString("orderId",mData.get(dataPosition).getOrderId()).navigation();
            }
        });
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recyclerView.setAdapter(mAdapter);
        // The initial page-1 request is a refresh.
        getOrderListParams(true);
        // Pull-up requests the next page and pull-down restarts from page 1, both through
        // reloadData.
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
        // The refresh layout starts a refresh whenever a FinishEvent arrives on the bus.
        Disposable disposable = RxBus2.getInstance().doSubscribe(FinishEvent.class, new Consumer<FinishEvent>() {
            @Override
            public void accept(FinishEvent randomRefreshEvent) throws Exception {
                mBinding.rl.autoRefresh();
            }
        });
        // The disposable is stored with RxBus2 under this fragment.
        RxBus2.getInstance().addSubscription(this, disposable);
    }

    @Override
    public void getTotal(int total) {
        this.total = total;
    }

    private void getOrderListParams(boolean refresh) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", mPresenter.mUser.getUserId());
        map.put("pageSize", 20);
        map.put("pageNumber", page);
        // Order type 1 is the only request parameter that differs from the fragments that share
        // this layout.
        map.put("orderType", 1);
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
            // With a total of 30, the first page brings 20 rows, so 30 > 20 requests page 2; after
            // 30 rows the check fails and the footer is closed without a request.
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
        // The old rows are dropped before the new first page is added, so a refresh never stacks
        // pages.
        this.mData.clear();
        mData.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void returnRefreshNoData() {
        mBinding.rl.finishRefresh();
        mBinding.rl.setLoadmoreFinished(false);
        // No data on refresh shows the empty view and empties the list.
        mBinding.empty.setVisibility(View.VISIBLE);
        this.mData.clear();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void returnLoadMoreList(List<BeanOrderList.ListDTO> list) {
        mBinding.rl.finishLoadmore();
        mBinding.rl.setLoadmoreFinished(false);
        mBinding.empty.setVisibility(View.GONE);
        // The new page goes after the rows already loaded, keeping the server's order.
        mData.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void returnLoadMoreNoData() {
        mBinding.rl.finishLoadmore();
        mBinding.empty.setVisibility(View.GONE);
        // Stops further pull-up loading until a later refresh re-enables it.
        mBinding.rl.setLoadmoreFinished(true);
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_order_listview;
    }

}
