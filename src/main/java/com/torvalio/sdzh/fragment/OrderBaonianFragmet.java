/*
 * Shows the current user's orders of type 3 in a paged list with pull-to-refresh and load-more, 20
 * rows per page. init builds the list and adapter, sends the first request, and routes the refresh
 * layout's pull-down and pull-up to reloadData. reloadData builds the request in
 * getOrderListParams and passes it to the presenter. Results come back through the contract's view
 * callbacks: getTotal stores the server total, the refresh callbacks replace mData, and the
 * load-more callbacks append to it. page, total and mData together decide whether another page is
 * requested.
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

public class OrderBaonianFragmet extends BaseFragment<OrderFagPresenter, MainModel> implements OrderFagContract.View {

    FragmentOrderListviewBinding mBinding;
    /**
     * Backing list shared by the adapter and the click handler; its size is the number of orders
     * loaded so far.
     */
    private List<BeanOrderList.ListDTO> mData=new ArrayList<>();
    private BaseAdapter<BeanOrderList.ListDTO> mAdapter;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // mRootBinding is the binding of the layout returned by getLayoutResource; rl is the
        // refresh layout and recyclerView the list inside it.
        mBinding = (FragmentOrderListviewBinding) mRootBinding;
        mBinding.rl.setRefreshHeader(new ClassicsHeader(mContext));
        mBinding.rl.setHeaderHeight(60);
        mBinding.rl.setRefreshFooter(new ClassicsFooter(mContext));
        (mAdapter = new BaseAdapter<BeanOrderList.ListDTO>(mData, mContext) {
            @Override
            public void convert(BaseHolder holder, BeanOrderList.ListDTO bean, boolean isHeader, boolean isBottom, int position) {
                // Each row copies the order number, time and description from its bean into
                // item_order's three text views.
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
                // dataPosition indexes mData directly, and the clicked order's id goes to the
                // detail route under the key "orderId".
                ARouter.getInstance().build("/blog/order_detail").withString("orderId",mData.get(dataPosition).getOrderId()).navigation();
            }
        });
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recyclerView.setAdapter(mAdapter);
        // The first request is page 1, as a refresh.
        getOrderListParams(true);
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
        // Any FinishEvent posted on the bus makes the refresh layout start a refresh.
        Disposable disposable = RxBus2.getInstance().doSubscribe(FinishEvent.class, new Consumer<FinishEvent>() {
            @Override
            public void accept(FinishEvent randomRefreshEvent) throws Exception {
                mBinding.rl.autoRefresh();
            }
        });
        // Registers the disposable with RxBus2, keyed by this fragment.
        RxBus2.getInstance().addSubscription(this, disposable);
    }
    /**
     * Page sent with the next request: it starts at 1, is reset to 1 on refresh, and goes up by
     * one before each load-more request.
     */
    private int page = 1;
    /**
     * Stays 0 until getTotal is called, so load-more is refused until then, because 0 >
     * mData.size() is false.
     */
    private int total = 0;

    @Override
    public void getTotal(int total) {
        this.total = total;
    }
    /**
     * A new map is built on every call, so each request carries the current page.
     */
    private void getOrderListParams(boolean refresh) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", mPresenter.mUser.getUserId());
        map.put("pageSize", 20);
        map.put("pageNumber", page);
        map.put("orderType", 3);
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
            // Load more only while the total exceeds the loaded rows: with a total of 45, sizes 20
            // and 40 request pages 2 and 3, and at 45 the footer just closes.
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
        // Re-enables load-more, which returnLoadMoreNoData may have switched off.
        mBinding.rl.setLoadmoreFinished(false);
        // Clearing first replaces the old pages, so rows are not duplicated after a refresh.
        this.mData.clear();
        mData.addAll(list);
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void returnRefreshNoData() {
        mBinding.rl.finishRefresh();
        mBinding.rl.setLoadmoreFinished(false);
        // An empty refresh shows the empty view and clears the rows, but load-more stays enabled.
        mBinding.empty.setVisibility(View.VISIBLE);
        this.mData.clear();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void returnLoadMoreList(List<BeanOrderList.ListDTO> list) {
        mBinding.rl.finishLoadmore();
        mBinding.rl.setLoadmoreFinished(false);
        mBinding.empty.setVisibility(View.GONE);
        mData.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void returnLoadMoreNoData() {
        mBinding.rl.finishLoadmore();
        mBinding.empty.setVisibility(View.GONE);
        // Marks load-more as finished so the footer stops asking; the next successful refresh
        // turns it back on.
        mBinding.rl.setLoadmoreFinished(true);
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_order_listview;
    }



}
