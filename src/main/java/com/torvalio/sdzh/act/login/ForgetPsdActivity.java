/*
 * Runs the password-reset screen. It checks the phone field, then builds string-keyed parameter
 * maps and hands them to ForgetPsdPresenter, either to request a verification code or to submit
 * the reset. initEventAndData casts the base binding and sends every registered click to onClick,
 * which dispatches on view id. The reset map carries both password fields as the values returned
 * by EncryptMD5Util.MD5String, not as the typed text.
 */
package com.torvalio.sdzh.act.login;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.common.act.BaseActivity;
import com.base.common.utils.MobileUtil;
import com.base.common.utils.ToastUtil;
import com.base.common.utils.encrypt.EncryptMD5Util;
import com.torvalio.sdzh.R;
import com.torvalio.sdzh.c.ForgetPsdContract;
import com.torvalio.sdzh.databinding.ActivityForgetPsdBinding;
import com.torvalio.sdzh.m.MainModel;
import com.torvalio.sdzh.p.ForgetPsdPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密码
 */
@Route(path = "/blog/forget_psd")
public class ForgetPsdActivity extends BaseActivity<ForgetPsdPresenter, MainModel> implements ForgetPsdContract.View, View.OnClickListener {
    ActivityForgetPsdBinding mBinding;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // The cast only succeeds when the base class inflated the layout returned by
        // getLayoutResource; changing one without the other throws ClassCastException here.
        mBinding = (ActivityForgetPsdBinding) mRootBinding;
        setBarTitle("忘记密码");
        setBackNavigation();
        mBinding.btnVerifyCode.setOnClickListener(this);
        mBinding.tvAccountLogin.setOnClickListener(this);
        mBinding.btnSubmit.setOnClickListener(this);
        mBinding.tvAgreement.setOnClickListener(this);
        mBinding.tvPrivacy.setOnClickListener(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_forget_psd;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // Submit and code request share the same two-step check. The empty test runs
                // first, so a blank field gets its own message instead of the format message.
                // Either failure returns before any map is built, so no request is sent.
                if (TextUtils.isEmpty(mBinding.edPhone.getText().toString())) {
                    ToastUtil.show("请输入手机号码");
                    return;
                }
                if (!MobileUtil.checkPhone(mBinding.edPhone.getText().toString())) {
                    ToastUtil.show("请输入正确的手机号码");
                    return;
                }
                getForgetPsdSubmitParams();
                break;
            case R.id.btn_verifyCode:
                if (TextUtils.isEmpty(mBinding.edPhone.getText().toString())) {
                    ToastUtil.show("请输入手机号码");
                    return;
                }
                if (!MobileUtil.checkPhone(mBinding.edPhone.getText().toString())) {
                    ToastUtil.show("请输入正确的手机号码");
                    return;
                }
                sendVerifyCodeParams();
                break;
            case R.id.tv_accountLogin:
                // The path matches LoginActivity's route. finish removes this screen, so pressing
                // back on the login screen does not come back here.
                ARouter.getInstance().build("/blog/account_login").navigation();
                finish();
                break;
            case R.id.tv_agreement:
                //用户协议
                ARouter.getInstance()
                        .build("/blog/user_agreement")
                        .navigation();
                break;
            case R.id.tv_privacy:
                //隐私协议
                ARouter.getInstance()
                        .build("/blog/user_agreement")
                        .withString("privacy", "https://www.app.example/h5/privacy.html")
                        .navigation();
                break;
        }
    }

    /**
     * 发送验证码
     */
    private void sendVerifyCodeParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("phoneNo", mBinding.edPhone.getText().toString());
        mPresenter.sendVerifyCode(map);
    }

    /**
     * 忘记密码
     */
    private void getForgetPsdSubmitParams() {
        // Only the phone was checked in onClick; the code and both password fields are read here
        // as they stand at the moment of the click.
        Map<String, Object> map = new HashMap<>();
        map.put("phoneNo", mBinding.edPhone.getText().toString());
        map.put("code", mBinding.edVerifyCode.getText().toString());
        map.put("newPsw", EncryptMD5Util.MD5String(mBinding.edPassword.getText().toString()));
        map.put("confirmPsw", EncryptMD5Util.MD5String(mBinding.edConfirmPassword.getText().toString()));
        mPresenter.getForgetPsdSubmit(map);
    }
}
