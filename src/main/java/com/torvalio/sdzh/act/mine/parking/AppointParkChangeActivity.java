/*
 * Books a parking-space reservation for the lot passed in as companyId. On start it sends three
 * presenter requests: the lot's reservation rules, the vehicle models and the user's cars. It also
 * fills today's date and default times, and each reply lands in a return callback that fills the
 * shared fields. The space is picked on another screen, and onActivityResult stores it in
 * beanLeaseSpace. Submitting checks the form, then reserves right away with the default car's id,
 * or first adds the typed plate as a car and reserves from returnAddCar. The reservation reply
 * routes to payment or to the order details.
 */
package com.torvalio.sdzh.act.mine.parking;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.common.act.BaseActivity;
import com.base.common.bean.BeanMyCarList;
import com.base.common.utils.MobileUtil;
import com.base.common.utils.ToastUtil;
import com.base.common.widget.SingleChooseDialog;
import com.torvalio.sdzh.R;
import com.torvalio.sdzh.bean.BeanBuyPark;
import com.torvalio.sdzh.bean.BeanLeaseSpaceList;
import com.torvalio.sdzh.bean.BeanLotSubConfig;
import com.torvalio.sdzh.bean.BeanVehicleModelList;
import com.torvalio.sdzh.c.AppointParkChangeContract;
import com.torvalio.sdzh.databinding.ActivityAppointParkChangeBinding;
import com.torvalio.sdzh.fragment.MultipleChooseDateFragment;
import com.torvalio.sdzh.m.MainModel;
import com.torvalio.sdzh.p.AppointParkChangePresenter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/blog/appointment_parking")
public class AppointParkChangeActivity extends BaseActivity<AppointParkChangePresenter, MainModel> implements AppointParkChangeContract.View, View.OnClickListener {

    ActivityAppointParkChangeBinding mBinding;

    /**
     * priceMonth and priceYear are overwritten from the chosen space in onActivityResult.
     * companyId is sent as lotId to the rules request and to the space list.
     */
    @Autowired
    double priceMonth = 0;
    @Autowired
    double priceYear = 0;

    @Autowired
    String companyId = "";

    private BeanLotSubConfig beanLotSubConfig;

    private BeanVehicleModelList itemVehicle;
    /**
     * Stays null until the space list screen returns a space, and submit refuses to go on while it
     * is null.
     */
    private BeanLeaseSpaceList.ListDTO beanLeaseSpace;

    /**
     * The first car whose isDefault is "1". When the typed plate equals its plate, the reservation
     * uses its id and no new car is added.
     */
    private BeanMyCarList.ListDTO defaultCarItem;
    //预约日期（多个日期用来表示)
    private List<String> listOfMultiDate = new ArrayList<>();

