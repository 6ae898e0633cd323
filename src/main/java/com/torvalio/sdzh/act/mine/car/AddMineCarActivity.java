/*
 * Adds a car for the current user. Submit checks only the phone number, then sends car number,
 * name and phone, marked as default, through the presenter. When the presenter reports success,
 * returnAddCar posts FinishEvent(1) on RxBus2 and closes the screen.
 */
package com.torvalio.sdzh.act.mine.car;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.common.Config;
import com.base.common.act.BaseActivity;
import com.base.common.event.FinishEvent;
import com.base.common.rxbus.RxBus2;
import com.base.common.utils.MobileUtil;
import com.base.common.utils.ToastUtil;
import com.torvalio.sdzh.R;
import com.torvalio.sdzh.c.AddMineCarContract;
import com.torvalio.sdzh.databinding.ActivityAddMineCarBinding;
import com.torvalio.sdzh.m.MainModel;
import com.torvalio.sdzh.p.AddMineCarPresenter;

import java.util.HashMap;
import java.util.Map;

@Route(path = Config.AddMineCar)
public class AddMineCarActivity extends BaseActivity<AddMineCarPresenter, MainModel> implements AddMineCarContract.View, View.OnClickListener {
    ActivityAddMineCarBinding mBinding;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mBinding = (ActivityAddMineCarBinding) mRootBinding;
        setBarTitle("添加车辆");
        setBackNavigation();

        mBinding.btnSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With no default branch, clicks from any view other than the submit button are ignored.
        switch (v.getId()) {
            case R.id.btn_submit:
                // Only the phone is validated, so an empty car number or name is still sent.
                if (TextUtils.isEmpty(mBinding.edPhone.getText().toString())) {
                    ToastUtil.show("请输入手机号码");
                    return;
                }
                if (!MobileUtil.checkPhone(mBinding.edPhone.getText().toString())) {
                    ToastUtil.show("请输入正确的手机号码");
                    return;
                }
                addCarParams();
                break;
        }
    }

    private void addCarParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", mPresenter.mUser.getUserId());
        params.put("carNo", mBinding.edCarNo.getText().toString());
        params.put("name", mBinding.edName.getText().toString());
        params.put("mobile", mBinding.edPhone.getText().toString());
        // Every car added here is sent with isDefault "1".
        params.put("isDefault", "1");
        mPresenter.addCar(params);
    }

    @Override
    public void returnAddCar() {
        {
            // The event is posted before finish(), so it goes out while this screen is still open.
            RxBus2.getInstance().post(new FinishEvent(1));
        }
        mActivity.finish();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_add_mine_car;
    }
}
