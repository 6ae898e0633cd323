/*
 * Loads one order by orderId and builds the page from the reply. returnGetOrderDetailInfo shows
 * the order fields and decides which sections are visible. It also requests the car, parking and
 * lease details the order refers to, each reply filling its own section. It sets which of the
 * cancel, pay and delete buttons appear. Every button sends the same userId and orderId map.
 * Paying goes through the WeChat prepay reply to PayActivity, and its result reloads the whole
 * order. orderDetail keeps the last reply so the parking reply can find the order's floor.
 */
package com.torvalio.sdzh.act.mine.order;

import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.common.Config;
import com.base.common.act.BaseActivity;
import com.torvalio.sdzh.R;
import com.torvalio.sdzh.bean.BeanBuyPark;
import com.torvalio.sdzh.bean.BeanMyLeaseDetail;
import com.torvalio.sdzh.bean.BeanOrderDetail;
import com.torvalio.sdzh.bean.BeanOrderParkDetail;
import com.torvalio.sdzh.c.OrderDetailContract;
import com.torvalio.sdzh.databinding.ActivityOrderDetailBinding;
import com.torvalio.sdzh.m.MainModel;
import com.torvalio.sdzh.p.OrderDetailPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单详情：订单、车辆、车位、包年包月各部分按订单类型显示；可取消预约、支付、删除订单。
 * orderType "1" 停车 "2" 预约 "3" 包年包月；orderState "0" 待支付 "1" 已支付 "2" 已取消 "3" 停车中。
 */