    //时间格式
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    /**
     * showNextDay parses the time texts back with timeFormat, so they must stay in 24-hour
     * hour:minute form. The picker writes hours without a leading zero, such as 9:05, which this
     * pattern still parses.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mBinding = (ActivityAppointParkChangeBinding) mRootBinding;
        setBarTitle("预约车位");
        setBackNavigation();

        // Order matters: showNextDay parses the time texts, so getNowTime must fill them first.
        lotSubConfigParams();
        vehicleModelListParams();
        getMyCarListParams();
        getNowTime();
        showNextDay();

        mBinding.tvCarType.setOnClickListener(this);
        mBinding.tvChoise.setOnClickListener(this);
        mBinding.tvDate.setOnClickListener(this);
        mBinding.tvParkStartTime.setOnClickListener(this);
        mBinding.tvParkEndTime.setOnClickListener(this);
        mBinding.btnToBuy.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_car_type:
                // listVehicleName and listVehicle are filled side by side in
                // returnVehicleModelList, so pos indexes the same model in both.
                new SingleChooseDialog<>(mContext, "请选择车型", listVehicleName, (bean, pos) -> {
                    mBinding.tvCarType.setText(bean);
                    itemVehicle = listVehicle.get(pos);
                }).show();
                break;
            case R.id.btn_to_buy:
                // Checks run in a fixed order: plate, contact, model, space, then phone. The first
                // failure shows a toast and stops the submit.
                if (TextUtils.isEmpty(mBinding.edCarNo.getText().toString())) {
                    ToastUtil.show("请输入车牌号码");
                    return;
                }

                if (TextUtils.isEmpty(mBinding.edName.getText().toString())) {
                    ToastUtil.show("请输入联系人");
                    return;
                }

                if (itemVehicle == null) {
                    ToastUtil.show("请选择车型");
                    return;
                }

                if (beanLeaseSpace == null) {
                    ToastUtil.show("请选择车位");
                    return;
                }

                if (TextUtils.isEmpty(mBinding.edPhone.getText().toString())) {
                    ToastUtil.show("请输入手机号码");
                    return;
                } else if (!MobileUtil.checkPhone(mBinding.edPhone.getText().toString())) {
                    ToastUtil.show("请输入正确的手机号码");
                    return;
                }

                // A plate other than the default car's is registered as a new car by addCarParams,
                // and the reservation then continues in returnAddCar with the id that comes back.
                if (defaultCarItem != null && defaultCarItem.getCarNo().equals(mBinding.edCarNo.getText().toString())) {
                    subParkParams(defaultCarItem.getCarId());
                } else {
                    addCarParams();
                }

                break;
            case R.id.tv_choise:
                if (itemVehicle == null) {
                    ToastUtil.show("请选择车型");
                    return;
                }
                // Sends the current model, times and plate to the space list. onActivityResult
                // compares the result code, not the request code, with 1322.
                ARouter.getInstance().build("/blog/parking_position_list")
                        .withString("type", "预约车位")
                        .withString("lotId", companyId)
                        .withInt("carTypeId", itemVehicle.getId())
                        .withString("inTime", mBinding.tvParkStartTime.getText().toString())
                        .withString("outTime", mBinding.tvParkEndTime.getText().toString())
                        .withString("carNo", mBinding.edCarNo.getText().toString())
                        .withString("subType", "0")
                        .navigation(this, 1322);
                break;

            case R.id.tv_date:
                final MultipleChooseDateFragment chooseDateDialog = new MultipleChooseDateFragment();
                chooseDateDialog.setOnNegClick(new MultipleChooseDateFragment.OnNegClick() {
                    @Override
                    public void onClick(List<String> list) {
                        chooseDateDialog.dismiss();
                        // An empty pick keeps the earlier dates and text.
                        if (list.size() == 0) {
                            return;
                        }
                        listOfMultiDate.clear();
                        listOfMultiDate.addAll(list);

                        if (list.size() > 0) {
                            StringBuilder stringBuilder = new StringBuilder();
                            // Picked dates are shown one per line, so two dates display on two
                            // lines, while subParkParams joins the same list with commas.
                            for (int i = 0; i < list.size(); i++) {
                                stringBuilder.append(list.get(i));
                                if (i < list.size() - 1) {
                                    stringBuilder.append("\n");
                                }
                            }

                            mBinding.tvDate.setText(stringBuilder.toString());
                        }
                    }
                });
                chooseDateDialog.show(getSupportFragmentManager(), "Add group dialog");
                break;
            case R.id.tv_park_start_time:
                timePickerClick(mBinding.tvParkStartTime);
                break;
            case R.id.tv_park_end_time:
                timePickerClick(mBinding.tvParkEndTime);
                break;
        }
    }

    private void lotSubConfigParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("lotId", companyId);
        mPresenter.getLotSubConfig(map);
    }

    @Override
    public void returnLotSubConfigInfo(BeanLotSubConfig beanLotSubConfig) {
        this.beanLotSubConfig = beanLotSubConfig;
        /*预约规则*/
        StringBuilder stringBuilder = new StringBuilder();
        // The text is HTML for Html.fromHtml. Item 1 shows whatever times the fields hold when the
        // rules arrive, and picking times later does not rebuild this text.
        stringBuilder
                .append("1.停车位保留时间：")
                .append("<font color='red'>").append(mBinding.tvParkStartTime.getText().toString()).append("~").append(mBinding.tvParkEndTime.getText().toString()).append("</font>")
                .append("<br />")
                .append("<br />");
        // Item 2 depends on two flags. With cancelling allowed ("1") and refunds allowed ("1"), a
        // ratio of 80 appends "支持退款80%". With refunds off it says no refund, and with cancelling
        // off it says cancelling is not supported.
        if (beanLotSubConfig.getSubCancelEnble().equals("1")) {
            stringBuilder
                    .append("2.")
                    .append("<font color='red'>").append("随时").append("可取消预约").append("</font>");

            if (beanLotSubConfig.getSubRefund().equals("1")) {//1为支持,其他字段为不支持
                stringBuilder
                        .append("<font color='#39B54A'>").append("支持退款" + beanLotSubConfig.getSubRefundRatio() + "%").append("</font>");
            } else {
                stringBuilder
                        .append("<font color='red'>").append("不支持退款").append("</font>");
            }
        } else {
            stringBuilder
                    .append("<p>")
                    .append("<font color='red'>").append("不支持取消预约").append("</font>");
        }
        stringBuilder
                .append("<br />")
                .append("<br />")
                .append("3.超时收费单价：")
                .append("<font color='red'>").append(beanLotSubConfig.getOTimeFee()).append("</font>").append("元/时")
                .append("<br />")
                .append("<br />")
                .append("点击“立即预约”则代表您同意并接受当前实时预约规则，最终解释权归水滴智汇停车");

