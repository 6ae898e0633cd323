package com.torvalio.sdzh.act;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.common.Config;
import com.base.common.act.BaseActivity;
import com.torvalio.sdzh.R;
import com.torvalio.sdzh.bean.BeanParkLotInfo;
import com.torvalio.sdzh.c.CarParkDetailContract;
import com.torvalio.sdzh.databinding.ActivityCarParkDetailBinding;
import com.torvalio.sdzh.m.MainModel;
import com.torvalio.sdzh.p.CarParkDetailPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 停车场详情: the lot a map marker names (lotId), with its space counts and prices. 预约 leads to
 * reserving a space and 包年包月 to leasing one, both handed the lot and its prices.
 */
@Route(path = Config.CarParkDetail)
public class CarParkDetailActivity extends BaseActivity<CarParkDetailPresenter, MainModel>
        implements CarParkDetailContract.View, View.OnClickListener {

    ActivityCarParkDetailBinding mBinding;

    @Autowired
    String lotId;

    private BeanParkLotInfo parkLotInfo;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_car_park_detail;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mBinding = (ActivityCarParkDetailBinding) mRootBinding;
        setBarTitle("停车场详情");
        setBackNavigation();

        mBinding.btnOrder.setOnClickListener(this);
        mBinding.btnLease.setOnClickListener(this);
    }

    /** Loads the lot whenever the screen comes into view: its counts follow a reservation or lease made from here. */
    @Override
    protected void onResume() {
        super.onResume();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", mPresenter.mUser.getUserId());
        map.put("lotId", lotId);
        mPresenter.getParkLotInfo(map);
    }

    @Override
    public void returnParkLotInfo(BeanParkLotInfo parkLotInfo) {
        this.parkLotInfo = parkLotInfo;
        mBinding.tvLotParkName.setText(parkLotInfo.getName());
        mBinding.tvLotParkType.setText(parkLotInfo.getType());
        mBinding.tvAddress.setText(parkLotInfo.getAddress());
        mBinding.tvTotalPark.setText(String.valueOf(parkLotInfo.getTotalPark()));
        mBinding.tvKyParkCount.setText(String.valueOf(parkLotInfo.getKyParkCount()));
        mBinding.tvSubParkCount.setText(String.valueOf(parkLotInfo.getSubParkCount()));
        mBinding.tvShareParkCount.setText(String.valueOf(parkLotInfo.getShareParkCount()));
        mBinding.tvDay.setText(parkLotInfo.getPriceDay() + "元/天");
        mBinding.tvMonth.setText(parkLotInfo.getPriceMonth() + "元/月");
        mBinding.tvYear.setText(parkLotInfo.getPriceYear() + "元/年");
        mBinding.tvChargingStandard.setText(parkLotInfo.getFeeRule());

        // Reservation and sharing counts are shown only where the lot offers them.
        mBinding.layoutSubParkCount.setVisibility("1".equals(parkLotInfo.getSubscribeEnble()) ? View.VISIBLE : View.GONE);
        mBinding.layoutShareParkCount.setVisibility("1".equals(parkLotInfo.getIsShare()) ? View.VISIBLE : View.GONE);
        mBinding.btnOrder.setVisibility("1".equals(parkLotInfo.getSubscribeEnble()) ? View.VISIBLE : View.GONE);
        mBinding.btnLease.setVisibility("1".equals(parkLotInfo.getIsLeaseMonth()) || "1".equals(parkLotInfo.getIsLeaseYear()) ? View.VISIBLE : View.GONE);

        // Without permission for this lot the buttons give way to the warning.
        if (parkLotInfo.isHasPerm()) {
            mBinding.layoutWarning.setVisibility(View.GONE);
            mBinding.layoutBtn.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvWarning.setText("请先登录后再预约或租赁车位");
            mBinding.layoutWarning.setVisibility(View.VISIBLE);
            mBinding.layoutBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (parkLotInfo == null) {
            return;
        }
        // Both screens read the prices as doubles and the lot as companyId.
        String path = v.getId() == R.id.btn_order ? Config.AppointmentParking : Config.LeaseMonthOrYear;
        ARouter.getInstance().build(path)
                .withDouble("priceMonth", parkLotInfo.getPriceMonth())
                .withDouble("priceYear", parkLotInfo.getPriceYear())
                .withString("companyId", parkLotInfo.getUserAreaId())
                .navigation();
    }
}
