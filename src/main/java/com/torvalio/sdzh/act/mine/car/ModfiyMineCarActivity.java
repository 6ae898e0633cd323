/*
 * Edits one car in a load, edit and save cycle keyed by carId. initEventAndData requests the car's
 * detail, and returnGetMyCarDetail fills the number, name and phone fields. Submit checks only the
 * phone, then sends every field together with the isDefault flag received on opening.
 * returnUpdateCar signals the car list and closes.
 */
package com.torvalio.sdzh.act.mine.car;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.common.Config;
import com.base.common.act.BaseActivity;
import com.base.common.event.FinishEvent;
import com.base.common.rxbus.RxBus2;
import com.base.common.utils.MobileUtil;
import com.base.common.utils.ToastUtil;
import com.torvalio.sdzh.R;
import com.torvalio.sdzh.bean.BeanOrderDetail;
import com.torvalio.sdzh.c.ModfiyMineCarContract;
import com.torvalio.sdzh.databinding.ActivityModfiyMineCarBinding;
import com.torvalio.sdzh.m.MainModel;
import com.torvalio.sdzh.p.ModfiyMineCarPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * Screen for editing one car, opened from MineCarActivity with carId and the car's isDefault flag.
 * The form is filled from the car's details; saving sends the flag back unchanged.
 */
@Route(path = Config.ModfiyMineCar)
public class ModfiyMineCarActivity extends BaseActivity<ModfiyMineCarPresenter, MainModel> implements ModfiyMineCarContract.View, View.OnClickListener {
    ActivityModfiyMineCarBinding mBinding;

    /**
     * Filled by ARouter from the carId extra. It keys both the detail request and the update.
     */
    @Autowired
    String carId;
    /**
     * Never shown or edited here. It is only echoed in updateCarParams, so saving leaves the car's
     * default status as it was.
     */
    @Autowired
    String isDefault;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mBinding = (ActivityModfiyMineCarBinding) mRootBinding;
        setBarTitle("修改车辆");
        setBackNavigation();

        getMyCarDetailParams();
        mBinding.btnSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The same checks as adding a car: only the phone number is validated.
            case R.id.btn_submit:
                // The car number and owner name are not checked and may be sent empty; only the
                // phone must be non-empty and pass checkPhone.
                if (TextUtils.isEmpty(mBinding.edPhone.getText().toString())) {
                    ToastUtil.show("请输入手机号码");
                    return;
                }
                if (!MobileUtil.checkPhone(mBinding.edPhone.getText().toString())) {
                    ToastUtil.show("请输入正确的手机号码");
                    return;
                }
                updateCarParams();
                break;
        }
    }

    private void getMyCarDetailParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", mPresenter.mUser.getUserId());
        params.put("carId", carId);
        mPresenter.getMyCarDetail(params);
    }

    @Override
    public void returnGetMyCarDetail(BeanOrderDetail myCarDetail) {
        // The car detail arrives in the BeanOrderDetail type, whose carNo, name and mobile getters
        // carry the car's fields.
        mBinding.edCarNo.setText(myCarDetail.getCarNo());
        mBinding.edName.setText(myCarDetail.getName());
        mBinding.edPhone.setText(myCarDetail.getMobile());
    }

    /**
     * Fields are read at submit time, so edits replace the loaded values; isDefault is the string
     * received on opening.
     */
    private void updateCarParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", mPresenter.mUser.getUserId());
        params.put("carId", carId);
        params.put("carNo", mBinding.edCarNo.getText().toString());
        params.put("name", mBinding.edName.getText().toString());
        params.put("mobile", mBinding.edPhone.getText().toString());
        params.put("isDefault", isDefault);
        mPresenter.updateCar(params);
    }

    @Override
    public void returnUpdateCar() {
        // MineCarActivity reloads its list on FinishEvent.
        RxBus2.getInstance().post(new FinishEvent(1));
        // FinishEvent(1) is posted before finishing so MineCarActivity reloads.
        mActivity.finish();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_modfiy_mine_car;
    }
}