@Route(path = Config.OrderDetail)
public class OrderDetailActivity extends BaseActivity<OrderDetailPresenter, MainModel>
        implements OrderDetailContract.View, View.OnClickListener {
    ActivityOrderDetailBinding mBinding;

    /**
     * Starts as "" rather than null; ARouter fills it from the orderId extra.
     */
    @Autowired
    String orderId = "";

    /**
     * The last order reply. returnGetParkDetailInfo reads its parkFloorId, and it is set before
     * the parking request goes out, so it is non-null when that reply arrives.
     */
    private BeanOrderDetail orderDetail;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mBinding = (ActivityOrderDetailBinding) mRootBinding;
        setBarTitle("订单详情");
        setBackNavigation();

        mBinding.btnCancel.setOnClickListener(this);  //取消预约
        mBinding.btnPay.setOnClickListener(this);     //去支付
        mBinding.btnSubmit.setOnClickListener(this);  //删除订单

        getOrderDetailParams();
    }

    /**
     * A new map on every call, so no two requests share one mutable map.
     */
    private Map<String, Object> orderParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", mPresenter.mUser.getUserId());
        map.put("orderId", orderId);
        return map;
    }

    private void getOrderDetailParams() {
        mPresenter.getOrderDetail(orderParams());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                mPresenter.cancelSubOrder(orderParams());
                break;
            case R.id.btn_pay:
                // The prepay reply comes back in returnOrderWxpay, which opens the pay screen.
                mPresenter.orderWxpay(orderParams());
                break;
            case R.id.btn_submit:
                mPresenter.deleteOrder(orderParams());
                break;
        }
    }

    @Override
    public void returnGetOrderDetailInfo(BeanOrderDetail orderDetail) {
        this.orderDetail = orderDetail;
        String type = orderDetail.getOrderType();
        String state = orderDetail.getOrderState();
        mBinding.tvOrderNo.setText(orderDetail.getOrderNo());
        mBinding.tvOrderTime.setText(orderDetail.getOrderTime());
        // A type or state code outside the listed ones shows an empty label instead of failing.
        mBinding.tvOrderType.setText("1".equals(type) ? "停车订单" : "2".equals(type) ? "预约订单" : "3".equals(type) ? "包年包月订单" : "");
        mBinding.tvOrderState.setText("0".equals(state) ? "待支付" : "1".equals(state) ? "已支付" : "2".equals(state) ? "已取消" : "3".equals(state) ? "停车中" : "");
        // Shows getTotalMoney with "元" (30 becomes "30元"). The pay button below tests getMoney
        // instead.
        mBinding.tvOrderAmount.setText(orderDetail.getTotalMoney() + "元");
        mBinding.tvOrderDesc.setText(orderDetail.getOrderDes());
        mBinding.tvOrderMan.setText(orderDetail.getOrderMan());
        mBinding.tvOrderPhone.setText(orderDetail.getOrderPhone());

        // Each part shows only when the order has it; its detail is asked for separately.
        mBinding.layoutCar.setVisibility(isEmpty(orderDetail.getCarId()) ? View.GONE : View.VISIBLE);
        if (!isEmpty(orderDetail.getCarId())) {
            Map<String, Object> map = new HashMap<>();
            map.put("userId", mPresenter.mUser.getUserId());
            map.put("carId", orderDetail.getCarId());
            mPresenter.getMyCarDetail(map);
        }
        mBinding.layoutParkingSpace.setVisibility(isEmpty(orderDetail.getParkId()) ? View.GONE : View.VISIBLE);
        if (!isEmpty(orderDetail.getParkId())) {
            Map<String, Object> map = new HashMap<>();
            map.put("userId", mPresenter.mUser.getUserId());
            map.put("parkId", orderDetail.getParkId());
            mPresenter.getParkDetail(map);
        }
        // The lease detail is asked for with orderParams, keyed by order, and only for type "3".
        mBinding.layoutLease.setVisibility("3".equals(type) ? View.VISIBLE : View.GONE);
        if ("3".equals(type)) {
            mPresenter.getMyLeaseDetail(orderParams());
        }

        // A reservation can be cancelled until it is cancelled or used; only an unpaid amount is
        // paid; a cancelled order or a paid parking order can be deleted.
        mBinding.btnCancel.setVisibility("2".equals(type) && ("0".equals(state) || "1".equals(state)) ? View.VISIBLE : View.GONE);
        // For example, state "0" with money 15 shows the pay button, while state "0" with money 0
        // hides it.
        mBinding.btnPay.setVisibility("0".equals(state) && orderDetail.getMoney() > 0 ? View.VISIBLE : View.GONE);
        // For example, type "1" with state "1" shows delete; type "2" with state "1" shows cancel
        // but hides delete.
        mBinding.btnSubmit.setVisibility("2".equals(state) || ("1".equals(state) && "1".equals(type)) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void returnGetMyCarDetailInfo(BeanOrderDetail myCarDetail) {
        mBinding.tvCarNo.setText(myCarDetail.getCarNo());
        mBinding.tvCarContacts.setText(myCarDetail.getName());
        mBinding.tvCarPhone.setText(myCarDetail.getMobile());
    }

    @Override
    public void returnGetMyLeaseDetailInfo(BeanMyLeaseDetail myLeaseDetail) {
        mBinding.tvLeaseType.setText("1".equals(myLeaseDetail.getLeaseType()) ? "包月" : "2".equals(myLeaseDetail.getLeaseType()) ? "包年" : "");
        mBinding.tvLeaseCreateTime.setText(myLeaseDetail.getLeaseStartTime());
        mBinding.tvLeaseFinishTime.setText(myLeaseDetail.getLeaseEndTime());
    }

    @Override
    public void returnGetParkDetailInfo(BeanOrderParkDetail parkDetail) {
        String floorName = "";
        if (parkDetail.getFloorList() != null) {
            // The loop does not stop at a match, so the last floor whose id matches wins. With no
            // match, or a null floor list, the name shows "".
            for (BeanOrderParkDetail.FloorListDTO floor : parkDetail.getFloorList()) {
                if (floor.getParkFloorId() != null && floor.getParkFloorId().equals(orderDetail.getParkFloorId())) {
                    floorName = floor.getFloorName();
                }
            }
        }
        mBinding.tvParkingSpaceName.setText(floorName);
        mBinding.tvParkingSpaceOwner.setText(parkDetail.getName());
        mBinding.tvParkingSpaceAddress.setText(parkDetail.getAddress());
        mBinding.tvParkingSpaceAddressNow.setText(parkDetail.getPositionName());
    }

    @Override
    public void returnOrderWxpay(BeanBuyPark buy) {
        // Opened for a result with PRODUCT_TO_PAY as the request code; PayActivity also returns
        // PRODUCT_TO_PAY as its result code, which onActivityResult tests.
        ARouter.getInstance().build(Config.Pay)
                .withParcelable("beanBuyPark", buy)
                .withString("sourceActivity", Config.OrderDetail)
                .navigation(this, Config.PRODUCT_TO_PAY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Whatever the pay screen reports, the order is reloaded to show its state.
        if (resultCode == Config.PRODUCT_TO_PAY) {
            getOrderDetailParams();
        }
    }

    /**
     * null and "" both count as absent, so an empty carId or parkId hides its section the same as
     * a missing one.
     */
    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
