/*
 * Shows the user's parking authorization records as a paged list with pull-to-refresh and
 * load-more, and lets each row be renewed, edited or deleted. initEventAndData sets the title and
 * subscribes to FinishEvent so that another screen can force a refresh. It then builds the
 * adapter, which also sends the first page request. Refresh and load-more move the shared page
 * counter and ask the presenter for that page. The four return callbacks then replace or extend
 * mData, toggle the empty view and tell the refresh layout whether load-more is finished.
 */
package com.torvalio.sdzh.act.mine.car;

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
import com.torvalio.sdzh.bean.BeanAuthParkDetail;
import com.torvalio.sdzh.c.AuthorizateCarContract;
import com.torvalio.sdzh.databinding.ActivityAuthorizateCarBinding;
import com.torvalio.sdzh.m.MainModel;
import com.torvalio.sdzh.p.AuthorizateCarPresenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = Config.AuthorizateCar)
public class AuthorizateCarActivity extends BaseActivity<AuthorizateCarPresenter, MainModel> implements AuthorizateCarContract.View, View.OnClickListener {


    /**
     * Cast from mRootBinding in initEventAndData, and every other method dereferences it, so none
     * of them may run before that cast.
     */
    ActivityAuthorizateCarBinding mBinding;
    private BaseAdapter<BeanAuthParkDetail> mAdapter;
    /**
     * Rows the adapter was built over; the return callbacks clear and append to this same list in
     * place before notifying the adapter.
     */
    private List<BeanAuthParkDetail> mData = new ArrayList<>();
    private Map<String, Object> map = new HashMap<>();
    /**
     * Page number sent as pageNumber: 1 after a refresh, then one more per load-more, so after a
     * refresh and two load-mores it is 3.
     */
    private int page = 1;
    /**
     * Parses each row's expireTime and also truncates the current time to whole seconds, so expiry
     * text must match this pattern or the row shows as expired.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mBinding = (ActivityAuthorizateCarBinding) mRootBinding;
        setBarTitle("授权记录");
        setBackNavigation();

        // Any FinishEvent posted on RxBus2 starts the refresh layout's automatic refresh of this
        // list.
        Disposable mDisposable = RxBus2.getInstance().doSubscribe(FinishEvent.class, new Consumer<FinishEvent>() {
            @Override
            public void accept(FinishEvent event) throws Exception {
                mBinding.rl.autoRefresh();

            }
        });
        RxBus2.getInstance().addSubscription(this, mDisposable);

        // initAdapter sends the first page request as well as setting up the list, so the add
        // button is wired only after loading has begun.
        initAdapter();
        mBinding.btnAddAuthor.setOnClickListener(this);
    }

    public void initAdapter() {

        mBinding.rl.setRefreshHeader(new ClassicsHeader(mContext));
        mBinding.rl.setHeaderHeight(60);
        mBinding.rl.setRefreshFooter(new ClassicsFooter(mContext));
        // Binds one record per row: lot name, plate and expiry text, then the status label and
        // renew button derived from the expiry.
        mAdapter = new BaseAdapter<BeanAuthParkDetail>(mData, mContext) {
            @Override
            public void convert(BaseHolder holder, final BeanAuthParkDetail bean, boolean isHeader, boolean isBottom, int position) {

                TextView tv_parking_area = holder.getView(R.id.tv_parking_area);
                TextView tv_author_type = holder.getView(R.id.tv_author_type);
                TextView tv_car = holder.getView(R.id.tv_car);
                TextView tv_effective_time = holder.getView(R.id.tv_effective_time);
                TextView tv_restart = holder.getView(R.id.tv_restart);
                TextView tv_modify = holder.getView(R.id.tv_modify);
                TextView tv_delete = holder.getView(R.id.tv_delete);

                tv_parking_area.setText(bean.getLotName());
                tv_car.setText(bean.getCarNo());
                tv_effective_time.setText(bean.getExpireTime());
                // nowDate is assigned only after expireDate parses, so when the expiry text fails
                // to parse both stay null and the check below takes the expired branch without
                // ever calling after(null).
                Date nowDate = null;
                Date expireDate = null;//到期时间
                try {
                    expireDate = dateFormat.parse(bean.getExpireTime());
                    // Formatting and reparsing drops the milliseconds: 10:00:00.700 becomes
                    // 10:00:00.000, so the comparison runs in whole seconds, the same precision as
                    // the expiry text.
                    nowDate = dateFormat.parse(dateFormat.format(new Date(System.currentTimeMillis())));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Not after now means expired. An expiry equal to the current second already
                // counts as expired and shows the renew button, and so does one that cannot be
                // read.
                if (expireDate == null || !expireDate.after(nowDate)) {
                    tv_author_type.setText("授权过期");
                    tv_restart.setVisibility(View.VISIBLE);
                } else {
                    tv_author_type.setText("已授权");
                    tv_restart.setVisibility(View.GONE);
                }

                // Listeners are set again on every bind and capture this row's bean, so a recycled
                // holder acts on the record it currently shows.
                tv_restart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        authParkReauthParams(bean);
                    }
                });

                tv_modify.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/blog/authorizate_modfiy")
                                .withString("authId", bean.getAuthId())
                                .navigation();
                    }
                });

                tv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        authParkDelParams(bean);
                    }
                });

            }
        }.putNormalType(R.layout.layout_authorizate_car);
        mAdapter.setOnItemClickListener(
                new BaseAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseHolder baseHolder, int position, boolean isHeader, boolean isBottom) {

                    }
                }
        );
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recyclerView.setAdapter(mAdapter);

        // The first load is a refresh, so an empty first page shows the empty view.
        getAuthParkDetailParams(true);

        // Both gestures go through reloadData, so page is reset or advanced before the request is
        // built.
        mBinding.rl.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reloadData(true);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                reloadData(false);
            }
        });

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_addAuthor) {
            ARouter.getInstance().build("/blog/authorizate_add")
                    .navigation();
        }
    }


    /**
     * Builds a fresh local map holding only userId and authId; it shadows the field named map, so
     * no keys from another request are carried over.
     */
    private void authParkReauthParams(BeanAuthParkDetail info) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", mPresenter.mUser.getUserId());
        map.put("authId", info.getAuthId());
        mPresenter.authParkReauth(map);
    }


    private void authParkDelParams(BeanAuthParkDetail info) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", mPresenter.mUser.getUserId());
        map.put("authId", info.getAuthId());
        mPresenter.authParkDel(map);
    }


    /**
     * Reads page at call time, so callers set it first; pageSize is fixed at 20 and isRefresh goes
     * to the presenter unchanged.
     */
    private void getAuthParkDetailParams(boolean isRefresh) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", mPresenter.mUser.getUserId());
        map.put("pageSize", 20);
        map.put("pageNumber", page);
        mPresenter.getAuthParkDetail(map, isRefresh);

    }

    public void reloadData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        getAuthParkDetailParams(isRefresh);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_authorizate_car;
    }

    @Override
    public void returnRefreshList(List<BeanAuthParkDetail> beanAuthParkDetails) {
        mBinding.rl.finishRefresh();
        mBinding.empty.setVisibility(View.GONE);
        mBinding.rl.setLoadmoreFinished(false);
        mData.clear();
        mData.addAll(beanAuthParkDetails);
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
    public void returnLoadMoreList(List<BeanAuthParkDetail> beanAuthParkDetails) {
        mBinding.rl.finishLoadmore();
        mBinding.rl.setLoadmoreFinished(false);
        mBinding.empty.setVisibility(View.GONE);
        mData.addAll(beanAuthParkDetails);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void returnLoadMoreNoData() {
        mBinding.rl.finishLoadmore();
        mBinding.empty.setVisibility(View.GONE);
        mBinding.rl.setLoadmoreFinished(true);
    }

}
