/*
 * Draws a one-pixel line of colour E5E5E5 under every visible row of a RecyclerView:
 * getItemOffsets reserves a pixel below each row, and onDraw paints into that gap between the
 * list's left and right padding.
 */
package com.base.refresh.recy.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * List divider: a one-pixel grey line under each row.
 */
public class CustomDivider extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint();

    public CustomDivider(Context context) {
        mPaint.setColor(Color.parseColor("#E5E5E5"));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Padding each item by one pixel at the bottom only keeps the drawn line from overlapping
        // the next row.
        outRect.set(0, 0, 0, 1);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + 1, mPaint);
        }
    }
}
