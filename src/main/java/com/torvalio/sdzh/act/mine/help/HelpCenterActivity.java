/*
 * Shows a paged list of help articles with pull-to-refresh and load-more. initAdapter wires the
 * list and the refresh layout, then requests page 1. Results come back through the
 * HelpCenterContract.View callbacks: refresh results replace the list, and load-more results
 * append to it. The fields page, total and mData are shared by these callbacks and reloadData,
 * which uses them to decide whether another page exists.
 */
package com.torvalio.sdzh.act.mine.help;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.common.act.BaseActivity;
import com.base.common.adapter.BaseAdapter;
import com.base.common.adapter.BaseHolder;
import com.base.refresh.resh.api.RefreshLayout;
import com.base.refresh.resh.footer.ClassicsFooter;
import com.base.refresh.resh.header.ClassicsHeader;
import com.base.refresh.resh.listener.OnRefreshLoadmoreListener;
import com.torvalio.sdzh.R;
import com.torvalio.sdzh.bean.BeanArticleList;
import com.torvalio.sdzh.c.HelpCenterContract;
import com.torvalio.sdzh.databinding.ActivityHelpCenterBinding;
import com.torvalio.sdzh.m.MainModel;
import com.torvalio.sdzh.p.HelpCenterPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/blog/help_center")
public class HelpCenterActivity extends BaseActivity<HelpCenterPresenter, MainModel> implements HelpCenterContract.View {
    ActivityHelpCenterBinding mBinding;

    /**
     * Given to the adapter and also indexed by the click handler, so it is only changed in place
     * through clear and addAll, keeping positions aligned with the rows shown.
     */
    private List<BeanArticleList.ListDTO> mData = new ArrayList<>();
    private BaseAdapter<BeanArticleList.ListDTO> mAdapter;
    /**
     * 1-based page number sent as pageNumber; it is reset to 1 on refresh and incremented just
     * before each load-more request.
     */
    private int page = 1;
    /**
     * Item count reported through getTotal; while it is still 0, load-more never fires a request,
     * because 0 > mData.size() is false.
     */
    private int total = 0;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_help_center;
    }

    @Override
    protected void initPresenter() {
        // Links the presenter to this view and the model so its requests can report back through
        // the View callbacks.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mBinding = (ActivityHelpCenterBinding) mRootBinding;

        setBarTitle("帮助中心");
        setBackNavigation();
        initAdapter();
    }

    @Override
    public void initAdapter() {
        mBinding.rl.setRefreshHeader(new ClassicsHeader(mContext));
        mBinding.rl.setHeaderHeight(60);
        mBinding.rl.setRefreshFooter(new ClassicsFooter(mContext));

        (mAdapter= new BaseAdapter<BeanArticleList.ListDTO>(mData, mContext) {
            @Override
            public void convert(BaseHolder holder, BeanArticleList.ListDTO bean, boolean isHeader, boolean isBottom, int position) {
                TextView title = holder.getView(R.id.title);
                TextView time = holder.getView(R.id.time);
                TextView content = holder.getView(R.id.content);

                time.setText(bean.getCreateTime());
                title.setText(bean.getTitle());
                content.setText(bean.getRemark());
            }
        }).putNormalType(R.layout.item_main_message);

        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseHolder holder, int dataPosition, boolean isHeader, boolean isBottom) {
                // dataPosition indexes mData, so the tapped row's article id is passed to the
                // detail screen.
                ARouter.getInstance().build("/blog/help_center_detail")
                        .withInt("articleId",mData.get(dataPosition).getArticleId())
                        .navigation();
            }
        });

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recyclerView.setAdapter(mAdapter);

        // The first page is requested as a refresh, so an empty one shows the empty view.
        getArticleListParams(true);

        // Both gestures go through reloadData, which owns the page arithmetic.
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

    /**
     * The query uses a fixed class id, 20 items per page and the current page; isrefresh is passed
     * on so the result can be handled as a refresh or as an append.
     */
    private void getArticleListParams(boolean isrefresh) {
        Map<String, Object> map = new HashMap<>();
        map.put("classId", "15");
        map.put("pageSize", 20);
        map.put("pageNumber", page);
        mPresenter.getArticleList(map, isrefresh);
    }
    @Override
    public void getTotal(int total) {
        this.total = total;
    }

    /**
     * Load-more asks for the next page only while items remain: with total 45 and 40 loaded, page
     * goes from 2 to 3; with total 40 and 40 loaded, the footer is just closed.
     */
    public void reloadData(boolean isRefresh){
        if (isRefresh) {
            page = 1;
            getArticleListParams(isRefresh);
        }else if(total> mData.size()){
            page++;
            getArticleListParams(isRefresh);
        }else{
            mBinding.rl.finishLoadmore();
        }
    }

    @Override
    public void returnRefreshList(List<BeanArticleList.ListDTO> list) {
        mBinding.rl.finishRefresh();
        mBinding.empty.setVisibility(View.GONE);
        // Clearing the finished flag re-enables load-more after an earlier returnLoadMoreNoData.
        mBinding.rl.setLoadmoreFinished(false);
        mData.clear();
        mData.addAll(list);
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void returnRefreshNoData() {
        mBinding.rl.finishRefresh();
        mBinding.rl.setLoadmoreFinished(false);
        // The empty view appears only when a refresh returns nothing; every other callback hides
        // it.
        mBinding.empty.setVisibility(View.VISIBLE);
        mData.clear();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void returnLoadMoreList(List<BeanArticleList.ListDTO> list) {
        mBinding.rl.finishLoadmore();
        mBinding.rl.setLoadmoreFinished(false);
        mBinding.empty.setVisibility(View.GONE);
        // Appends rather than replaces, so earlier pages stay in order above the new one.
        mData.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void returnLoadMoreNoData() {
        mBinding.rl.finishLoadmore();
        mBinding.empty.setVisibility(View.GONE);
        // Marks the end of the list so the footer stops loading until a refresh clears the flag
        // again.
        mBinding.rl.setLoadmoreFinished(true);
    }
}
