/*
 * Builds the banner TextView on the first showTips call and places it over the top of the
 * activity's content frame. Later calls only change its text and show it again, and hideTips only
 * hides it, so one banner is reused for the activity's life.
 */
package com.base.common.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * "No network" banner across the top of an activity's content, created on first show.
 */
public class NetWorkTipUtil {
    private final Activity mActivity;
    private TextView mTip;

    public NetWorkTipUtil(Activity activity) {
        mActivity = activity;
    }

    public void showTips(String msg) {
        // Built only once; a hideTips call before any show does nothing because mTip is still
        // null.
        if (mTip == null) {
            // 8 dp converted to pixels, e.g. 24 px at density 3.
            int pad = (int) (8 * mActivity.getResources().getDisplayMetrics().density);
            mTip = new TextView(mActivity);
            mTip.setBackgroundColor(Color.parseColor("#FFF3CD"));
            mTip.setTextColor(Color.parseColor("#664D03"));
            mTip.setGravity(Gravity.CENTER);
            mTip.setPadding(pad, pad, pad, pad);
            ViewGroup content = mActivity.findViewById(android.R.id.content);
            // Top gravity in the content frame overlays the banner on the top edge without pushing
            // the content down.
            content.addView(mTip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
        mTip.setText(msg);
        mTip.setVisibility(View.VISIBLE);
    }

    public void hideTips() {
        if (mTip != null) {
            mTip.setVisibility(View.GONE);
        }
    }
}
