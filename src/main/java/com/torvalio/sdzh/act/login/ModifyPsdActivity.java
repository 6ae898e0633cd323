/*
 * Changes the signed-in user's password. The submit click rejects new and confirm fields that
 * differ, then builds a map with the user id from the presenter's mUser and the three password
 * fields passed through EncryptMD5Util.MD5String. The map is then handed to ModifyPsdPresenter.
 */
package com.torvalio.sdzh.act.login;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.common.act.BaseActivity;
import com.base.common.utils.ToastUtil;
import com.base.common.utils.encrypt.EncryptMD5Util;
import com.torvalio.sdzh.R;
import com.torvalio.sdzh.c.ModifyPsdContract;
import com.torvalio.sdzh.databinding.ActivityModifyPsdBinding;
import com.torvalio.sdzh.m.MainModel;
import com.torvalio.sdzh.p.ModifyPsdPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码
 */
@Route(path = "/blog/modify_psd")
public class ModifyPsdActivity extends BaseActivity<ModifyPsdPresenter, MainModel> implements ModifyPsdContract.View, View.OnClickListener {
    ActivityModifyPsdBinding mBinding;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mBinding = (ActivityModifyPsdBinding) mRootBinding;
        setBarTitle("修改密码");
        setBackNavigation();
        mBinding.btnSubmit.setOnClickListener(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_modify_psd;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // The comparison uses the typed text before hashing and is exact and
                // case-sensitive; two empty fields count as equal and pass.
                if (!mBinding.edNewPassword.getText().toString().equals(mBinding.edConfirmPassword.getText().toString())) {
                    ToastUtil.show("2次输入的密码不一致");
                    return;
                }
                getModifyPsdParams();
                break;
        }
    }

    /**
     * 修改密码
     */
    private void getModifyPsdParams() {
        Map<String, Object> map = new HashMap<>();
        // The user id is read from the presenter's mUser field at click time; if mUser is null
        // here, the call throws NullPointerException.
        map.put("userId",mPresenter.mUser.getUserId());
        map.put("oldPsw",EncryptMD5Util.MD5String(mBinding.edOldPsd.getText().toString()));
        map.put("newPsw",EncryptMD5Util.MD5String(mBinding.edNewPassword.getText().toString()));
        map.put("confirmPsw",EncryptMD5Util.MD5String(mBinding.edConfirmPassword.getText().toString()));
        mPresenter.getModifyPsdSubmit(map);
    }
}
