/*
 * Shows a paged, pull-to-refresh list of parking spaces for a lot and vehicle type, and returns
 * the tapped space to the caller. The type argument chooses between the reservation query, which
 * adds times, plate and subscription fields, and the monthly/yearly lease query. The presenter
 * answers through four callbacks: refresh with data, refresh with none, load-more with data, and
 * load-more with none. These replace or append to mData, which both the adapter and the click
 * handler read. getTotal records the total count, which decides whether another page is requested.
 */
package com.torvalio.sdzh.act.mine.parking;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.common.act.BaseActivity;
import com.base.common.adapter.BaseAdapter;
import com.base.common.adapter.BaseHolder;
import com.base.refresh.resh.api.RefreshLayout;
import com.base.refresh.resh.footer.ClassicsFooter;
import com.base.refresh.resh.header.ClassicsHeader;
import com.base.refresh.resh.listener.OnRefreshLoadmoreListener;
import com.torvalio.sdzh.R;
import com.torvalio.sdzh.bean.BeanLeaseSpaceList;
import com.torvalio.sdzh.c.ParkingPositionListContract;
import com.torvalio.sdzh.databinding.ActivityParkingPositionListBinding;
import com.torvalio.sdzh.m.MainModel;
import com.torvalio.sdzh.p.ParkingPositionListPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：停车场 预约车位 包年包月车位 订阅车位---实现了View层的接口，实现了相关的业务处理逻辑
 */
