// Stand-in for cn.we.swipe.helper.WeSwipe of the WeSwipe library, which no registry serves.
// Attaches the swipe-to-reveal touch handling (WeSwipeHelper) to a RecyclerView; the adapter
// (WeSwipeProxyAdapter) uses it to close open rows when its data changes.
package cn.we.swipe.helper;

import androidx.recyclerview.widget.RecyclerView;

public class WeSwipe {
    private final WeSwipeHelper helper;
    private int type;

    private WeSwipe(WeSwipeHelper helper) {
        this.helper = helper;
    }

    public static WeSwipe attach(RecyclerView recyclerView) {
        WeSwipe weSwipe = new WeSwipe(new WeSwipeHelper(recyclerView));
        recyclerView.addOnItemTouchListener(weSwipe.helper);
        return weSwipe;
    }

    /** The swipe type the caller picks. This stand-in has one reveal style, so it is only kept. */
    public WeSwipe setType(int type) {
        this.type = type;
        return this;
    }

    WeSwipeHelper getHelper() {
        return helper;
    }
}
