/*
 * Hosts three tab fragments in one container and asks the server for the newest app version when
 * the screen starts. initEventAndData wires the tab views to onClick, shows the first tab and
 * sends the version request; the presenter's answer arrives in returnAppVersion. showTab keeps
 * each tab's fragment alive under the tag tab plus its index, and mCurrent records which one is
 * showing.
 */
package com.torvalio.sdzh.act;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.common.act.BaseActivity;
import com.base.common.http.HttpConfig;
import com.torvalio.sdzh.R;
import com.torvalio.sdzh.bean.BeanAppVersion;
import com.torvalio.sdzh.c.MainActivityContract;
import com.torvalio.sdzh.databinding.ActivityMainBinding;
import com.torvalio.sdzh.fragment.MessageFragment;
import com.torvalio.sdzh.fragment.MineFragment;
import com.torvalio.sdzh.fragment.ParkFragment;
import com.torvalio.sdzh.m.MainModel;
import com.torvalio.sdzh.p.MainActivityPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * Main screen: the park, message and mine tabs, and the app version check on start. A tab's
 * fragment is created the first time the tab is chosen and is then only hidden and shown.
 */
@Route(path = "/blog/main")
public class MainActivity extends BaseActivity<MainActivityPresenter, MainModel> implements MainActivityContract.View, View.OnClickListener {
    ActivityMainBinding mBinding;
    private TextView[] mTabs;
    /**
     * -1 means no tab yet, so the first showTab finds nothing to hide and cannot hit the early
     * return.
     */
    private int mCurrent = -1;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_main;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mBinding = (ActivityMainBinding) mRootBinding;
        mTabs = new TextView[]{mBinding.tvTabPark, mBinding.tvTabMessage, mBinding.tvTabMine};
        for (TextView tab : mTabs) {
            tab.setOnClickListener(this);
        }
        showTab(0);
        appVersionParams();
    }

    @Override
    public void onClick(View v) {
        // Tabs are matched by identity against the clicked view, giving its index.
        for (int i = 0; i < mTabs.length; i++) {
            if (mTabs[i] == v) {
                showTab(i);
            }
        }
    }

    private void showTab(int index) {
        // Tapping the tab already shown does nothing, so its fragment is neither re-added nor
        // recommitted.
        if (index == mCurrent) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Fragments are looked up by the tag tab plus their index, given when each was added.
        Fragment current = manager.findFragmentByTag("tab" + mCurrent);
        if (current != null) {
            transaction.hide(current);
        }
        Fragment target = manager.findFragmentByTag("tab" + index);
        if (target == null) {
            // A first visit adds a new fragment; later visits only show the existing one, so its
            // state stays.
            transaction.add(R.id.fl_content, newTab(index), "tab" + index);
        } else {
            transaction.show(target);
        }
        transaction.commit();
        for (int i = 0; i < mTabs.length; i++) {
            // Only the chosen tab view is marked selected.
            mTabs[i].setSelected(i == index);
        }
        mCurrent = index;
    }

    private Fragment newTab(int index) {
        if (index == 0) {
            return new ParkFragment();
        } else if (index == 1) {
            return new MessageFragment();
        }
        // Index 2, and any other, gives the mine tab.
        return new MineFragment();
    }

    private int getVersionCode() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package cannot be found the code is 0, which makes any published version
            // above 0 count as newer.
            return 0;
        }
    }

    @Override
    public void appVersionParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("authId", HttpConfig.authId());
        map.put("versionCode", getVersionCode());
        mPresenter.getAppVersion(map);
    }

    /**
     * Offers the download when the published version is newer than this one.
     */
    @Override
    public void returnAppVersion(final BeanAppVersion beanAppVersion) {
        // Nothing is shown for a null answer or one that is not newer: published 12 over installed
        // 11 opens the dialog, 11 over 11 does not.
        if (beanAppVersion == null || beanAppVersion.getVersionCode() <= getVersionCode()) {
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle("发现新版本 " + beanAppVersion.getVersionName())
                .setMessage(beanAppVersion.getContent())
                .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the download link with ACTION_VIEW, leaving it to whichever app
                        // handles the link.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(beanAppVersion.getDownloadUrl())));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /** Back on the main screen asks before leaving the app. */
    @Override
    public void onBackPressed() {
        mWaringDialog.show();
    }
}
