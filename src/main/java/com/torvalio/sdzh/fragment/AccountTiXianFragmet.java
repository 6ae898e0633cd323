/*
 * Shows the user's withdrawal records as a paged list with pull-to-refresh, loaded from the
 * "/user/getTXlist" endpoint. init builds the refresh layout and the row adapter, requests page
 * one and then sends both gestures to reloadData. The presenter replies through the contract
 * callbacks. getTotal records the server count, and the return* methods replace or append mData
 * and update the footer state. The fields page, total and mData link the request path and the
 * callbacks. A further page is requested only while total is larger than the rows already loaded.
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
import com.base.refresh.recy.utils.CustomDivider;
import com.base.refresh.resh.api.RefreshLayout;
import com.base.refresh.resh.footer.ClassicsFooter;
import com.base.refresh.resh.header.ClassicsHeader;
import com.base.refresh.resh.listener.OnRefreshLoadmoreListener;
import com.torvalio.sdzh.R;
import com.torvalio.sdzh.bean.BeanMineAccountRecord;
import com.torvalio.sdzh.c.AccountFagContract;
import com.torvalio.sdzh.databinding.FragmentAccountListviewBinding;
import com.torvalio.sdzh.m.MainModel;
import com.torvalio.sdzh.p.AccountFagPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提现记录
 */
public class AccountTiXianFragmet extends BaseFragment<AccountFagPresenter, MainModel> implements AccountFagContract.View {
    FragmentAccountListviewBinding mBinding;
    private BaseAdapter<BeanMineAccountRecord.ListDTO> mAdapter;
    private List<BeanMineAccountRecord.ListDTO> mData = new ArrayList<>();
    /**
     * One-based page index sent as pageNumber. Refresh sets it back to 1, and load-more increments
     * it.
     */
    private int page = 1;
    /**
     * Count delivered through getTotal. While it is still 0, no load-more request is sent and the
     * footer just finishes.
     */
    private int total = 0;
    private String interfaceName="/user/getTXlist";
    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }
    @Override
    protected void init(Bundle savedInstanceState) {
        mBinding = ((FragmentAccountListviewBinding) mRootBinding);
//        为刷新组件绑定头部
        mBinding.rl.setRefreshHeader(new ClassicsHeader(mContext));   //设置为经典样式
        mBinding.rl.setHeaderHeight(60);
        //为刷新组件绑定脚部
        mBinding.rl.setRefreshFooter(new ClassicsFooter(mContext));
        // Rows read "您于" + payTime + "提现" with the amount and "元". Prefixing "" makes the amount a
        // String, so the text overload of setText is used.
        mAdapter = new BaseAdapter<BeanMineAccountRecord.ListDTO>(mData, mContext) {
            @Override
            public void convert(BaseHolder holder, BeanMineAccountRecord.ListDTO bean, boolean isHeader, boolean isBottom, int position) {

                TextView tv_content1 =(TextView) holder.getView(R.id.tv_content1);
                TextView tv_content2 =(TextView) holder.getView(R.id.tv_content2);
                TextView tv_content3 =(TextView) holder.getView(R.id.tv_content3);

                tv_content1.setText("您于"+bean.getPayTime()+"提现");
                tv_content2.setText(""+bean.getMoney());
                tv_content3.setText("元");
            }
        };
        mAdapter.putNormalType(R.layout.item_account);
        // 设置监听 这里已经写死
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseHolder holder, int dataPosition, boolean isHeader, boolean isBottom) {
                ARouter.getInstance()
                        .build("/blog/order_detail")
                        .navigation();
            }
        });
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.addItemDecoration(new CustomDivider(mContext));
        //初始化网络请求
        getListInfoParams(true);  //首次加载第一页
        // Attached only after the first request has been sent, so that load bypasses reloadData.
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

    }

    @Override
    public void getTotal(int total) {
        this.total = total;
    }
    private void getListInfoParams(boolean isRefresh) {
        // The query takes userId from the presenter's mUser, which has to be set by this point. It
        // uses a fixed pageSize of 20 and the current page.
        Map<String, Object> map = new HashMap<>();
        map.put("userId",  mPresenter.mUser.getUserId());
        map.put("pageSize", 20);
        map.put("pageNumber",  page);
        mPresenter.getListInfo(interfaceName,map, isRefresh);
    }
    //    具体请求方法
    public void reloadData(boolean isRefresh){
        if (isRefresh) {
            page = 1;
            getListInfoParams(isRefresh);

        } else {
            if (total > mData.size()) {
                // Incremented before the request goes out.
                page ++;
                getListInfoParams(isRefresh);
            } else {
                mBinding.rl.finishLoadmore();
            }
        }
    }

    @Override
    public void returnRefreshList(List<BeanMineAccountRecord.ListDTO> list) {
        mBinding.rl.finishRefresh();
        mBinding.empty.setVisibility(View.GONE);
        mBinding.rl.setLoadmoreFinished(false);
        mData.clear();
        mData.addAll(list);
        mAdapter.notifyDataSetChanged();
    }
    @Override
    public void returnRefreshNoData() {
        mBinding.rl.finishRefresh();
        mBinding.rl.setLoadmoreFinished(false);
        mBinding.empty.setVisibility(View.VISIBLE);
        mData.clear();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void returnLoadMoreList(List<BeanMineAccountRecord.ListDTO> list) {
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
        mBinding.rl.setLoadmoreFinished(true);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_account_listview;
    }
}
