// Stand-in for cn.we.swipe.helper.WeSwipeHelper of the WeSwipe library, which no registry serves.
// A touch listener on the RecyclerView: a sideways drag on a row slides its onScreenView() left by
// up to getSwipeWidth() pixels, revealing the actions laid out under it. On release the row snaps
// open when dragged past half the width, otherwise closed; only one row is open at a time.
package cn.we.swipe.helper;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

public class WeSwipeHelper extends RecyclerView.SimpleOnItemTouchListener {

    /** Implemented by a swipeable row's ViewHolder. */
    public interface SwipeLayoutTypeCallBack {
        /** How far, in pixels, the row opens. */
        float getSwipeWidth();

        /** The layout a drag must start on; null makes the row not swipeable. */
        View needSwipeLayout();

        /** The front view that is slid aside. */
        View onScreenView();
    }

    private static final long ANIMATION_MS = 150;

    private final RecyclerView recyclerView;
    private final int touchSlop;
    private SwipeLayoutTypeCallBack touched;
    private SwipeLayoutTypeCallBack opened;
    private boolean dragging;
    private float downX;
    private float downY;
    private float startTranslation;

    WeSwipeHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.touchSlop = ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                downX = e.getX();
                downY = e.getY();
                touched = rowAt(e.getX(), e.getY());
                if (opened != null && opened != touched) {
                    close(true);
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (touched == null) {
                    return false;
                }
                float dx = e.getX() - downX;
                if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(e.getY() - downY)) {
                    dragging = true;
                    downX = e.getX();
                    startTranslation = touched.onScreenView().getTranslationX();
                    if (rv.getParent() != null) {
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                return dragging;
            default:
                return false;
        }
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        if (!dragging || touched == null) {
            return;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                touched.onScreenView().setTranslationX(clamp(touched, startTranslation + e.getX() - downX));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                float width = touched.getSwipeWidth();
                if (-touched.onScreenView().getTranslationX() > width / 2) {
                    opened = touched;
                    slide(touched, -width, true);
                } else {
                    if (opened == touched) {
                        opened = null;
                    }
                    slide(touched, 0, true);
                }
                break;
            default:
                break;
        }
    }

    /** Closes the open row, if any. */
    void close(boolean animate) {
        if (opened != null) {
            slide(opened, 0, animate);
            opened = null;
        }
    }

    /** Puts a row that is being recycled back in its closed place. */
    void reset(SwipeLayoutTypeCallBack row) {
        if (row == opened) {
            opened = null;
        }
        if (row == touched) {
            touched = null;
            dragging = false;
        }
        slide(row, 0, false);
    }

    private SwipeLayoutTypeCallBack rowAt(float x, float y) {
        View child = recyclerView.findChildViewUnder(x, y);
        if (child == null) {
            return null;
        }
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
        if (!(holder instanceof SwipeLayoutTypeCallBack)) {
            return null;
        }
        SwipeLayoutTypeCallBack row = (SwipeLayoutTypeCallBack) holder;
        View swipeLayout = row.needSwipeLayout();
        if (swipeLayout == null || row.onScreenView() == null || row.getSwipeWidth() <= 0) {
            return null;
        }
        return row;
    }

    private static float clamp(SwipeLayoutTypeCallBack row, float translation) {
        return Math.max(-row.getSwipeWidth(), Math.min(0f, translation));
    }

    private static void slide(SwipeLayoutTypeCallBack row, float translation, boolean animate) {
        View front = row.onScreenView();
        if (front == null) {
            return;
        }
        front.animate().cancel();
        if (animate) {
            front.animate().translationX(translation).setDuration(ANIMATION_MS).start();
        } else {
            front.setTranslationX(translation);
        }
    }
}
