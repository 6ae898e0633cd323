package com.base.common.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for BaseAdapter; caches the views it has looked up by id. getView is generic, so
 * callers assign without a cast.
 */
public class BaseHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();

    public BaseHolder(@NonNull View itemView) {
        super(itemView);
    }

    public static BaseHolder getHolder(Context context, View itemView) {
        return new BaseHolder(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            mViews.put(id, view);
        }
        return (T) view;
    }
}
