/*
 * Shows the user's parking spaces as a paged list with pull-to-refresh and load-more. Each row
 * shows the space's name, product, address, device code, online status and lease badges. Tapping a
 * row opens the share route for its first floor entry. Refresh and load-more adjust the shared
 * page counter before requesting a 20-row page from the presenter. The four return callbacks
 * replace or append mData, toggle the empty view and mark whether load-more is finished, and with
 * no RxBus subscription the list reloads only by gesture.
 */
package com.torvalio.sdzh.act.mine.car;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.common.act.BaseActivity;
import com.base.common.adapter.BaseAdapter;
import com.base.common.adapter.BaseHolder;
import com.base.refresh.resh.api.RefreshLayout;
import com.base.refresh.resh.footer.ClassicsFooter;
import com.base.refresh.resh.header.ClassicsHeader;
import com.base.refresh.resh.listener.OnRefreshLoadmoreListener;
import com.torvalio.sdzh.R;
import com.torvalio.sdzh.bean.BeanMyParkList;
import com.torvalio.sdzh.c.ParkingSpaceContract;
import com.torvalio.sdzh.databinding.ActivityParkingSpaceBinding;
import com.torvalio.sdzh.m.MainModel;
import com.torvalio.sdzh.p.ParkingSpacePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = "/blog/parking_space")
public class ParkingSpaceActivity extends BaseActivity<ParkingSpacePresenter, MainModel> implements ParkingSpaceContract.View {

    ActivityParkingSpaceBinding mBinding;
    private BaseAdapter<BeanMyParkList> mAdapter;
    /**
     * Backing list for the adapter and the source the item click reads by position; the return
     * callbacks clear or append to it in place.
     */
    private List<BeanMyParkList> mData = new ArrayList<>();
    /**
     * Current page number: 1 after a refresh, plus one per load-more.
     */
    private int page = 1;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mBinding = (ActivityParkingSpaceBinding) mRootBinding;
        setBarTitle("我的车位");
        setBackNavigation();

        // initAdpter also sends the first page request, so the list starts loading as soon as the
        // screen is set up.
        initAdpter();

    }

    private void initAdpter() {
        mBinding.rl.setRefreshHeader(new ClassicsHeader(mContext));
        mBinding.rl.setHeaderHeight(60);
        mBinding.rl.setRefreshFooter(new ClassicsFooter(mContext));

        mAdapter = new BaseAdapter<BeanMyParkList>(mData, mContext) {
            @Override
            public void convert(BaseHolder holder, final BeanMyParkList bean, boolean isHeader, boolean isBottom, int position) {
                TextView mTitle = holder.getView(R.id.tv_title);
                TextView mTvNetStatus = holder.getView(R.id.tv_netStatus);
                TextView tv_type = holder.getView(R.id.tv_type);
                TextView tv_address = holder.getView(R.id.tv_address);
                TextView tv_deviceId = holder.getView(R.id.tv_deviceId);
                TextView tv_parking_space_no = holder.getView(R.id.tv_parking_space_no);
                TextView tv_day = holder.getView(R.id.tv_day);
                TextView tv_month = holder.getView(R.id.tv_month);
                TextView tv_year = holder.getView(R.id.tv_year);

                // The title and the space number both show getName.
                mTitle.setText(bean.getName());
                tv_type.setText(bean.getProductName());
                tv_address.setText(bean.getAddress());
                tv_deviceId.setText(bean.getEquipmentCode());
                tv_parking_space_no.setText(bean.getName());
                // netStatus "0" shows the offline label and "1" the online label, which carries a
                // trailing space.
                if (bean.getNetStatus().equals("0")){
                    mTvNetStatus.setText("离线");
                }else if (bean.getNetStatus().equals("1")){
                    mTvNetStatus.setText("在线 ");
                }
                // Lease badges read only the first floor entry. They are hidden first, so a
                // recycled row shows none that its space does not offer.
                tv_year.setVisibility(View.GONE);
                tv_month.setVisibility(View.GONE);
                tv_day.setVisibility(View.GONE);
                if (bean.getFloorList()!=null && bean.getFloorList().size()>0) {
                    // Each flag shows its badge only when it equals "1".
                    if (bean.getFloorList().get(0).getIsLeaseYear().equals("1")) {
                        tv_year.setVisibility(View.VISIBLE);
                        // The cast needs each badge's parent to be a LinearLayout; rightMargin is
                        // in pixels, so a visible badge keeps 10 px from the next.
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_year.getLayoutParams();
                        layoutParams.rightMargin = 10;
                        tv_year.setLayoutParams(layoutParams);
                    }

                    if (bean.getFloorList().get(0).getIsLeaseMonth().equals("1")) {
                        tv_month.setVisibility(View.VISIBLE);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_month.getLayoutParams();
                        layoutParams.rightMargin = 10;
                        tv_month.setLayoutParams(layoutParams);
                    }

                    if (bean.getFloorList().get(0).getIsLeaseDay().equals("1")) {
                        tv_day.setVisibility(View.VISIBLE);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_day.getLayoutParams();
                        layoutParams.rightMargin = 10;
                        tv_day.setLayoutParams(layoutParams);
                    }
                }

            }
        }.putNormalType(R.layout.item_parking_space);
        mAdapter.setOnItemClickListener(
                new BaseAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseHolder baseHolder, int position, boolean isHeader, boolean isBottom) {
                        // Passes the parkFloorId of the first floor entry, the same entry the
                        // badges were read from. A space with no floor entry has none to share.
                        if (mData.get(position).getFloorList() == null || mData.get(position).getFloorList().isEmpty()) {
                            return;
                        }
                        ARouter.getInstance().build("/blog/parking_space_share")
                                .withString("parkFloorId", mData.get(position).getFloorList().get(0).getParkFloorId())
                                .navigation();
                    }
                }
        );
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recyclerView.setAdapter(mAdapter);
        // Requests page 1 in refresh mode before the gesture listener is attached.
        getMyParkListParams(true);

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

    /**
     * Builds the request from the current page, so callers set page first; isRefresh goes to the
     * presenter unchanged.
     */
    private void getMyParkListParams(boolean isRefresh) {
        HashMap<String, Object> paramas = new HashMap<>();
        paramas.put("userId", mPresenter.mUser.getUserId());
        paramas.put("pageSize", 20);
        paramas.put("pageNumber", page);
        mPresenter.getMyParkList(paramas, isRefresh);
    }

    /**
     * A refresh restarts at page 1. Load-more asks for the next page.
     */
    public void reloadData(boolean isRefresh) {
        page = isRefresh ? 1 : page + 1;
        getMyParkListParams(isRefresh);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_parking_space;
    }


    @Override
    public void returnRefreshList(List<BeanMyParkList> beanMyParkLists) {
        mBinding.rl.finishRefresh();
        mBinding.empty.setVisibility(View.GONE);
        mBinding.rl.setLoadmoreFinished(false);
        mData.clear();
        mData.addAll(beanMyParkLists);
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
    public void returnLoadMoreList(List<BeanMyParkList> beanMyParkLists) {
        mBinding.rl.finishLoadmore();
        mBinding.rl.setLoadmoreFinished(false);
        mBinding.empty.setVisibility(View.GONE);
        mData.addAll(beanMyParkLists);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void returnLoadMoreNoData() {
        mBinding.rl.finishLoadmore();
        mBinding.empty.setVisibility(View.GONE);
        mBinding.rl.setLoadmoreFinished(true);
    }
}
