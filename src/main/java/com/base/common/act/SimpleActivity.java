package com.base.common.act;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.base.common.rxbus.RxBus2;

/**
 * Root of the page hierarchy. mContext and mActivity are assigned by BaseNetActivity.onCreate;
 * the title-bar hooks are filled in by BaseActivity, which also calls initEventAndData once its
 * layout is set.
 */
public abstract class SimpleActivity extends AppCompatActivity {
    protected Context mContext;
    protected Activity mActivity;

    protected void initEventAndData() {
    }

    protected void setBarTitle(String title) {
    }

    protected void setRigImg(int resource, View.OnClickListener listener) {
    }

    protected void setRigTv(String str, View.OnClickListener listener) {
    }

    protected void setBackNavigation() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus2.getInstance().unSubscribe(this);
    }
}
