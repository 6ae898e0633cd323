/*
 * Edits one authorisation in a load, edit and save cycle keyed by authId. initEventAndData
 * requests the detail, and returnAuthParkDetail fills the form. The submit button checks the
 * fields and sends them with the same authId. returnAuthParkUpdate then signals the list screen
 * and closes. The lot name and expiry are only displayed and are never sent back.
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
import com.torvalio.sdzh.bean.BeanAuthParkDetail;
import com.torvalio.sdzh.c.AuthorizateModfiyContract;
import com.torvalio.sdzh.databinding.ActivityAuthorizateModfiyBinding;
import com.torvalio.sdzh.m.MainModel;
import com.torvalio.sdzh.p.AuthorizateModfiyPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * Screen for editing one visitor-car authorisation, opened from AuthorizateCarActivity with its
 * authId. The lot and expiry are shown; the car and the visitor's name and phone can be changed.
 */
@Route(path = Config.AuthorizateModfiy)
public class AuthorizateModfiyActivity extends BaseActivity<AuthorizateModfiyPresenter, MainModel> implements AuthorizateModfiyContract.View, View.OnClickListener {
    ActivityAuthorizateModfiyBinding mBinding;

    /**
     * Filled by ARouter from the extra of the same name. It is the only key of both the detail and
     * the update request.
     */
    @Autowired
    String authId;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mBinding = (ActivityAuthorizateModfiyBinding) mRootBinding;
        setBarTitle("修改授权");
        setBackNavigation();

        // The detail is requested before the submit listener is attached. A submit made before the
        // reply arrives would send whatever the fields hold at that moment.
        getAuthParkDetailParams();
        mBinding.btnSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The same checks as adding an authorisation, stopping at the first failure.
            case R.id.btn_submit:
                // getText().toString() returns "" for an empty field, which TextUtils.isEmpty
                // catches; a field holding only spaces passes this check.
                if (TextUtils.isEmpty(mBinding.edCarNo.getText().toString())) {
                    ToastUtil.show("请输入车牌号");
                    return;
                }
                if (TextUtils.isEmpty(mBinding.edName.getText().toString())) {
                    ToastUtil.show("请输入车主姓名");
                    return;
                }
                if (TextUtils.isEmpty(mBinding.edPhone.getText().toString())) {
                    ToastUtil.show("请输入车主电话");
                    return;
                }
                // The phone is sent only when MobileUtil.checkPhone accepts it; its rule lives in
                // that utility.
                if (!MobileUtil.checkPhone(mBinding.edPhone.getText().toString())) {
                    ToastUtil.show("请输入正确的车主电话");
                    return;
                }
                getAuthParkUpdateParams();
                break;
        }
    }

    private void getAuthParkDetailParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", mPresenter.mUser.getUserId());
        params.put("authId", authId);
        mPresenter.getAuthParkDetail(params);
    }

    @Override
    public void returnAuthParkDetail(BeanAuthParkDetail authParkDetail) {
        mBinding.tvParkingArea.setText(authParkDetail.getLotName());
        // expireTime is shown as the server sent it, with no reformatting.
        mBinding.tvEffectiveTime.setText("有效期至 " + authParkDetail.getExpireTime());
        mBinding.edCarNo.setText(authParkDetail.getCarNo());
        mBinding.edName.setText(authParkDetail.getVisitName());
        mBinding.edPhone.setText(authParkDetail.getVisitPhoneNo());
    }

    /**
     * Values are read from the edit texts at submit time, so whatever the user changed replaces
     * the loaded values; authId stays as it came in.
     */
    private void getAuthParkUpdateParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", mPresenter.mUser.getUserId());
        params.put("authId", authId);
        params.put("carNo", mBinding.edCarNo.getText().toString());
        params.put("visitName", mBinding.edName.getText().toString());
        params.put("visitPhoneNo", mBinding.edPhone.getText().toString());
        mPresenter.getAuthParkUpdate(params);
    }

    @Override
    public void returnAuthParkUpdate() {
        // AuthorizateCarActivity reloads its list on FinishEvent.
        RxBus2.getInstance().post(new FinishEvent(1));
        // The event is posted before finishing, so the list screen is told to reload before this
        // screen goes away.
        mActivity.finish();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_authorizate_modfiy;
    }
}
