/*
 * Generic RecyclerView adapter for a list of items, with an optional header row before it and an
 * optional bottom row after it, each row inflated by view type and filled by the subclass's
 * convert, which also gets the raw adapter position. Layouts are registered with putType, the
 * chainable putNormalType, addHeader and addBottom. The header and bottom flags shift both the row
 * count and the position-to-index mapping used when binding and clicking.
 */
package com.base.common.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseHolder> {

    public final static int sType_normal = 0;

    public final static int sType_Header = 1;

    public final static int sType_bottom = 2;

    protected int mHeaderId;

    /**
     * Either 0 or 1; added to the item count and subtracted from positions to get list indices.
     */
    protected int mHasHeader;

    protected int mBottomId;

    protected int mHasBottom;

    protected boolean mNeedSquare;

    /**
     * Chooses inflation with the RecyclerView as parent, which applies the root layout_
     * attributes, versus with no parent; defaults to false.
     */
    protected boolean isParent = false;

    protected int mSpanCount;

    protected SparseArray<Integer> mLayouts = new SparseArray<>();

    protected final LayoutInflater mLayoutInflater;

    protected List<T> mData;

    protected Context mContext;

    public BaseAdapter(List<T> data, Context context) {
        mData = data;
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public BaseAdapter(List<T> data, Context context, boolean isParent) {
        mData = data;
        mContext = context;
        this.isParent = isParent;
        mLayoutInflater = LayoutInflater.from(context);
    }

    protected OnItemClickListener mOnItemClickListener;

    protected OnItemLongClickListener mOnItemLongClickListener;

    public void setOnItemClickListener(OnItemClickListener l) {
        mOnItemClickListener = l;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener l) {
        mOnItemLongClickListener = l;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseHolder holder, int position, boolean isHeader, boolean isBottom);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(BaseHolder holder, int position, boolean isHeader, boolean isBottom);
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        int itemId = 0;
        switch (viewType) {
            case sType_normal:
                break;
            case sType_Header:
                itemId = mHeaderId;
                break;
            case sType_bottom:
                itemId = mBottomId;
                break;
        }
        // Normal types and any types returned by getType resolve through mLayouts, and so does a
        // header or bottom id of 0, so each such type needs a putType entry.
        if (itemId == 0) {
            itemId = mLayouts.get(viewType);
        }
        View itemView = isParent ? mLayoutInflater.inflate(itemId, viewGroup, false)
                : mLayoutInflater.inflate(itemId, null, false);
        BaseHolder holder = BaseHolder.getHolder(mContext, itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final BaseHolder holder, int position) {
        final boolean isHeader = (getItemViewType(position) == sType_Header);
        final boolean isBottom = (getItemViewType(position) == sType_bottom);
        // With a header and two items, positions 1 and 2 become indices 0 and 1; the header gets
        // -1 and the bottom row index 2, so both bind a null item, as every row does when mData is
        // null.
        final int p = position - mHasHeader;
        T bean = p < 0 || mData == null || p > mData.size() - 1 ? null : mData.get(p);
        convert(holder, bean, isHeader, isBottom, position);
        // Click callbacks report the list index p captured at bind time, so a header click reports
        // -1; a listener set later only reaches rows bound after it.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(holder, p, isHeader, isBottom);
                }
            });
        }
        if (mOnItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemLongClickListener.onItemLongClick(holder, p, isHeader, isBottom);
                    // Returning true consumes the long press, so no click follows.
                    return true;
                }
            });
        }
    }

    public abstract void convert(BaseHolder viewHolder, T item, boolean isHeader, boolean isBottom, int position);

    @Override
    public int getItemCount() {
        return null != mData ? mData.size() + mHasBottom + mHasHeader : (0 + mHasBottom + mHasHeader);
    }

    @Override
    public int getItemViewType(int position) {
        if (mHasHeader != 0 && position == 0) {
            return sType_Header;
        } else if (mHasBottom != 0 && position == getItemCount() - 1) {
            return sType_bottom;
        }
        return getType(position - mHasHeader);
    }

    /**
     * Override to return per-item types registered with putType; values 1 and 2 match the header
     * and bottom cases in onCreateViewHolder.
     */
    public int getType(int position) {
        return sType_normal;
    }

    public void addHeader(int headerId) {
        mHasHeader = 1;
        mHeaderId = headerId;
    }

    public void addBottom(int bottomId) {
        mHasBottom = 1;
        mBottomId = bottomId;
    }

    public void needSquare(int spanCount) {
        mNeedSquare = true;
        mSpanCount = spanCount;
    }

    public void putType(int typeId, int layoutId) {
        mLayouts.put(typeId, layoutId);
    }

    /**
     * Returns this so layout registration can be chained after construction.
     */
    public BaseAdapter<T> putNormalType(int layoutId) {
        putType(sType_normal, layoutId);
        return this;
    }
}
