/*
 * Logs in with a phone number and a verification code. onClick checks the phone before either
 * requesting a code through sendVerifyCode or building the login map, which sends method "1" with
 * the code as arg2. VerifyCodeLoginPresenter calls back returnLoginInfo, which copies the response
 * into a Room User, saves the token, replaces the stored user and restarts on the main route.
 * Unlike the account and register screens, this one sets no push alias and plays no custom close
 * animation.
 */
package com.torvalio.sdzh.act.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.common.act.BaseActivity;
import com.base.common.room.RoomDB;
import com.base.common.room.bean.User;
import com.base.common.sp.SpUtil;
import com.base.common.utils.MobileUtil;
import com.base.common.utils.ToastUtil;
import com.torvalio.sdzh.R;
import com.torvalio.sdzh.bean.BeanUserLogin;
import com.torvalio.sdzh.c.VerifyCodeLoginContract;
import com.torvalio.sdzh.databinding.ActivityVerifyCodeLoginBinding;
import com.torvalio.sdzh.m.MainModel;
import com.torvalio.sdzh.p.VerifyCodeLoginPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 验证码登录
 */
@Route(path = "/blog/verify_code_login")
public class VerifyCodeLoginActivity extends BaseActivity<VerifyCodeLoginPresenter, MainModel> implements VerifyCodeLoginContract.View, View.OnClickListener {
    ActivityVerifyCodeLoginBinding mBinding;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // The cast requires mRootBinding to match the layout returned by getLayoutResource; a
        // mismatch throws ClassCastException.
        mBinding = (ActivityVerifyCodeLoginBinding) mRootBinding;
        setBarTitle("验证码登录");
        setBackNavigation();
        mBinding.btnVerifyCode.setOnClickListener(this);
        mBinding.tvAccountLogin.setOnClickListener(this);
        mBinding.btnLogin.setOnClickListener(this);
        mBinding.tvAgreement.setOnClickListener(this);
        mBinding.tvPrivacy.setOnClickListener(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_verify_code_login;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                // Both login and code request check for empty before checking the format and
                // return early on either failure. Only the phone is checked; the code field is
                // not.
                if (TextUtils.isEmpty(mBinding.edPhone.getText().toString())) {
                    ToastUtil.show("请输入手机号码");
                    return;
                }
                if (!MobileUtil.checkPhone(mBinding.edPhone.getText().toString())) {
                    ToastUtil.show("请输入正确的手机号码");
                    return;
                }
                getLoginParams();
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
                ARouter.getInstance().build("/blog/account_login").navigation();
                // finish drops this screen, so back from the account login screen skips it.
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
        // The map has a single key, phoneNo, taken from the field onClick has just checked.
        map.put("phoneNo", mBinding.edPhone.getText().toString());
        mPresenter.sendVerifyCode(map);
    }

    /**
     * 登录
     */
    private void getLoginParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("siteId", SpUtil.getSiteId());
        map.put("appType", "2");
        // Method "1" makes arg2 the verification code, sent as typed with no hashing; the password
        // screens use method "2" with a hashed password in arg2.
        map.put("method", "1");
        map.put("arg1", mBinding.edPhone.getText().toString());
        map.put("arg2", mBinding.edVerifyCode.getText().toString());
        // saveLoged and pushId are the same constants the other login screens send.
        map.put("saveLoged", "0");
        map.put("pushId", "");
        mPresenter.getLogin(map);
    }

    @Override
    public void returnLoginInfo(BeanUserLogin beanUserLogin) {
        //用户信息
        User user = new User();
        // Field-by-field copy identical to the other login screens; the bean's getCardNo value is
        // passed to setCarNo.
        user.setUserId(beanUserLogin.getUserId());
        user.setPhone(beanUserLogin.getMobile());
        user.setUserName(beanUserLogin.getAccount());
        user.setAddress(beanUserLogin.getAddress());
        user.setSex(beanUserLogin.getSex());
        user.setBound(beanUserLogin.isBound());
        user.setIsAuth(beanUserLogin.getIsAuth());
        user.setRealName(beanUserLogin.getRealName());
        user.setHeaderImg(beanUserLogin.getHeaderImg());
        user.setCarNo(beanUserLogin.getCardNo());
        user.setLastLoginIp(beanUserLogin.getLastLoginIp());
        user.setLastLoginTime(beanUserLogin.getLastLoginTime());
        // The token is saved before the stored user is replaced and before navigation.
        SpUtil.setToken(beanUserLogin.getToken());

        //保存login数据到数据库
        RoomDB.getInstance().getUserDbDao().delete();
        // delete runs before add, so the user just built is written after the old stored data is
        // cleared.
        RoomDB.getInstance().getUserDbDao().add(user);
        // NEW_TASK with CLEAR_TASK empties the existing task, so back from main cannot return to
        // any login screen; finish then closes this one explicitly.
        ARouter.getInstance()
                .build("/blog/main")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation();
        finish();
    }
}
