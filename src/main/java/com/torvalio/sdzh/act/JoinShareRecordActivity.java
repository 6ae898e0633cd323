/*
 * Lists the user's join-share applications in a list that can be refreshed and paged, 20 rows per
 * page. Requests go through JoinShareRecordPresenter.applyShareRecord with the user id, page size
 * and current page. Results come back through the return* callbacks, which replace the rows on
 * refresh or append them on load-more. These callbacks also toggle the empty view and tell the
 * refresh layout whether more can load. getTotal stores the reported total, so load-more asks for
 * another page only while fewer rows are held than that total.
 */
package com.torvalio.sdzh.act;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.common.act.BaseActivity;
import com.base.common.adapter.BaseAdapter;
import com.base.common.adapter.BaseHolder;
import com.base.refresh.resh.api.RefreshLayout;
import com.base.refresh.resh.footer.ClassicsFooter;
import com.base.refresh.resh.header.ClassicsHeader;
import com.base.refresh.resh.listener.OnRefreshLoadmoreListener;
import com.torvalio.sdzh.R;
import com.torvalio.sdzh.bean.BeanApplyShareRecord;
import com.torvalio.sdzh.c.JoinShareRecordContract;
import com.torvalio.sdzh.databinding.ActivityJoinShareRecordBinding;
import com.torvalio.sdzh.m.MainModel;
import com.torvalio.sdzh.p.JoinShareRecordPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/blog/join_share_record")
public class JoinShareRecordActivity extends BaseActivity<JoinShareRecordPresenter, MainModel> implements JoinShareRecordContract.View {
    ActivityJoinShareRecordBinding mBinding;
    private BaseAdapter<BeanApplyShareRecord.ListDTO> mAdapter;
    private List<BeanApplyShareRecord.ListDTO> mData = new ArrayList<>();
    /**
     * 1-based page number sent as pageNumber; refresh resets it to 1, and it goes up by one before
     * each load-more request.
     */
    private int page = 1;
    /**
     * Total record count reported through getTotal; while it is 0, load-more never sends a
     * request.
     */
    private int total = 0;


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_join_share_record;
    }


    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mBinding = (ActivityJoinShareRecordBinding) mRootBinding;
        setBarTitle("申请加入共享记录");
        setBackNavigation();
        initAdapter();
    }

    public void initAdapter(){
        mBinding.rl.setRefreshHeader(new ClassicsHeader(mContext));
        mBinding.rl.setHeaderHeight(60);
        mBinding.rl.setRefreshFooter(new ClassicsFooter(mContext));
        mAdapter = new BaseAdapter<BeanApplyShareRecord.ListDTO>(mData,mContext){
            @Override
            public void convert(BaseHolder holder, BeanApplyShareRecord.ListDTO bean,  boolean isHeader,
                                boolean isBottom,int position) {
                TextView tvShareAddress = holder.getView(R.id.tv_share_address);
                TextView tvShareType = holder.getView(R.id.tv_share_type);
                TextView tvShareTime = holder.getView(R.id.tv_share_time);
                tvShareAddress.setText(bean.getLotName());
                tvShareTime.setText(bean.getCreateTime());
                String status = "";
                // auditResult codes map to labels: 0 is not passed, 9 is under review and 1 is
                // passed. Any other code leaves the status blank, and a null code throws, because
                // a switch on a String calls hashCode.
                switch (bean.getAuditResult()){
                    case "0":
                        status = "未通过";
                        break;
                    case "9":
                        status = "审核中";
                        break;
                    case "1":
                        status = "通过";
                        break;
                }
                tvShareType.setText(status);
            }
        }.putNormalType(R.layout.item_join_share);

        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseHolder vh, int position, boolean isHeader, boolean isBottom) {
            }
        });

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recyclerView.setAdapter(mAdapter);
        // The first page is requested as a refresh before the listener is attached, so its result
        // replaces mData.
        applyShareRecordParams(true);
        mBinding.rl.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {// 加载更多
                reloadData(false);
            }
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {// 下拉刷新
                reloadData(true);
            }
        });
    }


    /**
     * Builds the request for the current page, and isRefresh is passed to the presenter unchanged.
     */
    private void applyShareRecordParams(boolean isRefresh){
        Map<String,Object> map = new HashMap<>();
        map.put("userId", mPresenter.mUser.getUserId());
        map.put("pageSize",20);
        map.put("pageNumber",page);
        mPresenter.applyShareRecord(map, isRefresh);
    }

    public void reloadData(boolean isRefresh){//isRefresh true 刷新  false 加载
        if(isRefresh){
            page = 1;
            applyShareRecordParams(isRefresh);
        }else{
            // Example: with a total of 45 and 40 rows held, page goes from 2 to 3 and a request is
            // sent. With 45 rows held, the load-more spinner is just stopped.
            if(total > mData.size()){
                page++;
                applyShareRecordParams(isRefresh);
            }else{
                mBinding.rl.finishLoadmore();
            }
        }
    }

    @Override
    public void returnRefreshList(List<BeanApplyShareRecord.ListDTO> list) {
        // A refresh result replaces all rows and re-enables load-more, which returnLoadMoreNoData
        // may have turned off.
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
    public void returnLoadMoreList(List<BeanApplyShareRecord.ListDTO> list) {
        // Load-more appends to the rows already held and hides the empty view.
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
    public void getTotal(int total) {
        this.total = total;
    }
}
