/*
 * Three requests go out in initEventAndData: the device's spaces, the user's cars and the car
 * types, each answered by its own return method in any order. The spaces list shares floorList
 * with its adapter and marks the entry matching parkFloorId, which a tap changes and the order
 * sends. orderParkingParams checks the plate and phone, maps the plate to a carId from listMyCar
 * and sends the order; returnOrderParkingInfo then reports RESULT_OK and closes.
 */
package com.torvalio.sdzh.act;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.common.Config;
import com.base.common.act.BaseActivity;
import com.base.common.adapter.BaseAdapter;
import com.base.common.adapter.BaseHolder;
import com.base.common.bean.BeanMyCarList;
import com.base.common.utils.ToastUtil;
import com.base.common.widget.SingleChooseDialog;
import com.torvalio.sdzh.R;
import com.torvalio.sdzh.bean.BeanOrderParkDetail;
import com.torvalio.sdzh.bean.BeanOrderParking;
import com.torvalio.sdzh.bean.BeanVehicleModelList;
import com.torvalio.sdzh.c.OrderBuyParkingContract;
import com.torvalio.sdzh.databinding.ActivityOrderBuyParkingBinding;
import com.torvalio.sdzh.m.MainModel;
import com.torvalio.sdzh.p.OrderBuyParkingPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 下单: orders a space of a parking device for one of the user's cars. The device's spaces are
 * listed with the one handed over (parkFloorId) chosen; the user's default car fills the plate,
 * name and phone. The typed plate must be one of the user's cars.
 */
@Route(path = Config.OrderBuyParking)
public class OrderBuyParkingActivity extends BaseActivity<OrderBuyParkingPresenter, MainModel>
        implements OrderBuyParkingContract.View, View.OnClickListener {

    ActivityOrderBuyParkingBinding mBinding;

    @Autowired
    String parkId;
    @Autowired
    String parkFloorId;

    /**
     * The adapter reads this same list, so replies refill it in place instead of replacing it.
     */
    private final List<BeanOrderParkDetail.FloorListDTO> floorList = new ArrayList<>();
    private BaseAdapter<BeanOrderParkDetail.FloorListDTO> floorAdapter;
    /**
     * Replaced whole by each car list reply; the plate check in orderParkingParams reads it.
     */
    private List<BeanMyCarList.ListDTO> listMyCar = new ArrayList<>();
    private List<BeanVehicleModelList> listVehicle = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_order_buy_parking;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mBinding = (ActivityOrderBuyParkingBinding) mRootBinding;
        setBarTitle("下单");
        setBackNavigation();

        floorAdapter = new BaseAdapter<BeanOrderParkDetail.FloorListDTO>(floorList, mContext) {
            @Override
            public void convert(BaseHolder holder, BeanOrderParkDetail.FloorListDTO bean, boolean isHeader, boolean isBottom, int position) {
                TextView title = holder.getView(R.id.title);
                // The chosen space's row starts with a check mark and a space; every row then
                // gives the floor name, two spaces and the day price followed by 元/天.
                title.setText((bean.getParkFloorId().equals(parkFloorId) ? "✔ " : "") + bean.getFloorName()
                        + "  " + bean.getPriceDay() + "元/天");
            }
        };
        floorAdapter.putNormalType(R.layout.item_title);
        floorAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseHolder holder, int dataPosition, boolean isHeader, boolean isBottom) {
                // The tapped space becomes the one ordered, and redrawing every row moves the
                // check mark to it.
                parkFloorId = floorList.get(dataPosition).getParkFloorId();
                floorAdapter.notifyDataSetChanged();
            }
        });
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recyclerView.setAdapter(floorAdapter);
        mBinding.tvCarType.setOnClickListener(this);
        mBinding.btnToBuy.setOnClickListener(this);

        Map<String, Object> map = new HashMap<>();
        map.put("parkId", parkId);
        mPresenter.getParkDetail(map);
        Map<String, Object> carMap = new HashMap<>();
        carMap.put("userId", mPresenter.mUser.getUserId());
        mPresenter.getMyCarList(carMap);
        mPresenter.getVehicleModelList(new HashMap<>());
    }

    @Override
    public void returnGetParkDetailInfo(BeanOrderParkDetail parkDetail) {
        floorList.clear();
        floorList.addAll(parkDetail.getFloorList());
        floorAdapter.notifyDataSetChanged();
    }

    @Override
    public void returnGetMyCarListInfo(List<BeanMyCarList.ListDTO> myCarLists) {
        listMyCar = myCarLists;
        for (BeanMyCarList.ListDTO car : myCarLists) {
            // The first car flagged default fills the fields, or the only car when there is one;
            // with several cars and none default the fields are left as they are.
            if ("1".equals(car.getIsDefault()) || myCarLists.size() == 1) {
                mBinding.edCarNo.setText(car.getCarNo());
                mBinding.edName.setText(car.getName());
                mBinding.edPhone.setText(car.getMobile());
                break;
            }
        }
    }

    @Override
    public void returnVehicleModelList(List<BeanVehicleModelList> vehicleModelLists) {
        listVehicle = vehicleModelLists;
        // The first car type is shown until the user picks another; an empty list leaves the label
        // alone.
        if (!vehicleModelLists.isEmpty()) {
            mBinding.tvCarType.setText(vehicleModelLists.get(0).getTypeName());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_car_type:
                List<String> names = new ArrayList<>();
                for (BeanVehicleModelList vehicle : listVehicle) {
                    names.add(vehicle.getTypeName());
                }
                // The dialog lists the type names in listVehicle's order, and the chosen name is
                // kept only as the label's text.
                new SingleChooseDialog<String>(mContext, "请选择车型", names, new SingleChooseDialog.OnItemChooseListener<String>() {
                    @Override
                    public void onItemChoose(String item, int position) {
                        mBinding.tvCarType.setText(item);
                    }
                }).show();
                break;
            case R.id.btn_to_buy:
                orderParkingParams();
                break;
        }
    }

    private void orderParkingParams() {
        String carNo = mBinding.edCarNo.getText().toString().trim();
        String phone = mBinding.edPhone.getText().toString().trim();
        // The plate is checked before the phone, so with both empty only the plate message
        // appears.
        if (TextUtils.isEmpty(carNo)) {
            ToastUtil.show("请输入车牌号码");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请输入手机号码");
            return;
        }
        String carId = null;
        // The trimmed plate must equal a car's plate exactly; if several match, the last one's
        // carId is used, since the loop does not stop.
        for (BeanMyCarList.ListDTO car : listMyCar) {
            if (carNo.equals(car.getCarNo())) {
                carId = car.getCarId();
            }
        }
        // A plate not among the user's cars stops here and asks for it to be added to the vehicle
        // list first.
        if (carId == null) {
            ToastUtil.show("请先在我的车辆中添加该车辆");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", mPresenter.mUser.getUserId());
        map.put("carId", carId);
        map.put("parkId", parkId);
        // The space sent is the last one tapped, or the one handed in when none was tapped.
        map.put("parkFloorId", parkFloorId);
        map.put("phoneNum", phone);
        mPresenter.orderParking(map);
    }

    @Override
    public void returnOrderParkingInfo(BeanOrderParking orderParking) {
        // RESULT_OK tells a caller that started this screen for a result that the order went
        // through.
        setResult(RESULT_OK);
        finish();
    }
}
