/*
 * Lists parking lots the user can pick, 20 per request, with a keyword search, pull to refresh and
 * load more. The lot the user is already bound to is fetched separately. Each row compares its lot
 * name with that lot to tick the check box, and tapping a row returns its bean with result code
 * 231 and closes the screen. The presenter's four list callbacks replace or extend mData and set
 * the refresh layout's footer state.
 */
package com.torvalio.sdzh.act.mine.parking;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.common.Config;
import com.base.common.act.BaseActivity;
import com.base.common.adapter.BaseAdapter;
import com.base.common.adapter.BaseHolder;
import com.base.hilog.HiLog;
import com.base.refresh.resh.api.RefreshLayout;
import com.base.refresh.resh.footer.ClassicsFooter;
import com.base.refresh.resh.header.ClassicsHeader;
import com.base.refresh.resh.listener.OnRefreshLoadmoreListener;
import com.torvalio.sdzh.R;
import com.torvalio.sdzh.bean.BeanAuthCompanyList;
import com.torvalio.sdzh.c.ChoiseLotparkingContract;
import com.torvalio.sdzh.databinding.ActivityChoiseLotparkingBinding;
import com.torvalio.sdzh.m.MainModel;
import com.torvalio.sdzh.p.ChoiseLotparkingPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = Config.ChoiseLotparking)
public class ChoiseLotparkingActivity extends BaseActivity<ChoiseLotparkingPresenter, MainModel> implements ChoiseLotparkingContract.View, View.OnClickListener {

    /**
     * Set by returnLateBindInfo. Rows get their check state and tap handler only once this is
     * non-null and the adapter rebinds.
     */
    private BeanAuthCompanyList beanAuthCompanyList;
    /**
     * databinding根布局
     */
    ActivityChoiseLotparkingBinding mBinding;

    private List<BeanAuthCompanyList> mData = new ArrayList<>();
    private BaseAdapter<BeanAuthCompanyList> mAdapter;

    /**
     * page is 1-based. Load more requests another page only while every page loaded came back
     * full; the list carries no total. keyword is the one the rows shown were listed with.
     */
    private int page = 1;
    private String keyword = "";

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mBinding = (ActivityChoiseLotparkingBinding) mRootBinding;
        setBarTitle("停车场");
        setBackNavigation();
        getLateBindInfoParams();
        initAdpter();
        mBinding.btnSearch.setOnClickListener(this);
    }

    private void initAdpter() {
        // Refresh header, header height and footer are set before the first load so both gestures
        // work from the start.
        mBinding.rl.setRefreshHeader(new ClassicsHeader(mContext));
        mBinding.rl.setHeaderHeight(60);
        mBinding.rl.setRefreshFooter(new ClassicsFooter(mContext));

        mAdapter = new BaseAdapter<BeanAuthCompanyList>(mData, mContext) {
            @Override
            public void convert(BaseHolder holder, final BeanAuthCompanyList bean, boolean isHeader, boolean isBottom, int position) {
                TextView tv_parking_area = holder.getView(R.id.tv_parking_area);
                TextView tv_address = holder.getView(R.id.tv_address);
                tv_parking_area.setText(bean.getLotName());
                tv_address.setText(bean.getAddress());
                CheckBox check = holder.getView(R.id.check);
                LinearLayout layout_item = holder.getView(R.id.layout_item);
                if (null != beanAuthCompanyList) {
                    // A lot counts as selected when its lot name equals the bound lot's name, so
                    // two lots with the same name would both show as ticked.
                    if (beanAuthCompanyList.getName().equals(bean.getLotName())) {
                        check.setChecked(true);
                    } else {
                        check.setChecked(false);
                    }

                    layout_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent();  //创建Intent对象，用于存储返回值
                            intent.putExtra("bean", bean);
                            // The caller must check result code 231 to read the "bean" extra.
                            setResult(231, intent);
                            finish();
                        }
                    });
                }
            }

        }.putNormalType(R.layout.item_binding_community_apply);
        // Item clicks only log the position; selection goes through the layout_item listener set
        // in convert.
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseHolder holder, int dataPosition, boolean isHeader, boolean isFooter) {
                HiLog.d(dataPosition);
            }
        });

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recyclerView.setAdapter(mAdapter);
        // The first load lists all lots: page 1 with an empty keyword.
        getAuthCompanyListParams("", true);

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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                // Search sends the typed keyword. Refresh sends an empty keyword, so it lists all
                // lots again; load more keeps the keyword of the rows shown. A search starts at
                // page 1 and shows only its results.
                page = 1;
                keyword = mBinding.edSearchVideo.getText().toString();
                getAuthCompanyListParams(keyword, true);
                break;
        }
    }

    private void getAuthCompanyListParams(String companyName, boolean isRefresh) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", mPresenter.mUser.getUserId());
        // The size 20 must match the 20 in reloadData, or load more would misjudge whether the
        // last page was full.
        map.put("pageSize", 20);
        map.put("pageNumber", page);
        map.put("keyword", companyName);
        mPresenter.getAuthCompanyList(map, isRefresh);
    }


    /**
     * true restarts at page 1. false advances the page only while the last page came back full;
     * otherwise it only stops the footer spinner.
     */
    public void reloadData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
            keyword = "";
            getAuthCompanyListParams("", isRefresh);
        } else {
            // For example, after page 1 with 20 rows, 20 >= 20, so page 2 is requested. If 35 rows
            // are then loaded, 35 < 40, so loading stops.
            if (mData.size() >= page * 20) {
                page++;
                getAuthCompanyListParams(keyword, isRefresh);
            } else {
                mBinding.rl.finishLoadmore();
                return;
            }
        }
    }

    @Override
    public void returnRefreshList(List<BeanAuthCompanyList> result) {
        mBinding.rl.finishRefresh();
        mBinding.empty.setVisibility(View.GONE);
        // A refresh re-enables load more even if an earlier load had marked it finished.
        mBinding.rl.setLoadmoreFinished(false);
        mData.clear();
        mData.addAll(result);
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void returnRefreshNoData() {
        mBinding.rl.finishRefresh();
        mBinding.rl.setLoadmoreFinished(false);
        mBinding.empty.setVisibility(View.VISIBLE);
        // An empty result clears the old rows so the empty view is not shown beside stale data.
        mData.clear();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void returnLoadMoreList(List<BeanAuthCompanyList> result) {
        mBinding.rl.finishLoadmore();
        mBinding.rl.setLoadmoreFinished(false);
        mBinding.empty.setVisibility(View.GONE);
        // New rows are appended after the current ones, keeping the earlier pages on screen.
        mData.addAll(result);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void returnLoadMoreNoData() {
        mBinding.rl.finishLoadmore();
        mBinding.empty.setVisibility(View.GONE);
        // Marks load more as finished, so the footer stops asking until the next refresh.
        mBinding.rl.setLoadmoreFinished(true);
    }

    private void getLateBindInfoParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", mPresenter.mUser.getUserId());
        mPresenter.getLateBindInfo(map);
    }

    @Override
    public void returnLateBindInfo(BeanAuthCompanyList beanLateBindInfo) {
        this.beanAuthCompanyList = beanLateBindInfo;
        // Rebinds the rows so their check boxes and tap handlers pick up the bound lot.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_choise_lotparking;
    }
}
