/*
 * Shows the user's community bindings with their audit status, page by page, with a delete action
 * on each row and a button that opens the route /blog/binding_community_apply. On setup the screen
 * subscribes to FinishEvent on RxBus2, so a submission posted from the apply screen triggers a
 * refresh. Refresh, load-more and deletion all end in authCompanyListParams, and the contract
 * callbacks fill mData.
 */
package com.torvalio.sdzh.act.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.common.Config;
import com.base.common.act.BaseActivity;
import com.base.common.adapter.BaseAdapter;
import com.base.common.adapter.BaseHolder;
import com.base.common.event.FinishEvent;
import com.base.common.rxbus.RxBus2;
import com.base.refresh.resh.api.RefreshLayout;
import com.base.refresh.resh.footer.ClassicsFooter;
import com.base.refresh.resh.header.ClassicsHeader;
import com.base.refresh.resh.listener.OnRefreshLoadmoreListener;
import com.torvalio.sdzh.R;
import com.torvalio.sdzh.bean.BeanAuthCompanyList;
import com.torvalio.sdzh.c.BindingCommunityContract;
import com.torvalio.sdzh.databinding.ActivityBindingCommunityBinding;
import com.torvalio.sdzh.m.MainModel;
import com.torvalio.sdzh.p.BindingCommunityPresenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = Config.BindingCommunity)
public class BindingCommunityActivity extends BaseActivity<BindingCommunityPresenter, MainModel> implements BindingCommunityContract.View, View.OnClickListener {
    ActivityBindingCommunityBinding mBinding;
    private BaseAdapter<BeanAuthCompanyList> mAdapter;
    private List<BeanAuthCompanyList> mData = new ArrayList<>();
    /**
     * Page number sent as pageNumber. It is reset to 1 on refresh and incremented before each
     * load-more request.
     */
    private int page = 1;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_binding_community;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mBinding = (ActivityBindingCommunityBinding) mRootBinding;
        setBarTitle("绑定小区");
        setBackNavigation();
        initAdapter();
        mBinding.btnAddBinding.setOnClickListener(this);
    }

    /**
     * Registers the event subscription before building the list, so events posted while this
     * screen is open reach it.
     */
    public void initAdapter() {
        // Any FinishEvent, whatever its value, starts an automatic refresh of the list.
        Disposable disposable = RxBus2.getInstance().doSubscribe(FinishEvent.class, new Consumer<FinishEvent>() {
            @Override
            public void accept(FinishEvent event) throws Exception {
                mBinding.rl.autoRefresh();
            }
        });

        // Registers the disposable with RxBus2 under this activity.
        RxBus2.getInstance().addSubscription(this, disposable);

        mBinding.rl.setRefreshHeader(new ClassicsHeader(mContext));
        mBinding.rl.setHeaderHeight(60f);
        mBinding.rl.setRefreshFooter(new ClassicsFooter(mContext));

        (mAdapter = new BaseAdapter<BeanAuthCompanyList>(mData, mContext) {

            @Override
            public void convert(BaseHolder holder, BeanAuthCompanyList bean, boolean isHeader, boolean isBottom, int position) {
                TextView tv_name = holder.getView(R.id.tv_name);
                TextView tv_time = holder.getView(R.id.tv_time);
                TextView tv_type = holder.getView(R.id.tv_type);
                TextView tv_delete = holder.getView(R.id.tv_delete);
                tv_name.setText(bean.getLotName());
                tv_time.setText(bean.getCreateTime());
                String status = "";
                // Maps the audit code to a label: "9" is pending, "0" is rejected and "1" is
                // approved. Any other code leaves the label empty.
                switch (bean.getAuditResult()) {
                    case "9":
                        status = "审核中";
                        break;
                    case "0":
                        status = "未通过";
                        break;
                    case "1":
                        status = "已通过";
                        break;
                }
                tv_type.setText(status);
                // Deletion sends the user id and this row's authId. The list is only refreshed
                // later, in returnAuthCompanyDel.
                tv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("userId", mPresenter.mUser.getUserId());
                        map.put("authId", bean.getAuthId());
                        mPresenter.authCompanyDel(map);
                    }
                });
            }
        }).putNormalType(R.layout.item_binding_community);
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseHolder holder, int dataPosition, boolean isHeader, boolean isBottom) {

            }
        });

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recyclerView.setAdapter(mAdapter);
        // First load of page 1, replacing the rows.
        authCompanyListParams(true);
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
            case R.id.btn_addBinding:
                ARouter.getInstance().build("/blog/binding_community_apply").navigation();
                break;
        }
    }


    /**
     * 获取小区列表
     */
    public void authCompanyListParams(boolean isRefresh) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", mPresenter.mUser.getUserId());
        map.put("pageSize", 20);
        map.put("pageNumber", page);
        mPresenter.authCompanyList(map, isRefresh);
    }

    /**
     * Load-more always increments page and sends a request, because no total is tracked here. The
     * footer stops only when returnLoadMoreNoData marks load-more as finished.
     */
    public void reloadData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        authCompanyListParams(isRefresh);
    }

    @Override
    public void returnRefreshList(List<BeanAuthCompanyList> list) {
        // Replaces all rows with the first page and turns load-more back on.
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
    public void returnLoadMoreList(List<BeanAuthCompanyList> list) {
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
        // Keeps the rows and stops further load-more until the next refresh re-enables it.
        mBinding.rl.setLoadmoreFinished(true);
    }

    @Override
    public void returnAuthCompanyDel() {
        // Starts an automatic refresh so the deleted binding disappears from the list.
        mBinding.rl.autoRefresh();
    }
}