        mBinding.tvRule.setText(Html.fromHtml(stringBuilder.toString()));

        // A fee of 0 shows as free; any other value is shown after the yuan sign.
        if (beanLotSubConfig.getSubFee() == 0) {
            mBinding.tvSumPrice.setText("免费");
        } else {
            mBinding.tvSumPrice.setText("￥" + beanLotSubConfig.getSubFee());
        }
    }

    private List<BeanVehicleModelList> listVehicle = new ArrayList<>();
    private List<String> listVehicleName = new ArrayList<>();

    private void vehicleModelListParams() {
        HashMap<String, Object> map = new HashMap<>();
        mPresenter.getVehicleModelList(map);
    }

    @Override
    public void returnVehicleModelList(List<BeanVehicleModelList> list) {
        listVehicle.clear();
        listVehicle.addAll(list);

        listVehicleName.clear();
        for (BeanVehicleModelList bean : list) {
            listVehicleName.add(bean.getTypeName());
        }

        // The first model is preselected, so choosing a space works without opening the model
        // dialog.
        if (listVehicle.size() > 0) {
            mBinding.tvCarType.setText(listVehicle.get(0).getTypeName());
            itemVehicle = listVehicle.get(0);
        }
    }

    private void getMyCarListParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", mPresenter.mUser.getUserId());
        mPresenter.getMyCarList(map);
    }

    @Override
    public void returnGetMyCarListInfo(List<BeanMyCarList.ListDTO> list) {
        if (list.size() == 0) {
            return;
        }
        // Only the first car flagged "1" is taken. If none is flagged, the form fields stay as
        // typed.
        for (BeanMyCarList.ListDTO bean : list) {
            if (bean.getIsDefault().equals("1")) {
                defaultCarItem = bean;
                break;
            }
        }

        if (defaultCarItem != null) {
            mBinding.edCarNo.setText(defaultCarItem.getCarNo());
            mBinding.edName.setText(defaultCarItem.getName());
            mBinding.edPhone.setText(defaultCarItem.getMobile());
        }
    }

    /**
     * Builds the reservation request. The dates are comma-joined, so two picked dates become
     * "d1,d2". saveTime repeats the start time, and subType "0" matches the value sent to the
     * space list.
     */
    private void subParkParams(String carId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", mPresenter.mUser.getUserId());
        map.put("appType", "2");
        map.put("carId", carId);
        map.put("parkFloorId", beanLeaseSpace.getParkFloorId());
        map.put("phoneNum", mBinding.edPhone.getText().toString());

        StringBuilder stringBuilder = new StringBuilder();
        // getNowTime seeds today's date and the picker ignores empty picks, so this branch only
        // fires if the list was emptied some other way.
        if (listOfMultiDate.size() > 0) {
            for (int i = 0; i < listOfMultiDate.size(); i++) {
                stringBuilder.append(listOfMultiDate.get(i));

                if (i < listOfMultiDate.size() - 1) {
                    stringBuilder.append(",");
                }
            }
            map.put("dates", stringBuilder.toString());
            map.put("inTime", mBinding.tvParkStartTime.getText().toString());
            map.put("outTime", mBinding.tvParkEndTime.getText().toString());
            map.put("subType", "0");
            map.put("saveTime", mBinding.tvParkStartTime.getText().toString());
        } else {
            ToastUtil.show("请选择预约日期");
            return;
        }

        mPresenter.subPark(map);
    }

    @Override
    public void returnSubPark(BeanBuyPark beanSubPark) {
        // A positive amount goes to payment with the whole order and this route as its source.
        // Zero or less opens the order details directly.
        if (beanSubPark.getOrderMoney() > 0) {
            ARouter.getInstance().build("/blog/pay_main")
                    .withParcelable("beanBuyPark", beanSubPark)
                    .withString("sourceActivity", "/blog/appointment_parking")
                    .navigation();
        } else {
            ARouter.getInstance().build("/blog/order_detail")
                    .withString("orderId", beanSubPark.getOrderId())
                    .navigation();
        }
    }

    /**
     * The plate is added with isDefault "0", so the user's default car does not change. The
     * reservation goes on in returnAddCar.
     */
    private void addCarParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", mPresenter.mUser.getUserId());
        map.put("carNo", mBinding.edCarNo.getText().toString());
        map.put("name", mBinding.edName.getText().toString());
        map.put("mobile", mBinding.edPhone.getText().toString());
        map.put("isDefault", "0");
        mPresenter.addCar(map);
    }

    @Override
    public void returnAddCar(String carId) {
        subParkParams(carId);
    }

    private void getNowTime() {
        // For example, at 14:10 the date is today, start is 14:40 and end is 14:10. Since start is
        // not before end, showNextDay shows the next-day label. At 23:50 the start becomes 00:20,
        // which is before the 23:50 end, so the label is hidden.
        Date date = new Date(System.currentTimeMillis());
        String dateString = dateFormat.format(date);
        mBinding.tvDate.setText(dateString);

        listOfMultiDate.clear();
        listOfMultiDate.add(dateString);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MINUTE, 30);//把日期往后增加30分钟.整数往后推,负数往前移动
        Date startDate = calendar.getTime();
        String startTimeString = timeFormat.format(startDate);
        mBinding.tvParkStartTime.setText(startTimeString);

        String dateNow = timeFormat.format(date);
        mBinding.tvParkEndTime.setText(dateNow);
    }

    private void showNextDay() {
        Date startdate = null;
        Date enddate = null;
        try {
            startdate = timeFormat.parse(mBinding.tvParkStartTime.getText().toString());
            enddate = timeFormat.parse(mBinding.tvParkEndTime.getText().toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Only clock times are compared, both parsed on the same base day. Equal start and end
        // times also count as running into the next day.
        if (startdate.before(enddate)) {
            mBinding.tvParkNextDay.setVisibility(View.GONE);
        } else {
            mBinding.tvParkNextDay.setVisibility(View.VISIBLE);
        }
    }

    private void timePickerClick(TextView textView) {
        // The picker opens at the current clock time, not at the time already shown in the field.
        Calendar calendar = new GregorianCalendar();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        TimePickerDialog dialog = new TimePickerDialog(mActivity, AlertDialog.THEME_HOLO_LIGHT, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // Only the minutes are padded: 9 and 5 become "9:05", and 14 and 30 become
                // "14:30".
                if (minute < 10) {
                    textView.setText(hourOfDay + ":" + "0" + minute);
                } else {
                    textView.setText(hourOfDay + ":" + minute);
                }

                showNextDay();
            }
        }, hour, minute, true);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1322 is handled. The chosen space also replaces the injected monthly
        // and yearly prices.
        if (resultCode == 1322) {
            beanLeaseSpace = (BeanLeaseSpaceList.ListDTO) data.getSerializableExtra("bean");

            priceMonth = beanLeaseSpace.getPriceMonth();
            priceYear = beanLeaseSpace.getPriceYear();

            mBinding.tvParkingSpace.setText(beanLeaseSpace.getFloorName());
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_appoint_park_change;
    }
}
