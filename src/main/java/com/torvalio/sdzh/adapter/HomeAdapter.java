/*
 * BaseAdapter subclass whose onCreateViewHolder chooses each row layout by view type. Header rows
 * use the header layout, bottom rows use the bottom layout, and all other rows use the layout
 * registered for their type in mLayouts; the inflated view is then wrapped by
 * BaseHolder.getHolder.
 */
package com.torvalio.sdzh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.base.common.adapter.BaseAdapter;
import com.base.common.adapter.BaseHolder;

import java.util.List;

public abstract class HomeAdapter<T> extends BaseAdapter<T> {
    public HomeAdapter(List<T> data, Context context) {
        super(data, context);
    }
    public static int TYPE_TITLE = 10;

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int headerId = 0;
        int bottomId = 0;
        switch (viewType) {

            case sType_Header:
                headerId = mHeaderId;

                break;
            case sType_bottom:
                bottomId = mBottomId;

                break;

        }

        // A header or bottom id of 0 means none was set, so such rows also fall back to the layout
        // registered in mLayouts for their type.
        int id = headerId != 0 ? headerId : bottomId;
        id = id == 0 ? mLayouts.get(viewType) : id;

        // With a null root, the layout parameters on the XML root view are not applied to the
        // inflated row.
        View view = mLayoutInflater.inflate(id, null, false);


        return BaseHolder.getHolder(mContext, view);
    }
}
