/*
 * Builds a horizontal row in code: an indeterminate ProgressBar followed by a message. The message
 * defaults to 加载中... and setMessage can change it, even while the dialog is showing.
 */
package com.base.common.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Spinner with an optional message, shown while a request runs.
 */
public class LoadingDialog extends Dialog {
    private final TextView mMessage;

    /**
     * The content is set in the constructor, so the dialog can be shown right after it is created.
     */
    public LoadingDialog(Activity activity) {
        super(activity);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(activity);
        // Vertical centring lines the text up with the spinner's middle.
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.addView(new ProgressBar(activity));
        mMessage = new TextView(activity);
        mMessage.setText("加载中...");
        mMessage.setPadding(pad, 0, 0, 0);
        root.addView(mMessage);
        setContentView(root);
    }

    public void setMessage(String message) {
        mMessage.setText(message);
    }
}
