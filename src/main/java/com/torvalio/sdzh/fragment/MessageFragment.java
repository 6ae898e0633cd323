/*
 * Shows the user's messages in a pull-to-refresh list, paging through them 20 at a time through
 * MessageFagPresenter. init sets up the list and asks for page 1. Refresh and load-more gestures
 * go through reloadData, which adjusts page before getMsgListParams sends the request. The
 * presenter answers through getTotal and the return callbacks, which replace or extend mData,
 * toggle the empty view and stop the matching spinner. page, total and mData together decide
 * whether another page is requested.
 */
package com.torvalio.sdzh.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.common.act.BaseFragment;
import com.base.common.adapter.BaseAdapter;
import com.base.common.adapter.BaseHolder;
import com.base.common.adapter.Custom10Divider;
import com.base.common.utils.SystemUtil;
import com.base.refresh.resh.api.RefreshLayout;
import com.base.refresh.resh.footer.ClassicsFooter;
import com.base.refresh.resh.header.ClassicsHeader;
import com.base.refresh.resh.listener.OnRefreshLoadmoreListener;
import com.torvalio.sdzh.R;
import com.torvalio.sdzh.bean.BeanMsgList;
import com.torvalio.sdzh.c.MessageFagContract;
import com.torvalio.sdzh.databinding.FragmentMainMessageBinding;
import com.torvalio.sdzh.m.MainModel;
import com.torvalio.sdzh.p.MessageFagPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageFragment extends BaseFragment<MessageFagPresenter, MainModel> implements MessageFagContract.View {
    private FragmentMainMessageBinding mBinding;
    private BaseAdapter<BeanMsgList.ListDTO> mAdapter;
    private List<BeanMsgList.ListDTO> mData = new ArrayList<>();
    /**
     * One-based page number of the last request, changed by reloadData and rolled back by
     * returnError on a failed load-more.
     */
    private int page = 1;
    /**
     * Server-side message count reported through getTotal; it stays 0 until reported, which blocks
     * load-more.
     */
    private int total = 0;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_main_message;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mBinding = (FragmentMainMessageBinding) mRootBinding;
        initTitleBar();
        setBarTitle("消息");
        // 设置顶部margin高度
        mBinding.viewMarginTop.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                SystemUtil.getStatusBarHeight(mActivity)));

        mBinding.rl.setRefreshHeader(new ClassicsHeader(mContext));
        mBinding.rl.setHeaderHeight(60.0F);
        mBinding.rl.setRefreshFooter(new ClassicsFooter(mContext));
        (mAdapter = new BaseAdapter<BeanMsgList.ListDTO>(mData, mContext) {
            @Override
            public void convert(BaseHolder holder, BeanMsgList.ListDTO bean, boolean isHeader, boolean isBottom, int position) {
                TextView mTitle = (TextView) holder.getView(R.id.title);
                TextView mTime = (TextView) holder.getView(R.id.time);
                TextView mContent = (TextView) holder.getView(R.id.content);
                mTime.setText(bean.getSendTime());
                mTitle.setText(bean.getTitle());
                mContent.setText(bean.getContent());
            }

        }).putNormalType(R.layout.item_fag_message);
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseHolder holder, int dataPosition, boolean isHeader, boolean isBottom) {

            }
        });
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recyclerView.setAdapter(mAdapter);
        //添加分割线
        Drawable mDivider = ContextCompat.getDrawable(getActivity(), R.drawable.line_divider);
        mBinding.recyclerView.addItemDecoration(new Custom10Divider(mContext, mDivider, 30));
        // First request, with page still 1, so its answer comes back through the refresh
        // callbacks.
        getMsgListParams(true);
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
    public void getTotal(int totals) {
        this.total = totals;
    }

    public void reloadData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
            getMsgListParams(isRefresh);
        } else {
            // Another page is asked for only while fewer rows are held than the reported total,
            // e.g. total 45 with 40 held requests page 3; otherwise the footer spinner is stopped
            // at once.
            if (total > mData.size()) {
                page++;
                getMsgListParams(isRefresh);
            } else {
                mBinding.rl.finishLoadmore();
            }
        }
    }

    @Override
    public void getMsgListParams(boolean isRefresh) {
        Map<String, Object> mParams = new HashMap<>();
        // Each request uses a fixed page size of 20 and the current page, so page must be set
        // before this call.
        mParams.put("userId", mPresenter.mUser.getUserId());
        mParams.put("pageSize", 20);
        mParams.put("pageNumber", page);
        mPresenter.getMsgList(mParams, isRefresh);
    }

    @Override
    public void returnRefreshList(List<BeanMsgList.ListDTO> list) {
        mBinding.rl.finishRefresh();
        mBinding.empty.setVisibility(View.GONE);
        // A successful refresh re-enables load-more, which returnLoadMoreNoData may have turned
        // off.
        mBinding.rl.setLoadmoreFinished(false);
        mData.clear();
        mData.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void returnRefreshNoData() {
        // An empty first page clears the list and shows the empty view instead.
        mBinding.rl.finishRefresh();
        mBinding.rl.setLoadmoreFinished(false);
        mBinding.empty.setVisibility(View.VISIBLE);
        mData.clear();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void returnLoadMoreList(List<BeanMsgList.ListDTO> list) {
        mBinding.rl.finishLoadmore();
        mBinding.rl.setLoadmoreFinished(false);
        mBinding.empty.setVisibility(View.GONE);
        // Appends after the rows already held, so mData.size() grows towards total for the check
        // in reloadData.
        mData.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void returnLoadMoreNoData() {
        mBinding.rl.finishLoadmore();
        mBinding.empty.setVisibility(View.GONE);
        // Marks loading as finished so the footer stops offering more until the next refresh.
        mBinding.rl.setLoadmoreFinished(true);
    }

    @Override
    public void returnError() {
        // page is 1 after a refresh or the first load, so that spinner is stopped; otherwise the
        // failed call was a load-more, whose page is given back so the next one asks for it again.
        if (page == 1) {
            mBinding.rl.finishRefresh();
        } else {
            page--;
            mBinding.rl.finishLoadmore();
        }
        showError();
    }
}
