/*
 * Creates a parking authorization. A paged, pull-to-refresh list of lots offers single-choice
 * checkboxes. The chosen companyId is submitted with a car number, visitor name, phone and an
 * authorization type. initEventAndData starts two requests, one for the record from
 * getLateBindInfo and one for the first page. Whichever arrives second, the next bind preselects
 * the row whose companyId matches that record, and only once, because isFirstAction then turns
 * false. convert and the checkbox listener share selPosition, lastSelPosition and companyId. On
 * success the screen posts FinishEvent(1) and finishes.
 */
package com.torvalio.sdzh.act.mine.car;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.common.Config;
import com.base.common.act.BaseActivity;
import com.base.common.adapter.BaseAdapter;
import com.base.common.adapter.BaseHolder;
import com.base.common.event.FinishEvent;
import com.base.common.rxbus.RxBus2;
import com.base.common.utils.MobileUtil;
import com.base.common.utils.ToastUtil;
import com.base.hilog.HiLog;
import com.base.refresh.recy.utils.CustomDivider;
import com.base.refresh.resh.api.RefreshLayout;
import com.base.refresh.resh.footer.ClassicsFooter;
import com.base.refresh.resh.header.ClassicsHeader;
import com.base.refresh.resh.listener.OnRefreshLoadmoreListener;
import com.torvalio.sdzh.R;
import com.torvalio.sdzh.bean.BeanAuthCompanyList;
import com.torvalio.sdzh.c.AuthorizateAddContract;
import com.torvalio.sdzh.databinding.ActivityAuthorizateAddBinding;
import com.torvalio.sdzh.m.MainModel;
import com.torvalio.sdzh.p.AuthorizateAddPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = Config.AuthorizateAdd)
public class AuthorizateAddActivity extends BaseActivity<AuthorizateAddPresenter, MainModel> implements AuthorizateAddContract.View, View.OnClickListener {
    ActivityAuthorizateAddBinding mBinding;

    /**
     * Shared with the adapter: a refresh replaces its contents and load more appends to them.
     */
    private List<BeanAuthCompanyList> mData = new ArrayList<>();
    private BaseAdapter<BeanAuthCompanyList> mAdapter;
    /**
     * Page number sent as pageNumber, with 20 rows requested per page.
     */
    private int page = 1;
    /**
     * Id of the checked lot. An empty string means none is selected, and submit refuses to
     * continue.
     */
    private String companyId = "";

    /**
     * Stays true until a bound row matches the stored record. After that, rebinds stop forcing
     * that row, so the user's own choice sticks.
     */
    private Boolean isFirstAction = true;
    /**
     * Adapter position of the checked row, or -1 when none is checked.
     */
    private int selPosition = -1;
    /**
     * Previously checked position, rebound so that row draws unchecked.
     */
    private int lastSelPosition = -1;
    /**
     * Stays null until returnLateBindInfo stores the server's record, and no preselection happens
     * before then.
     */
    private BeanAuthCompanyList beanAuthCompanyList;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mBinding = (ActivityAuthorizateAddBinding) mRootBinding;
        setBarTitle("新增授权");
        setBackNavigation();

        getLateBindInfoParams();

        initAdpter();

        mBinding.btnSubmit.setOnClickListener(this);
    }

    //初始化适配器
    private void initAdpter() {
        mBinding.rl.setRefreshHeader(new ClassicsHeader(mContext));
        mBinding.rl.setHeaderHeight(60);
        mBinding.rl.setRefreshFooter(new ClassicsFooter(mContext));
//        初始化适配器
        (mAdapter = new BaseAdapter<BeanAuthCompanyList>(mData, mContext) {
            //            加载子项数据
            @Override
            public void convert(BaseHolder holder, BeanAuthCompanyList bean, boolean isHeader, boolean isBottom, int position) {
                // Rows are recycled, so the checked state is set explicitly on every bind from
                // selPosition rather than left from an earlier row.
                CheckBox check = holder.getView(R.id.check);
                check.setText(bean.getLotName());

                if (beanAuthCompanyList != null && isFirstAction) {
                    if (beanAuthCompanyList.getCompanyId().equals(bean.getCompanyId())) {
                        selPosition = position;
                        companyId = bean.getCompanyId();
                        isFirstAction = false;
                    }
                }

                if (selPosition == position) {
                    check.setChecked(true);
                } else {
                    check.setChecked(false);
                }

                // Example: row 2 is checked and the user taps row 5. lastSelPosition becomes 2 and
                // selPosition becomes 5. Row 2 rebinds unchecked, and companyId takes row 5's id.
                check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click has already toggled the box. When it becomes checked, the
                        // previously checked row, whose position is held in lastSelPosition, is
                        // rebound so it shows unchecked.
                        if (check.isChecked()) {
                            HiLog.v("已选中");
                            lastSelPosition = selPosition;
                            selPosition = position;
                            notifyItemChanged(lastSelPosition);
                            companyId = bean.getCompanyId();
                        } else {
                            HiLog.v("已取消");
                            // The rebind runs after this handler has finished, by which time
                            // selPosition is -1, so the row draws unchecked.
                            notifyItemChanged(selPosition);
                            selPosition = -1;
                            companyId = "";
                        }
                    }
                });
            }
        }).putNormalType(R.layout.item_authorizate_car);

        // Row taps do nothing here, so selection happens only through the checkbox.
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseHolder holder, int dataPosition, boolean isHeader, boolean isBottom) {

            }
        });
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.addItemDecoration(new CustomDivider(mContext));

        // The first page loads as a refresh with page still 1.
        getAuthCompanyListParams(true);