//     /blog/parking_position_list  停车场  预约车位 包年包月车位
@Route(path = "/blog/parking_position_list")
public class ParkingPositionListActivity extends BaseActivity<ParkingPositionListPresenter, MainModel>
        implements ParkingPositionListContract.View {
    ActivityParkingPositionListBinding mBinding;

    /**
     * Only "预约车位" and "包年包月车位" lead to a request; any other value sends nothing.
     */
    @Autowired  String type = "";     //  分类   预约车位   包年包月车位
    @Autowired  String lotId = "";
    @Autowired  String subType = "";   //分类
    @Autowired  String inTime = "";  //预约车位需要传的
    @Autowired  String outTime = "";   //预约车位需要传的
    @Autowired  String carNo = "";  //车辆信息  预约车位需要传的
    @Autowired  String subProductId = ""; // 订阅产品id
    /**
     * Sent as carTypeId in every list request.
     */
    @Autowired  int carTypeId = 0;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }


    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mBinding = (ActivityParkingPositionListBinding) mRootBinding;
        setBarTitle("车位");
        setBackNavigation();

        initAdapter();
    }

    public void initAdapter() {
        mBinding.rl.setRefreshHeader(new ClassicsHeader(mContext));
        mBinding.rl.setHeaderHeight(60);
        mBinding.rl.setRefreshFooter(new ClassicsFooter(mContext));
        mAdapter = new BaseAdapter<BeanLeaseSpaceList.ListDTO>(mData, mContext) {
            @Override
            public void convert(BaseHolder baseHolder, BeanLeaseSpaceList.ListDTO item, boolean header, boolean bottom, int position) {
                TextView nameTv = baseHolder.getView(R.id.tv_name);
                LinearLayout layoutMonthLL = baseHolder.getView(R.id.layout_month);

                TextView priceMonthTV = baseHolder.getView(R.id.tv_month_price);

                LinearLayout layoutYearLL = baseHolder.getView(R.id.layout_year);

                TextView priceYearTV = baseHolder.getView(R.id.tv_year_price);

                nameTv.setText(item.getFloorName());
                // A row shows the monthly block only when isLeaseMonth is "1", and the yearly
                // block only when isLeaseYear is "1". Both branches set visibility explicitly so a
                // reused row does not keep another item's state.
                if(item.getIsLeaseMonth().equals("1")){  //包月
                    layoutMonthLL.setVisibility(View.VISIBLE);
                    priceMonthTV.setText(String.valueOf(item.getPriceMonth()));
                }else {
                    layoutMonthLL.setVisibility(View.GONE);
                }
                if(item.getIsLeaseYear().equals("1")){  //包年
                    layoutYearLL.setVisibility(View.VISIBLE);
                    priceYearTV.setText(String.valueOf(item.getPriceYear()));
                }else {
                    layoutYearLL.setVisibility(View.GONE);
                }
            }
        }.putNormalType(R.layout.item_parking_position);
        //点击item
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseHolder holder, int dataPosition, boolean header, boolean bottom) {

                Intent intent = new Intent();
                // dataPosition indexes mData. The caller reads the item back with
                // getSerializableExtra("bean").
                intent.putExtra("bean", mData.get(dataPosition));
                // 1322 is the result code the calling screen checks before reading the extra.
                setResult(1322, intent);
                finish();
            }
        });

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recyclerView.setAdapter(mAdapter);


        //初始化 刷新默认要先请求 一次数据
        getSpaceListParams(true);

        // Pull-down refresh and pull-up load both route through reloadData.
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



    //当前页码
    private int page = 1;

    //重新加载数据
    public void reloadData(boolean isRefresh) {
        // A refresh always restarts at page 1; returnRefreshList then replaces mData instead of
        // appending.
        if (isRefresh) {
            page = 1;
            getSpaceListParams(isRefresh);
        } else {
            //还有未加载的数据才请求下一页
            if (total > mData.size()) {
                page++;
                getSpaceListParams(isRefresh);
            } else {
                mBinding.rl.finishLoadmore();
                return;
            }
        }
    }

    //总的数量
    private int total = 0;

    @Override
    public void getTotal(int total) {
        // Stored for the page check in reloadData.
        this.total = total;
    }


    //获取车位列表的参数
    private void getSpaceListParams(boolean isRefresh) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", mPresenter.mUser.getUserId());
        map.put("lotId", lotId);
        map.put("carTypeId", carTypeId);  //车型id
        // With 20 items per page, page n covers items 20(n-1)+1 to 20n.
        map.put("pageSize", 20);  //分页大小
        map.put("pageNumber", page);   //第x页
        if (type.equals("预约车位")) {  //预约车位
            map.put("inTime", inTime);
            map.put("outTime", outTime);
            map.put("subType", subType);

            // subProductId is sent only for subType "1".
            if (subType.equals("1")) {
                map.put("subProductId", subProductId);
            }

            map.put("carNo", carNo);
        }
        
        // The same map goes to the reservation query or the lease query, chosen by type.
        if(type.equals("预约车位")){
            mPresenter.getReserveSpaceList(map, isRefresh);
        }else if(type.equals("包年包月车位")){
            mPresenter.getLeaseSpaceList(map, isRefresh);
        }


    }

    //刷新的list数据
    @Override
    public void returnRefreshList(List<BeanLeaseSpaceList.ListDTO> resultData) {

        mBinding.rl.finishRefresh();
        mBinding.empty.setVisibility(View.GONE);
        // Clears a finished load-more state so paging works again after a refresh.
        mBinding.rl.setLoadmoreFinished(false);
        mData.clear();
        mData.addAll(resultData);
        mAdapter.notifyDataSetChanged();
    }

    //如果刷新没有数据，则显示空布局
    @Override
    public void returnRefreshNoData() {
        mBinding.rl.finishRefresh();
        mBinding.rl.setLoadmoreFinished(false);

        // The empty view is shown and the list cleared, so no stale rows remain.
        mBinding.empty.setVisibility(View.VISIBLE);
        mData.clear();
        mAdapter.notifyDataSetChanged();
    }

    //加载更多
    @Override
    public void returnLoadMoreList(List<BeanLeaseSpaceList.ListDTO> resultData) {
        mBinding.rl.finishLoadmore();
        mBinding.rl.setLoadmoreFinished(false);
        mBinding.empty.setVisibility(View.GONE);
        mData.addAll(resultData);
        mAdapter.notifyDataSetChanged();

    }

    //加载更多没数据
    @Override
    public void returnLoadMoreNoData() {
        mBinding.rl.finishLoadmore();
        mBinding.empty.setVisibility(View.GONE);
        // Marks load-more as finished until the next refresh resets it.
        mBinding.rl.setLoadmoreFinished(true);
    }

    private BaseAdapter<BeanLeaseSpaceList.ListDTO> mAdapter;
    /**
     * Shared by the adapter and the click handler; replaced on refresh and appended on load-more.
     */
    private List<BeanLeaseSpaceList.ListDTO> mData = new ArrayList<>();


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_parking_position_list;
    }
}
