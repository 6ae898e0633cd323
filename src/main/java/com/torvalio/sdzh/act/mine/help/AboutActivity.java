/*
 * Shows an about page with the app's version name, reached through its router path. The base
 * activity inflates the layout returned by getLayoutResource and exposes its binding as
 * mRootBinding.
 */
package com.torvalio.sdzh.act.mine.help;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.common.act.BaseActivity;
import com.base.common.utils.SystemUtil;
import com.torvalio.sdzh.R;
import com.torvalio.sdzh.databinding.ActivityAboutBinding;

@Route(path = "/blog/about")
public class AboutActivity extends BaseActivity {
    ActivityAboutBinding mBinding;
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_about;
    }
    @Override
    protected void initPresenter() {
    }
    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mBinding =(ActivityAboutBinding) mRootBinding;
        setBarTitle("关于我们");
        setBackNavigation();
        // The version label is read from the installed package at runtime, not hard-coded.
        mBinding.tvVersion.setText("当前版本："+ SystemUtil.getVersionName(this));
    }
}
