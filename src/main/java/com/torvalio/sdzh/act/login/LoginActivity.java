/*
 * Handles account-and-password login. onClick opens the register, reset and code-login screens by
 * route, and the login button builds a request map for LoginPresenter. When the presenter calls
 * back returnLoginInfo, the response is copied into a Room User, the token is stored through
 * SpUtil, the push alias is set and the app restarts on the main route with a cleared task. Every
 * write in returnLoginInfo happens before the navigation call, so the main screen is started only
 * after the token and user have been handed to storage.
 */
package com.torvalio.sdzh.act.login;

import android.content.Intent;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.common.act.BaseActivity;
import com.base.common.room.RoomDB;
import com.base.common.room.bean.User;
import com.base.common.sp.SpUtil;
import com.base.common.utils.encrypt.EncryptMD5Util;
import com.torvalio.sdzh.R;
import com.torvalio.sdzh.bean.BeanUserLogin;
import com.torvalio.sdzh.c.LoginContract;
import com.torvalio.sdzh.databinding.ActivityLoginBinding;
import com.torvalio.sdzh.m.MainModel;
import com.torvalio.sdzh.p.LoginPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 账号登录
 */
@Route(path = "/blog/account_login")
public class LoginActivity extends BaseActivity<LoginPresenter, MainModel> implements LoginContract.View, View.OnClickListener {
    ActivityLoginBinding mBinding;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // The cast requires mRootBinding to be the binding of the layout from getLayoutResource;
        // otherwise it throws ClassCastException.
        mBinding = (ActivityLoginBinding) mRootBinding;
        setBarTitle("登录");
        setBackNavigation();
        mBinding.tvRegister.setOnClickListener(this);
        mBinding.tvForgetPsd.setOnClickListener(this);
        mBinding.tvVerifyCode.setOnClickListener(this);
        mBinding.btnLogin.setOnClickListener(this);
        mBinding.tvAgreement.setOnClickListener(this);
        mBinding.tvPrivacy.setOnClickListener(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_login;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_register:
                ARouter.getInstance().build("/blog/register").navigation();
                break;
            case R.id.tv_forgetPsd:
                ARouter.getInstance().build("/blog/forget_psd").navigation();
                break;
            case R.id.tv_verifyCode:
                ARouter.getInstance().build("/blog/verify_code_login").navigation();
                break;
            // Unlike the phone-based screens, no field is checked before sending; whatever the
            // account and password fields hold goes into the map.
            case R.id.btn_login:
                getLoginParams();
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
     * 登录
     */
    private void getLoginParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("siteId", SpUtil.getSiteId());
        // appType and method are fixed strings. Method "2" pairs arg1 with the account text and
        // arg2 with the hashed password, whereas VerifyCodeLoginActivity sends method "1" with the
        // verification code in arg2.
        map.put("appType", "2");
        map.put("method", "2");
        map.put("arg1", mBinding.accountEditText.getText().toString());
        map.put("arg2", EncryptMD5Util.MD5String(mBinding.passwordEditText.getText().toString()));
        // saveLoged is always "0" and pushId is always sent empty from this screen.
        map.put("saveLoged", "0");
        map.put("pushId", "");
        mPresenter.getLogin(map);
    }

    @Override
    public void returnLoginInfo(BeanUserLogin beanUserLogin) {
        //用户信息
        User user = new User();
        // Field-by-field copy from the response bean; the bean's getCardNo value is passed to
        // setCarNo.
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
        // The token is saved before the database write and the navigation below.
        SpUtil.setToken(beanUserLogin.getToken());

        //保存login数据到数据库
        RoomDB.getInstance().getUserDbDao().delete();
        // delete runs before add, so adding the newly built user is the last write to the user
        // store in this flow.
        RoomDB.getInstance().getUserDbDao().add(user);
        //设置极光推送别名
        JPushInterface.setAlias(mContext, 351926, user.getUserId());
        // NEW_TASK together with CLEAR_TASK removes every activity already in the task, including
        // this login screen and any screen that opened it, so pressing back from main cannot
        // return to them.
        ARouter.getInstance()
                .build("/blog/main")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation();
        finish();
        // Replaces the default exit transition; it is called right after finish so that it applies
        // to this screen's closing.
        overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit);
    }
}
