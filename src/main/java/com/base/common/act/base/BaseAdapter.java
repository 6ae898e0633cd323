/*
 * Generic RecyclerView adapter for a list of items, with an optional header row before it and an
 * optional bottom row after it, each row inflated from a layout id chosen by view type. Callers
 * register layouts with putType, putNormalType, addHeader and addBottom before the list is shown.
 * getItemCount and getItemViewType add the header and bottom offsets, and onBindViewHolder maps
 * positions back to list indices for convert and the click listeners.
 */
package com.base.common.act.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseHolder> {

    protected List<T> mData;

    protected Context mContext;

    /**
     * When true, rows inflate against the RecyclerView so the layout's root layout_ attributes
     * apply; when false they inflate with no parent and those attributes are ignored.
     */
    protected boolean isParent = false;

    protected final LayoutInflater mLayoutInflater;

    protected SparseArray<Integer> mLayouts = new SparseArray<>();

    public static final int sType_normal = 0;

    public static final int sType_Header = 1;

    public static final int sType_bottom = 2;

    protected int mHeaderId;

    /**
     * Always 0 or 1, serving both as a flag and as the offset between adapter positions and list
     * indices.
     */
    protected int mHasHeader;

    protected int mBottomId;

    protected int mHasBottom;

    protected boolean mNeedSquare;

    protected int mSpanCount;

    public BaseAdapter(List<T> data, Context context) {
        mData = data;
        mContext = context;
        isParent = false;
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

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // A header or bottom id of 0 falls back to mLayouts, as do normal and custom types; since
        // the switch matches raw values, a getType result of 1 or 2 picks the header or bottom
        // layout.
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
        if (itemId == 0) {
            itemId = mLayouts.get(viewType);
        }
        View itemView = isParent ? mLayoutInflater.inflate(itemId, viewGroup, false)
                : mLayoutInflater.inflate(itemId, null, false);
        BaseHolder holder = BaseHolder.getHolder(mContext, itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseHolder holder, int position) {
        final boolean isHeader = (getItemViewType(position) == sType_Header);
        final boolean isBottom = (getItemViewType(position) == sType_bottom);
        // With a header, adapter position 1 becomes index 0; the header gets p = -1 and the bottom
        // row p = mData.size(), so both bind with a null item.
        final int p = position - mHasHeader;
        T bean = p < 0 || mData == null || p > mData.size() - 1 ? null : mData.get(p);
        convert(holder, bean, isHeader, isBottom);
        // Listeners receive the list index p, not the adapter position, and are attached only if
        // they were set before this bind.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onItemClick(holder, p, isHeader, isBottom);
                }
            });
        }
        if (mOnItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemLongClickListener.onItemLongClick(holder, p, isHeader, isBottom);
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                }
            });
        }
    }

    public abstract void convert(@NonNull BaseHolder viewHolder, T item, boolean isHeader, boolean isBottom);

    @Override
    public int getItemCount() {
        // Three items with a header and a bottom give 5 rows; null data counts as an empty list.
        return null != mData ? mData.size() + mHasBottom + mHasHeader : (0 + mHasBottom + mHasHeader);
    }

    @Override
    public int getItemViewType(int position) {
        if (mHasHeader != 0 && position == 0) {
            return sType_Header;
        } else if (mHasBottom != 0 && position == getItemCount() - 1) {
            return sType_bottom;
        }
        // Positions reaching here are shifted to list indices, e.g. adapter position 2 with a
        // header asks getType for index 1.
        return getType(position - mHasHeader);
    }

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

    public void putNormalType(int layoutId) {
        putType(sType_normal, layoutId);
    }
}