//        监听加载
        mBinding.rl.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
//                加载更多
                reloadData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
//                刷新数据
                reloadData(true);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSubmit:
                // Checks run in order: lot, car number, owner name, then phone presence and
                // format. The first failure shows a toast and stops.
                if (TextUtils.isEmpty(companyId)) {
                    ToastUtil.show("请选择停车场");
                    return;
                }
                if (TextUtils.isEmpty(mBinding.edCarNo.getText().toString())) {
                    ToastUtil.show("请输入车牌号");
                    return;
                }
                if (TextUtils.isEmpty(mBinding.edName.getText().toString())) {
                    ToastUtil.show("请输入车主姓名");
                    return;
                }
                if (TextUtils.isEmpty(mBinding.edPhone.getText().toString())) {
                    ToastUtil.show("请输入车主电话");
                    return;
                }
                if (!MobileUtil.checkPhone(mBinding.edPhone.getText().toString())) {
                    ToastUtil.show("请输入正确的车主电话");
                    return;
                }
                getAuthParkAddParams();
                break;
        }
    }

    private void getAuthCompanyListParams(boolean isRefresh) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", mPresenter.mUser.getUserId());
        params.put("pageSize", 20);
        params.put("pageNumber", page);
        mPresenter.getAuthCompanyList(params, isRefresh);
    }

    //    刷新数据
    public void reloadData(boolean isRefresh) {

        // A refresh restarts at page 1. Load more asks for the next page; the list carries no
        // total, so an empty page is what ends it.
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        getAuthCompanyListParams(isRefresh);
    }

    @Override
    public void returnRefreshList(List<BeanAuthCompanyList> list) {
        // A refreshed page replaces the whole list and reopens load more, which an earlier empty
        // page may have closed.
        mBinding.rl.finishRefresh();
        mBinding.empty.setVisibility(View.GONE);
        mBinding.rl.setLoadmoreFinished(false);
        mData.clear();
        mData.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * An empty first page clears the list and shows the empty view.
     */
    @Override
    public void returnRefreshNoData() {
        mBinding.rl.finishRefresh();
        mBinding.rl.setLoadmoreFinished(false);
        mBinding.empty.setVisibility(View.VISIBLE);
        mData.clear();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Appends the next page and keeps load more open.
     */
    @Override
    public void returnLoadMoreList(List<BeanAuthCompanyList> list) {
        mBinding.rl.finishLoadmore();
        mBinding.rl.setLoadmoreFinished(false);
        mBinding.empty.setVisibility(View.GONE);
        mData.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * An empty next page closes load more and keeps the rows already shown.
     */
    @Override
    public void returnLoadMoreNoData() {
        mBinding.rl.finishLoadmore();
        mBinding.empty.setVisibility(View.GONE);
        mBinding.rl.setLoadmoreFinished(true);
    }

    private void getAuthParkAddParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", mPresenter.mUser.getUserId());
        params.put("companyId", companyId);
        params.put("carNo", mBinding.edCarNo.getText().toString());
        params.put("visitName", mBinding.edName.getText().toString());
        params.put("visitPhoneNo", mBinding.edPhone.getText().toString());
        // authDataType is "1" when rbShort is checked and "0" otherwise.
        if (mBinding.rbShort.isChecked()) {
            params.put("authDataType", "1");
        } else {
            params.put("authDataType", "0");
        }

        mPresenter.getAuthParkAdd(params);
    }

    @Override
    public void returnAuthParkAddInfo() {
        {
            // Posted before finish(), so subscribers hear of the new authorization as this screen
            // closes.
            RxBus2.getInstance().post(new FinishEvent(1));
        }
        mActivity.finish();
    }

    private void getLateBindInfoParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", mPresenter.mUser.getUserId());
        mPresenter.getLateBindInfo(params);
    }

    @Override
    public void returnLateBindInfo(BeanAuthCompanyList beanAuthCompanyList) {
        // The full rebind lets convert preselect rows already on screen. If the list arrives
        // later, its own bind does the matching instead.
        this.beanAuthCompanyList = beanAuthCompanyList;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_authorizate_add;
    }
}
