/*
 * Touch handling runs through onInterceptTouchEvent and onTouchEvent, which both call
 * startDragIfPulled to decide when a vertical pull begins, then shift every child together through
 * moveTo. The header and footer are laid out just outside the layout's bounds in onLayout, so a
 * translation of their height brings one fully into view. mState marks the layout idle, refreshing
 * or loading; drags begin only while idle, and finishRefresh or finishLoadmore return it to idle
 * at offset zero.
 */
package com.base.refresh.resh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.base.refresh.resh.api.RefreshLayout;
import com.base.refresh.resh.footer.ClassicsFooter;
import com.base.refresh.resh.header.ClassicsHeader;
import com.base.refresh.resh.listener.OnRefreshLoadmoreListener;

/**
 * Pull-to-refresh and pull-up load-more around the content given in XML. The header sits above
 * and the footer below the content; a drag moves all of them by half the finger's travel.
 * Released past the header height it refreshes, past the footer height it loads more (unless
 * setLoadmoreFinished(true)), otherwise it springs back. It stays open until finishRefresh or
 * finishLoadmore.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;
    /**
     * Content moves half the finger's travel: 240 px of drag gives a 120 px offset, which on a
     * density-2 screen just reaches a 60 dp (120 px) header.
     */
    private static final float DRAG_RATE = 0.5f;

    private TextView mHeader;
    private TextView mFooter;
    private int mHeaderHeight;
    private final int mFooterHeight;
    private final int mTouchSlop;
    private OnRefreshLoadmoreListener mListener;
    private boolean mLoadmoreFinished;
    private int mState = STATE_NONE;
    /**
     * Finger position a drag is measured from; startDragIfPulled resets it to where the drag
     * actually begins, so the slop is not counted in the offset.
     */
    private float mDownY;
    private boolean mDragging;
    private boolean mPullDown;
    /**
     * Current translation of every child; positive shows the header, negative the footer, and the
     * release decision in onTouchEvent reads it.
     */
    private float mOffset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeaderHeight = dp(60);
        mFooterHeight = dp(60);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setRefreshHeader(new ClassicsHeader(context));
        setRefreshFooter(new ClassicsFooter(context));
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 60 dp at density 1.5 is 90 + 0.5, cast to 90.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setRefreshHeader(ClassicsHeader header) {
        if (mHeader != null) {
            removeView(mHeader);
        }
        mHeader = header;
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight));
    }

    public void setRefreshFooter(ClassicsFooter footer) {
        if (mFooter != null) {
            removeView(mFooter);
        }
        mFooter = footer;
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, mFooterHeight));
    }

    /**
     * Height of the header in dp; a pull must go this far to refresh.
     */
    public void setHeaderHeight(float heightDp) {
        mHeaderHeight = dp(heightDp);
        mHeader.getLayoutParams().height = mHeaderHeight;
        requestLayout();
    }

    public void setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        mListener = listener;
    }

    /**
     * true: no more data, so a pull up only shows that and does not call onLoadmore.
     */
    public void setLoadmoreFinished(boolean finished) {
        mLoadmoreFinished = finished;
        mFooter.setText(finished ? "没有更多数据了" : "上拉加载更多");
    }

    public void autoRefresh() {
        if (mState == STATE_NONE) {
            startRefresh();
        }
    }

    public void finishRefresh() {
        // Ignored unless a refresh is running, so calling it during a load-more, or a second time,
        // has no effect.
        if (mState == STATE_REFRESHING) {
            mState = STATE_NONE;
            mHeader.setText("下拉刷新");
            moveTo(0);
        }
    }

    public void finishLoadmore() {
        if (mState == STATE_LOADING) {
            mState = STATE_NONE;
            mFooter.setText(mLoadmoreFinished ? "没有更多数据了" : "上拉加载更多");
            moveTo(0);
        }
    }

    private void startRefresh() {
        mState = STATE_REFRESHING;
        mHeader.setText("正在刷新...");
        moveTo(mHeaderHeight);
        if (mListener != null) {
            mListener.onRefresh(this);
        }
    }

    private void startLoadmore() {
        // With no more data the pull only springs back: mState stays idle and onLoadmore is not
        // called.
        if (mLoadmoreFinished) {
            moveTo(0);
            return;
        }
        mState = STATE_LOADING;
        mFooter.setText("正在加载...");
        moveTo(-mFooterHeight);
        if (mListener != null) {
            mListener.onLoadmore(this);
        }
    }

    private void moveTo(float offset) {
        mOffset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The first child that is neither header nor footer is taken as the content; null when
            // only those two exist, which lets a pull start in either direction.
            if (child != mHeader && child != mFooter) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // FrameLayout places every child first; the header and footer are then moved outside the
        // bounds, the header ending at the top edge and the footer starting at the bottom.
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        int height = bottom - top;
        mHeader.layout(0, -mHeaderHeight, width, 0);
        mFooter.layout(0, height, width, height + mFooterHeight);
    }

    /**
     * Starts a drag once the finger has moved past the touch slop, downwards while the content is
     * at its top, or upwards while it is at its end.
     */
    private boolean startDragIfPulled(float y) {
        if (mState != STATE_NONE) {
            return false;
        }
        float dy = y - mDownY;
        View content = content();
        // canScrollVertically(-1) false means the content is at its top, so a downward move past
        // the slop becomes a refresh drag; the upward case checks the end with
        // canScrollVertically(1).
        if (dy > mTouchSlop && (content == null || !content.canScrollVertically(-1))) {
            mPullDown = true;
        } else if (dy < -mTouchSlop && (content == null || !content.canScrollVertically(1))) {
            mPullDown = false;
        } else {
            return false;
        }
        mDragging = true;
        mDownY = y;
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    startDragIfPulled(ev.getY());
                }
                break;
            default:
                break;
        }
        // Once a drag starts, returning true takes the rest of the gesture from the child and
        // sends it to onTouchEvent.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && !startDragIfPulled(ev.getY())) {
                    return true;
                }
                float offset = (ev.getY() - mDownY) * DRAG_RATE;
                if (mPullDown) {
                    // Clamped at zero so a downward drag that reverses past its start cannot
                    // reveal the footer; the header text flips once the offset reaches the header
                    // height.
                    offset = Math.max(0, offset);
                    mHeader.setText(offset >= mHeaderHeight ? "释放立即刷新" : "下拉刷新");
                } else {
                    offset = Math.min(0, offset);
                    if (!mLoadmoreFinished) {
                        mFooter.setText(-offset >= mFooterHeight ? "释放立即加载" : "上拉加载更多");
                    }
                }
                moveTo(offset);
                return true;
            case MotionEvent.ACTION_UP:
            // A cancelled gesture is settled the same way as a release, so it may still start a
            // refresh or a load-more.
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    // The decision uses the last offset set by a move: 130 px against a 120 px
                    // header refreshes, while 100 px springs back.
                    if (mPullDown && mOffset >= mHeaderHeight) {
                        startRefresh();
                    } else if (!mPullDown && -mOffset >= mFooterHeight) {
                        startLoadmore();
                    } else {
                        moveTo(0);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
