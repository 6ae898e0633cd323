/*
 * Lists parking lots page by page, lets the user pick one and enter an address, then sends a
 * binding request for that lot. The first page loads when the screen opens. Search,
 * pull-to-refresh and load-more all build the request in getParkLotListParams, and the contract
 * callbacks (returnRefreshList, returnLoadMoreList, the NoData variants and getTotal) update mData
 * and the total. The row click handler and onClick share the selection state in chosenLotName and
 * companyId. A successful submission posts a FinishEvent on RxBus2 and closes the screen.
 */
package com.torvalio.sdzh.act.mine;

import android.text.TextUtils;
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
import com.base.common.event.FinishEvent;
import com.base.common.rxbus.RxBus2;
import com.base.common.utils.ToastUtil;
import com.base.hilog.HiLog;
import com.base.refresh.resh.api.RefreshLayout;
import com.base.refresh.resh.footer.ClassicsFooter;
import com.base.refresh.resh.header.ClassicsHeader;
import com.base.refresh.resh.listener.OnRefreshLoadmoreListener;
import com.torvalio.sdzh.R;
import com.torvalio.sdzh.bean.BeanParkLotList;
import com.torvalio.sdzh.c.BindingApplyContract;
import com.torvalio.sdzh.databinding.ActivityBindingApplyBinding;
import com.torvalio.sdzh.m.MainModel;
import com.torvalio.sdzh.p.BindingApplyPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = Config.BindingCommunityApply)
public class BindingApplyActivity extends BaseActivity<BindingApplyPresenter, MainModel> implements BindingApplyContract.View, View.OnClickListener {
    ActivityBindingApplyBinding mBinding;
    private BaseAdapter<BeanParkLotList.ListDTO> mAdapter;
    private List<BeanParkLotList.ListDTO> mData = new ArrayList<>();
    /**
     * Page number sent as pageNumber. It is set back to 1 on refresh or search and grows by one
     * for each load-more that actually sends a request.
     */
    private int page = 1;
    /**
     * Area id of the selected lot, taken from getUserAreaId. An empty value means nothing is
     * selected, and the bind button rejects it.
     */
    private String companyId = "";
    /**
     * Item count reported through getTotal. reloadData compares it with mData.size() to decide
     * whether another page exists.
     */
    private int total = 0;
    /**
     * The keyword the rows shown were listed with; load more asks for its next page.
     */
    private String keyword = "";
    /**
     * Name of the selected lot. Rows are marked checked by comparing names, so every row whose
     * name equals this value shows as checked.
     */
    private String chosenLotName;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_binding_apply;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mBinding = (ActivityBindingApplyBinding) mRootBinding;
        setBarTitle("申请绑定");
        setBackNavigation();
        initAdpter();
        mBinding.btnSearch.setOnClickListener(this);
        mBinding.btnBinding.setOnClickListener(this);
    }

    /**
     * Sets up the refresh header and footer, the row adapter, the first page request and the
     * refresh and load-more listeners.
     */
    private void initAdpter() {
        mBinding.rl.setRefreshHeader(new ClassicsHeader(mContext));
        mBinding.rl.setHeaderHeight(60f);
        mBinding.rl.setRefreshFooter(new ClassicsFooter(mContext));

        (mAdapter = new BaseAdapter<BeanParkLotList.ListDTO>(mData, mContext) {

            @Override
            public void convert(BaseHolder holder, BeanParkLotList.ListDTO bean, boolean isHeader, boolean isBottom, int position) {
                TextView tvParkingArea = holder.getView(R.id.tv_parking_area);
                TextView tvAddress = holder.getView(R.id.tv_address);
                TextView tvParkingSpace = holder.getView(R.id.tv_parking_space);
                tvParkingArea.setText(bean.getName());
                tvAddress.setText(bean.getAddress());
                tvParkingSpace.setText(bean.getSubParkCount() + "");
                LinearLayout layout_sum_park_count = holder.getView(R.id.layout_sum_park_count);
                layout_sum_park_count.setVisibility(View.VISIBLE);
                CheckBox check = holder.getView(R.id.check);
                LinearLayout layout_item = holder.getView(R.id.layout_item);

                // The checkbox state comes only from chosenLotName, not from the recycled view.
                // For example, if "A" is chosen, rows named "A" are checked and every other row is
                // unchecked.
                if (!TextUtils.isEmpty(chosenLotName)) {
                    if (bean.getName().equals(chosenLotName)) {
                        check.setChecked(true);
                    } else {
                        check.setChecked(false);
                    }
                } else {
                    check.setChecked(false);
                }
                // Tapping a checked row clears both selection fields. Tapping an unchecked row
                // stores its name and id and redraws the list, so the previously chosen row is
                // rebound and shown unchecked.
                layout_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (check.isChecked()) {
                            check.setChecked(false);
                            chosenLotName = "";
                            companyId = "";
                        } else {
                            check.setChecked(true);
                            chosenLotName = bean.getName();
                            companyId = bean.getUserAreaId();
                            notifyDataSetChanged();
                        }
                    }
                });
                // Runs on every row bind, so the label shows whatever chosenLotName is when the
                // last row is drawn.
                mBinding.tvLotPark.setText(chosenLotName);
            }
        }).putNormalType(R.layout.item_binding_community_apply);
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseHolder holder, int dataPosition, boolean isHeader, boolean isBottom) {
                HiLog.d(dataPosition);

            }
        });

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recyclerView.setAdapter(mAdapter);
        // First load: page 1, no keyword, replacing the rows.
        getParkLotListParams("", true);
        //监听刷新事件
        mBinding.rl.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //刷新
                reloadData(true);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                reloadData(false);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                // A new search starts again from page 1. The stored keyword is reused by later
                // load-more requests, so the extra pages match the search.
                page = 1;
                keyword = mBinding.edSearchVideo.getText().toString();
                getParkLotListParams(keyword, true);
                break;
            case R.id.btn_binding:
                // Checks the selected lot first, then the address. The request is sent only when
                // both are present.
                if (TextUtils.isEmpty(companyId)) {
                    ToastUtil.show("请选择停车场");
                } else if (TextUtils.isEmpty(mBinding.edAddress.getText().toString())) {
                    ToastUtil.show("请输入详细地址");
                } else {
                    authCompanyAddParams();
                }

                break;
        }
    }

    @Override
    public void getTotal(int total) {
        this.total = total;
    }

    /**
     * 停车场列表
     */
    private void getParkLotListParams(String text, boolean isRefresh) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", mPresenter.mUser.getUserId());
        // Pages hold 20 items and pageNumber starts at 1. A refresh or a search resets it to 1 and
        // replaces the rows shown.
        map.put("pageSize", 20);
        map.put("pageNumber", page);
        map.put("keyword", text);
        mPresenter.getParkLotList(map, isRefresh);
    }

    /**
     * A refresh drops any search and reloads page 1 with no keyword. Load-more asks for the next
     * page only while total exceeds the rows held. For example, with total 45 and 40 rows, page
     * goes from 2 to 3; with 40 of 40, the footer simply stops and no request is sent.
     */
    public void reloadData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
            keyword = "";
            getParkLotListParams("", isRefresh);
        } else {
            if (total > mData.size()) {
                page++;
                getParkLotListParams(keyword, isRefresh);
            } else {
                mBinding.rl.finishLoadmore();
            }
        }
    }

    @Override
    public void returnRefreshList(List<BeanParkLotList.ListDTO> list) {
        // Replaces all rows with the new first page and turns load-more back on.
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
    public void returnLoadMoreList(List<BeanParkLotList.ListDTO> list) {
        mBinding.rl.finishLoadmore();
        mBinding.rl.setLoadmoreFinished(false);
        mBinding.empty.setVisibility(View.GONE);
        // Appends the page to the rows already shown.
        mData.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void returnLoadMoreNoData() {
        mBinding.rl.finishLoadmore();
        mBinding.empty.setVisibility(View.GONE);
        // Keeps the current rows and marks load-more as finished.
        mBinding.rl.setLoadmoreFinished(true);
    }

    private void authCompanyAddParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", mPresenter.mUser.getUserId());
        // companyId here is the selected lot's area id from the row click.
        map.put("companyId", companyId);
        map.put("address", mBinding.edAddress.getText().toString());
        mPresenter.authCompanyAdd(map);
    }

    @Override
    public void returnAuthCompanyAdd() {
        // FinishEvent(1) tells subscribers that a binding was submitted. BindingCommunityActivity
        // refreshes its list when it receives this event.
        RxBus2.getInstance().post(new FinishEvent(1));
        mActivity.finish();
    }
}
