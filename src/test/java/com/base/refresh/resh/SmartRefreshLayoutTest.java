/*
 * Drives a bare SmartRefreshLayout with synthetic touch gestures and counts the listener's refresh
 * and load-more calls. setUp gives it one content child, a 60-pixel header height and an exact 320
 * by 480 layout, so the drag distances in the test are measured against known sizes.
 */
package com.base.refresh.resh;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.base.refresh.resh.api.RefreshLayout;
import com.base.refresh.resh.listener.OnRefreshLoadmoreListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A pull past the header refreshes, a pull past the footer loads more, unless no more data. */
@RunWith(RobolectricTestRunner.class)
public class SmartRefreshLayoutTest {
    private SmartRefreshLayout layout;
    private int refreshes;
    private int loads;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        layout = new SmartRefreshLayout(context);
        layout.addView(new View(context));
        layout.setHeaderHeight(60);
        layout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshes++;
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loads++;
            }
        });
        layout.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 320, 480);
    }

    /**
     * Sends one down, ten evenly spaced moves 10 ms apart and an up at 200 ms; drag(10, 400) moves
     * 39 pixels per step.
     */
    private void drag(float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        send(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            send(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 10, 0));
        }
        send(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    private void send(MotionEvent event) {
        layout.dispatchTouchEvent(event);
        // MotionEvent.obtain takes events from a pool, so each is recycled once dispatched.
        event.recycle();
    }

    @Test
    public void pullsCallTheListener() {
        // A 50-pixel pull does not reach the 60-pixel header height.
        drag(10, 60); // too short: springs back
        assertEquals(0, refreshes);

        drag(10, 400);
        assertEquals(1, refreshes);
        drag(10, 400); // still refreshing: no second call
        assertEquals(1, refreshes);
        layout.finishRefresh();

        // An upward drag from near the bottom pulls the footer.
        drag(450, 50);
        assertEquals(1, loads);
        layout.finishLoadmore();

        // With load-more marked finished, the same drag no longer calls onLoadmore.
        layout.setLoadmoreFinished(true);
        drag(450, 50);
        assertEquals(1, loads);

        // The assertion right after expects autoRefresh to call onRefresh without any gesture or
        // looper idling.
        layout.autoRefresh();
        assertEquals(2, refreshes);
    }
}
