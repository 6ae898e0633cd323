/*
 * Row holder for a RecyclerView that caches findViewById results per id in a SparseArray, so each
 * found view is looked up on itemView only once per holder. getHolder ignores its Context
 * argument.
 */
package com.base.common.act.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for this package's BaseAdapter; caches the views it has looked up by id.
 */
public class BaseHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();

    public BaseHolder(@NonNull View itemView) {
        super(itemView);
    }

    public static BaseHolder getHolder(Context context, View itemView) {
        return new BaseHolder(itemView);
    }

    public View getView(int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            mViews.put(id, view);
        }
        return view;
    }
}
