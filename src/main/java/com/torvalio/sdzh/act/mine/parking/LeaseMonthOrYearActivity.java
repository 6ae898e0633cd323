/*
 * Lets the user buy a monthly or yearly lease on a parking space. On start it asks the presenter
 * for the user's cars and for the vehicle types. The car marked default fills in the plate, name
 * and phone fields. The space comes either from the route arguments (arriving from a parking lot)
 * or from the position list, which returns it through onActivityResult. The total shown is
 * recomputed from priceMonth or priceYear and numOfPosition whenever the duration or the space
 * changes. On buy, the form is checked. A plate that differs from the default car is first added
 * through addCar, and the lease order is then placed. Depending on the order amount, the user goes
 * to payment or to the order detail.
 */
package com.torvalio.sdzh.act.mine.parking;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.common.act.BaseActivity;
import com.base.common.bean.BeanMyCarList;
import com.base.common.utils.MobileUtil;
import com.base.common.utils.ToastUtil;
import com.base.common.widget.SingleChooseDialog;
import com.torvalio.sdzh.R;
import com.torvalio.sdzh.bean.BeanBuyPark;
import com.torvalio.sdzh.bean.BeanLeaseSpaceList;
import com.torvalio.sdzh.bean.BeanOrderParkDetail;
import com.torvalio.sdzh.bean.BeanVehicleModelList;
import com.torvalio.sdzh.c.LeaseMonthOrYearContract;
import com.torvalio.sdzh.databinding.ActivityLeaseMonthOrYearBinding;
import com.torvalio.sdzh.m.MainModel;
import com.torvalio.sdzh.p.LeaseMonthOrYearPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：包年包月车位-----实现了View层的接口，实现了相关的业务处理逻辑
 */
