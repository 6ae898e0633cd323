/*
 * Each print posts to the activity's UI thread. There it appends one line, prefixed E for error
 * level or above and D otherwise, to a rolling buffer of at most MAX_LINES lines, and pushes the
 * buffer to the panel if the panel exists. ViewProvider.showFloatingView adds the panel once,
 * filled with the lines collected so far.
 */
package com.base.hilog;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Prints log lines into a small floating panel at the bottom of an activity (debug builds).
 * Lines are kept from creation; the panel shows them once showFloatingView has added it.
 */
public class HiViewPrinter {
    private static final int MAX_LINES = 50;
    private final Activity mActivity;
    private final ViewProvider mViewProvider = new ViewProvider();
    private final StringBuilder mLines = new StringBuilder();
    private int mLineCount;

    public HiViewPrinter(Activity activity) {
        mActivity = activity;
    }

    public ViewProvider getViewProvider() {
        return mViewProvider;
    }

    void print(final int level, final String msg) {
        // Posting to the UI thread lets any thread log, while the buffer and the view are touched
        // only on that thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // At the cap, the oldest line up to and including its newline is dropped before
                // the append, so the count stays at 50; the 51st print removes the first line.
                if (mLineCount == MAX_LINES) {
                    mLines.delete(0, mLines.indexOf("\n") + 1);
                } else {
                    mLineCount++;
                }
                // ERROR and ASSERT are marked E; VERBOSE, DEBUG, INFO and WARN are all marked D.
                mLines.append(level >= Log.ERROR ? "E " : "D ").append(msg).append('\n');
                if (mViewProvider.mPanel != null) {
                    mViewProvider.mPanel.setText(mLines);
                }
            }
        });
    }

    public class ViewProvider {
        private TextView mPanel;

        public void showFloatingView() {
            // Repeated calls return early, so only one panel is ever added.
            if (mPanel != null) {
                return;
            }
            mPanel = new TextView(mActivity);
            mPanel.setBackgroundColor(0xCC000000);
            mPanel.setTextColor(Color.WHITE);
            mPanel.setTextSize(10);
            // Caps the panel's height at 8 lines of text.
            mPanel.setMaxLines(8);
            mPanel.setGravity(Gravity.BOTTOM);
            mPanel.setText(mLines);
            ViewGroup content = mActivity.findViewById(android.R.id.content);
            content.addView(mPanel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }
}
