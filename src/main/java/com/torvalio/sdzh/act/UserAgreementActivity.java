/*
 * Shows one of two documents in the same layout. The privacy extra decides the title and which
 * view stays visible: the fixed text view or the web view loading that address.
 */
package com.torvalio.sdzh.act;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.common.Config;
import com.base.common.act.BaseActivity;
import com.torvalio.sdzh.R;
import com.torvalio.sdzh.databinding.ActivityUserAgreementBinding;

/**
 * 用户协议；带 privacy（网页地址）时显示该网页（隐私政策）
 */
@Route(path = Config.UserAgreement)
public class UserAgreementActivity extends BaseActivity {
    @Autowired
    String privacy;
    ActivityUserAgreementBinding mBinding;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_user_agreement;
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mBinding = (ActivityUserAgreementBinding) mRootBinding;
        setBackNavigation();
        // TextUtils.isEmpty treats a missing extra (null) and "" alike, so both show the agreement
        // text with the web view hidden.
        if (TextUtils.isEmpty(privacy)) {
            setBarTitle("用户协议");
            mBinding.webView.setVisibility(View.GONE);
        } else {
            setBarTitle("隐私政策");
            mBinding.tvContent.setVisibility(View.GONE);
            mBinding.webView.loadUrl(privacy);
        }
    }
}