//     /blog/lease_month_or_year  包年包月车位 或者从停车场 订阅车位跳转过来的
@Route(path = "/blog/lease_month_or_year")
public class LeaseMonthOrYearActivity  extends BaseActivity<LeaseMonthOrYearPresenter, MainModel>
        implements LeaseMonthOrYearContract.View, View.OnClickListener {
    /**
     * Cast from the base class's root binding in initEventAndData, so it is null before that runs.
     */
    ActivityLeaseMonthOrYearBinding mBinding;

    /**
     * Injected by the router and later replaced by the price of the floor or the chosen space. It
     * serves both for the displayed total and as the leasePrice sent in buyParkParams.
     */
    @Autowired
    double priceMonth = 0.0;
    @Autowired
    double priceYear = 0.0;
    /**
     * Forwarded as the lotId argument when opening the parking position list.
     */
    @Autowired
    String companyId = "";

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mBinding = (ActivityLeaseMonthOrYearBinding) mRootBinding;
        setBarTitle("包年包月车位");
        setBackNavigation();

        //默认1月的价格
        mBinding.tvSumPrice.setText(String.valueOf(priceMonth *1.0));

        // Both requests are sent here, and their results arrive later in returnGetMyCarListInfo
        // and returnVehicleModelList. Until the vehicle types arrive, the car type dialog has no
        // options.
        getMyCarListParams();
        getVehicleModelListParams();


        // Both injected objects must be present for the space to be fixed. In that case the space
        // picker is hidden; otherwise it is wired to open the position list.
        if(beanOrderParkDetail != null && floorItem != null){
            //如果从停车场 过来时 如果有 就不需要选择车位，否则就需要选择车位
            itemLeaseSpace = new BeanLeaseSpaceList.ListDTO();
            itemLeaseSpace.setParkId(beanOrderParkDetail.getParkId());
            itemLeaseSpace.setParkFloorId(floorItem.getParkFloorId());

            // The floor's prices override whatever priceMonth and priceYear were injected.
            priceMonth = floorItem.getPriceMonth();
            priceYear = floorItem.getPriceYear();

            double sumPrice = 0.0;
            //默认1月的价格
            if(mBinding.rbMonth.isChecked()){
                // numOfPosition is still 0 here, so the total is one unit: with priceMonth 300 the
                // total shows 300.0.
                sumPrice = priceMonth * (numOfPosition + 1);
            }else{
                // In year mode the fourth option (index 3) stands for 5 years, not 4.
                if(numOfPosition == 3){
                    sumPrice = priceYear * 5;
                }else{
                    sumPrice = priceYear * (numOfPosition+1);
                }
            }
            mBinding.tvSumPrice.setText(String.valueOf(sumPrice));

            itemLeaseSpace.setProductName(beanOrderParkDetail.getProductName());
            mBinding.tvParkingSpace.setText(itemLeaseSpace.getProductName());
            mBinding.tvChoise.setVisibility(View.GONE);

        }else{
            mBinding.tvChoise.setOnClickListener(this);
        }


        mBinding.tvCarType.setOnClickListener(this);   //选择车型
        mBinding.layoutTime.setOnClickListener(this);  //选择时间范围
        mBinding.btnToBuy.setOnClickListener(this);    //立即购买


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_to_buy:  //立即购买
                // Checks run in order: plate, contact name, vehicle type, space, phone present,
                // then phone format. The first failure shows a toast and leaves the switch without
                // buying.
                if(TextUtils.isEmpty(mBinding.edCarNo.getText().toString())){
                    ToastUtil.show("请输入车牌号码");
                    break;
                }
                if(TextUtils.isEmpty(mBinding.edName.getText().toString())){
                    ToastUtil.show("请输入联系人");
                    break;
                }
                if(itemVehicle == null){
                    ToastUtil.show("请选择车型");
                    break;
                }
                //选择车位
                if(itemLeaseSpace == null){
                    ToastUtil.show("请选择车位");
                    break;
                }
                if(TextUtils.isEmpty(mBinding.edPhone.getText().toString())){
                    ToastUtil.show("请输入手机号码");
                    break;
                }
                if(!MobileUtil.checkPhone(mBinding.edPhone.getText().toString())){
                    ToastUtil.show("请输入正确的手机号码");
                    break;
                }
                //可以先判断 车辆在你的车辆列表中是否存在，存在就直接提交参数
                // 不存在就需要先添加车辆再到提交参数
                if(defaultCarItem!=null && defaultCarItem.getCarNo().equals(mBinding.edCarNo.getText().toString())){
                    // A plate matching the default car buys at once. Any other plate goes to
                    // addCarParams first, and its success callback returnAddCar then calls
                    // buyParkParams.
                    buyParkParams();
                }else{
                    addCarParams();
                }
                break;
            case R.id.layout_time:   //选择时间范围
                // The options are rebuilt on every open from the month/year radio state. A
                // position therefore maps to 1 to 12 months, or to 1, 2, 3 or 5 years.
                List<String> list = new ArrayList<>();
                //如果按月计算 就是1到12个月的数据，否则就是1到5年
                if (mBinding.rbMonth.isChecked()) {
                    list.add("1月");
                    list.add("2月");
                    list.add("3月");
                    list.add("4月");
                    list.add("5月");
                    list.add("6月");
                    list.add("7月");
                    list.add("8月");
                    list.add("9月");
                    list.add("10月");
                    list.add("11月");
                    list.add("12月");
                } else {
                    list.add("1年");
                    list.add("2年");
                    list.add("3年");
                    list.add("5年");
                }

                new SingleChooseDialog<String>(mContext, "请选择租赁时长", list, new SingleChooseDialog.OnItemChooseListener<String>() {
                    @Override
                    public void onItemChoose(String item, int position) {
                        // The chosen index is kept in numOfPosition so later price recalculations
                        // reuse it. For example, in year mode with priceYear 2000, picking "5年"
                        // (position 3) gives 10000.0.
                        mBinding.tvTime.setText(item);
                        numOfPosition = position;
                        double sumPrice = 0.0;
                        if (mBinding.rbMonth.isChecked()) {
                            sumPrice = priceMonth * (numOfPosition+1);
                        } else {
                            //第4项是5年
                            if (numOfPosition == 3) {
                                sumPrice = priceYear * 5;
                            } else {
                                sumPrice = priceYear * (numOfPosition+1);
                            }

                        }
                        mBinding.tvSumPrice.setText(String.valueOf(sumPrice));
                    }
                }).show();
                break;
            case R.id.tv_car_type:   //选择车型
                //弹窗选择车型  车型要从接口获取
                new SingleChooseDialog<String>(mContext, "请选择车型", listVehicleName, new SingleChooseDialog.OnItemChooseListener<String>() {
                    @Override
                    public void onItemChoose(String item, int position) {
                        mBinding.tvCarType.setText(item);
                        // The position indexes listVehicle directly, which works because
                        // returnVehicleModelList fills listVehicleName in the same order.
                        itemVehicle = listVehicle.get(position);
                    }
                }).show();
                break;
            case R.id.tv_choise:
                // A vehicle type is required because its id filters the spaces offered by the
                // position list.
                if(itemVehicle == null){
                    ToastUtil.show("请选择车型");
                    return;
                }
                // Opened with request code 1322. ParkingPositionListActivity answers with result
                // code 1322 and the chosen space in the "bean" extra.
                ARouter.getInstance().build("/blog/parking_position_list")
                        .withString("type", "包年包月车位")
                        .withString("lotId", companyId)
                        .withInt("carTypeId", itemVehicle.getId())   //要选择车型 车型要从接口获取
                        .navigation(LeaseMonthOrYearActivity.this, 1322);
                break;
        }
    }




    //获取我的车辆列表
    private void getMyCarListParams() {
        Map<String ,Object> map = new HashMap<>();
        map.put("userId",mPresenter.mUser.getUserId());
        mPresenter.getMyCarList(map);
    }

    //我的车辆列表
    private BeanMyCarList.ListDTO defaultCarItem;

    @Override
    public void returnGetMyCarListInfo(List<BeanMyCarList.ListDTO> beanMyCarList) {
        // With no cars the form stays blank and defaultCarItem stays null.
        if (beanMyCarList.size() == 0) {
            return;
        }
        //1是默认
        for (BeanMyCarList.ListDTO dto : beanMyCarList) {
            // The first car whose isDefault is "1" is taken. If none matches, every purchase goes
            // through addCarParams.
            if(dto.getIsDefault().equals("1")){
                defaultCarItem = dto;
                break;
            }
        }
        //之后进行使用是default车辆
        if (defaultCarItem != null) {
            mBinding.edCarNo.setText(defaultCarItem.getCarNo());
            mBinding.edName.setText(defaultCarItem.getName());
            mBinding.edPhone.setText(defaultCarItem.getMobile());
        }
    }


    //获取车型列表
    private void getVehicleModelListParams() {
        HashMap<String,Object> map = new HashMap<>();

        mPresenter.getVehicleModelList(map);
    }

    //车型
    private BeanVehicleModelList itemVehicle;
    //车型列表  -----》创建集合用于展示
    private List<BeanVehicleModelList> listVehicle = new ArrayList<>();
    private List<String> listVehicleName = new ArrayList<>();

    @Override
    public void returnVehicleModelList(List<BeanVehicleModelList> beanVehicleModelList) {
        // Both lists are cleared before refilling so their indexes stay aligned if this callback
        // runs more than once.
        listVehicle.clear();
        listVehicle.addAll(beanVehicleModelList);

        listVehicleName.clear();
        for(BeanVehicleModelList item : listVehicle){
            listVehicleName.add(item.getTypeName());
        }
    }






    //购买车位的参数
    private void buyParkParams() {
        Map<String, Object> map = new HashMap<>();

        // leaseType is "1" for monthly and "2" for yearly. leasePrice is the unit price, not the
        // displayed total.
        map.put("appType", "2");
        map.put("userId", mPresenter.mUser.getUserId());
        map.put("parkId", itemLeaseSpace.getParkId());
        map.put("parkFloorId", itemLeaseSpace.getParkFloorId());
        map.put("leaseType", mBinding.rbMonth.isChecked() ? "1" : "2");
        map.put("leasePrice", mBinding.rbMonth.isChecked() ? priceMonth : priceYear);

        String timeStr = mBinding.tvTime.getText().toString();
        // Drops the last character, the unit, from the duration label: "12月" becomes "12" and "5年"
        // becomes "5".
        map.put("leaseDuration", timeStr.substring(0, timeStr.length() - 1));

        mPresenter.buyPark(map);
    }


    //获取包年包月车位信息（订单id）
    @Override
    public void returnBuyPark(BeanBuyPark beanBuyPark) {
        //判断 下支付金额是否大于0 ，如果大于0需要去支付，等于0就直接请求订单详情接口   然后渲染到订单详情页面
        if(beanBuyPark.getOrderMoney() > 0){
            // A positive amount opens the payment screen with the order and this route as the
            // source. Otherwise the order detail opens with only the orderId.
            ARouter.getInstance().build("/blog/pay_main")
                    .withParcelable("beanBuyPark",beanBuyPark)
                    .withString("sourceActivity","/blog/lease_month_or_year")
                    .navigation();

        }else {
            ARouter.getInstance().build("/blog/order_detail")
                    .withString("orderId", beanBuyPark.getOrderId())
                    .navigation();
        }

    }



    //添加车辆的参数
    private void addCarParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", mPresenter.mUser.getUserId());
        map.put("carNo" ,mBinding.edCarNo.getText().toString());
        map.put("name",mBinding.edName.getText().toString());
        map.put("mobile",mBinding.edPhone.getText().toString());
        // A car added from this form is stored as non-default.
        map.put("isDefault","0");

        mPresenter.addCar(map);
    }


    //添加车辆 成功返回 实际上返回的只是carID
    @Override
    public void returnAddCar(String carId) {
        // The returned carId is not used; the purchase is built from the current form values.
        buyParkParams();
    }



    //用于记录你选择的下标
    private int numOfPosition = 0;


    //现在车位传递过来的
    private BeanLeaseSpaceList.ListDTO itemLeaseSpace;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the result code set by ParkingPositionListActivity when a row is tapped.
        if (resultCode == 1322) {
            BeanLeaseSpaceList.ListDTO item = (BeanLeaseSpaceList.ListDTO) data.getSerializableExtra("bean");
            itemLeaseSpace = item;

            // The chosen space's prices replace the current ones, and the total is recomputed with
            // the duration index already selected.
            priceMonth = item.getPriceMonth();
            priceYear = item.getPriceYear();

            double sumPrice = 0.0;
            //默认1月的价格
            if (mBinding.rbMonth.isChecked()) {
                sumPrice = priceMonth * (numOfPosition + 1);
            } else {
                if(numOfPosition == 3){
                    sumPrice = priceYear * 5;
                }else{
                    sumPrice = priceYear * (numOfPosition+1);
                }

            }
            mBinding.tvSumPrice.setText(String.valueOf(sumPrice));
            
            mBinding.tvParkingSpace.setText(itemLeaseSpace.getProductName());

        }
    }



    /**
     * Together with floorItem, this is set only when arriving from a parking lot, and it fixes the
     * park, floor and product name.
     */
    @Autowired
    BeanOrderParkDetail beanOrderParkDetail;

    @Autowired
    BeanOrderParkDetail.FloorListDTO floorItem;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_lease_month_or_year;
    }

}
