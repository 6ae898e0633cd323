/*
 * Binds the fragment_main_park layout, which has no includes, to the parent's view fields and
 * tracks one dirty flag. The static id table tells mapBindings which of 11 slots each view fills,
 * with slot 0 as the root LinearLayout. The constructor casts the slots, tags the root with this
 * binding and marks the binding dirty. The layout has no variables or observed fields, so
 * executeBindings only clears the flag.
 */
package com.torvalio.sdzh.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvalio.sdzh.R;

public class FragmentMainParkBindingImpl extends FragmentMainParkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so mapBindings receives no include table.
        sIncludes = null;
        // Slots 1 to 10 follow layout order; with the root at 0, that makes 11 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.ed_search_map, 3);
        sViewsWithIds.put(R.id.recyclerView_poi_search, 4);
        sViewsWithIds.put(R.id.mapView, 5);
        sViewsWithIds.put(R.id.tv_tiishi, 6);
        sViewsWithIds.put(R.id.layout_scan, 7);
        sViewsWithIds.put(R.id.layout_pay, 8);
        sViewsWithIds.put(R.id.tv_join_share, 9);
        sViewsWithIds.put(R.id.tv_join_share_record, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMainParkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentMainParkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indexes must match the table above; for example layoutPay comes from slot 8,
        // which is R.id.layout_pay.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.appcompat.widget.SearchView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (com.amap.api.maps.MapView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With no included binding, this binding's own flag is the only source of pending work.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag field starts as all ones, so the binding counts as dirty until this first
            // clears it.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
