// Stand-in for cn.we.swipe.helper.WeSwipeProxyAdapter of the WeSwipe library, which no registry
// serves. A RecyclerView adapter whose proxy notifications first close the open swiped row, so a
// row slid aside is not left open on data that has changed, and whose recycled rows come back
// closed.
package cn.we.swipe.helper;

import androidx.recyclerview.widget.RecyclerView;

public abstract class WeSwipeProxyAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private WeSwipe weSwipe;

    public void setWeSwipe(WeSwipe weSwipe) {
        this.weSwipe = weSwipe;
    }

    public void proxyNotifyDataSetChanged() {
        closeOpened();
        notifyDataSetChanged();
    }

    public void proxyNotifyItemRemoved(int position) {
        closeOpened();
        notifyItemRemoved(position);
    }

    @Override
    public void onViewRecycled(VH holder) {
        super.onViewRecycled(holder);
        if (weSwipe != null && holder instanceof WeSwipeHelper.SwipeLayoutTypeCallBack) {
            weSwipe.getHelper().reset((WeSwipeHelper.SwipeLayoutTypeCallBack) holder);
        }
    }

    private void closeOpened() {
        if (weSwipe != null) {
            weSwipe.getHelper().close(false);
        }
    }
}
