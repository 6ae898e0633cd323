/*
 * Posts a FinishEvent and a NoNetWorNoticeEvent to the RxBus2 singleton, which has one subscriber
 * for FinishEvent. It checks that only the matching event is delivered once the main looper has
 * run, and that nothing arrives after dispose.
 */
package com.base.common.rxbus;

import static org.junit.Assert.assertEquals;

import com.base.common.event.FinishEvent;
import com.base.common.event.NoNetWorNoticeEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/** An event reaches the subscribers of its class on the main thread, until they dispose. */
@RunWith(RobolectricTestRunner.class)
public class RxBus2Test {
    @Test
    public void postDeliversByTypeUntilDisposed() {
        final List<Object> got = new ArrayList<>();
        Disposable d = RxBus2.getInstance().doSubscribe(FinishEvent.class, got::add);
        RxBus2.getInstance().addSubscription(this, d);

        FinishEvent event = new FinishEvent(1);
        RxBus2.getInstance().post(event);
        RxBus2.getInstance().post(new NoNetWorNoticeEvent(true));
        // Delivery is queued on the main looper, so it must be idled before counting.
        ShadowLooper.idleMainLooper();
        assertEquals(1, got.size());
        assertEquals(event, got.get(0));

        // Disposing stops delivery, so the second FinishEvent leaves the count at 1.
        d.dispose();
        RxBus2.getInstance().post(new FinishEvent(2));
        ShadowLooper.idleMainLooper();
        assertEquals(1, got.size());
    }
}
