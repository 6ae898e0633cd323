/*
 * Divider decoration: getItemOffsets reserves height() pixels below each row, and onDraw paints
 * the drawable into that gap. The line spans the list's padded width minus mInset on each side.
 * With a null drawable, no space is reserved and nothing is drawn.
 */
package com.base.common.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * List divider that draws the given drawable under each row, inset from the left and right by
 * inset pixels.
 */
public class Custom10Divider extends RecyclerView.ItemDecoration {
    private final Drawable mDivider;
    private final int mInset;

    public Custom10Divider(Context context, Drawable divider, int inset) {
        mDivider = divider;
        mInset = inset;
    }

    private int height() {
        // A drawable that reports no intrinsic height (-1) or a height of 0 still gets a 1-pixel
        // line.
        return mDivider == null ? 0 : Math.max(mDivider.getIntrinsicHeight(), 1);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, height());
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        // Example: width 1080, no padding, inset 30 gives a line from x=30 to x=1050.
        int left = parent.getPaddingLeft() + mInset;
        int right = parent.getWidth() - parent.getPaddingRight() - mInset;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom();
            // Same height() as getItemOffsets, so the line exactly fills the reserved gap below
            // the child.
            mDivider.setBounds(left, top, right, top + height());
            mDivider.draw(c);
        }
    }
}
