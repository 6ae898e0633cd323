/*
 * Grid decoration: getItemOffsets widens each drawn cell by mSize (one pixel) to the right and
 * below, and onDraw fills those strips with #E5E5E5. Both steps ask shouldDraw, which passes the
 * cell's adapter view type to the optional CustomDraw. Without a CustomDraw, every cell gets
 * lines.
 */
package com.base.common.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid divider: a one-pixel line on the right and bottom edge of each cell. A CustomDraw can
 * leave out cells by their adapter view type.
 */
public class CustomDivider extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint();
    private final int mSize = 1;
    private CustomDraw mCustomDraw;

    public CustomDivider(Context context) {
        mPaint.setColor(Color.parseColor("#E5E5E5"));
    }

    public void setCustomDraw(CustomDraw customDraw) {
        mCustomDraw = customDraw;
    }

    private boolean shouldDraw(View child, RecyclerView parent) {
        if (mCustomDraw == null) {
            return true;
        }
        int position = parent.getChildAdapterPosition(child);
        // A child with no adapter position, or a list with no adapter, gets no lines once a
        // CustomDraw is set.
        if (position == RecyclerView.NO_POSITION || parent.getAdapter() == null) {
            return false;
        }
        return mCustomDraw.shouldDraw(parent.getAdapter().getItemViewType(position));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (shouldDraw(view, parent)) {
            outRect.set(0, 0, mSize, mSize);
        } else {
            // Skipped cells reserve no space, so their neighbours sit flush against them.
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!shouldDraw(child, parent)) {
                continue;
            }
            // The right strip runs one pixel past the bottom to fill the corner. For a cell
            // spanning (0,0) to (100,100), the right strip is (100,0)-(101,101) and the bottom
            // strip is (0,100)-(100,101).
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + mSize, child.getBottom() + mSize, mPaint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + mSize, mPaint);
        }
    }

    public interface CustomDraw {
        boolean shouldDraw(int type);
    }
}
