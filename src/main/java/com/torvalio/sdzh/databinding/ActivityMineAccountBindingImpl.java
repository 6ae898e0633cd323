/*
 * Builds the mine-account binding from eight slots: 0 is the root, 1 the included title-bar
 * binding, and 2 to 7 the views with ids. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each act on this binding's own dirty bit and also on the title-bar binding
 * mboundView0. The own bit is only read or written while holding the lock on this.
 */
package com.torvalio.sdzh.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvalio.sdzh.R;

/**
 * No variables are declared, so this binding only maps views and forwards work to the included
 * title bar.
 */
public class ActivityMineAccountBindingImpl extends ActivityMineAccountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts(8) matches the 8 passed to mapBindings; setIncludes(0, ...) declares
        // that the root, slot 0, contains common_titlebar, whose binding lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"common_titlebar"},
            new int[] {1},
            new int[] {R.layout.common_titlebar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_balance, 2);
        sViewsWithIds.put(R.id.tv_kt_money, 3);
        sViewsWithIds.put(R.id.tv_tixian, 4);
        sViewsWithIds.put(R.id.tv_account_desc, 5);
        sViewsWithIds.put(R.id.task_manager_tab, 6);
        sViewsWithIds.put(R.id.task_viewpager, 7);
    }
    // views
    @NonNull
    private final com.base.common.databinding.CommonTitlebarBinding mboundView0;

    public ActivityMineAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMineAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, giving slots 6, 7, 5, 2, 3, 4 after the
        // root; slot 1 holds a binding, not a view, and is cast separately below.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.contrain.setTag(null);
        this.mboundView0 = (com.base.common.databinding.CommonTitlebarBinding) bindings[1];
        // Routes the title bar's rebind requests through this binding.
        setContainedBinding(this.mboundView0);
        setRootTag(root);
        // Comes after mboundView0 is assigned, because invalidateAll calls into it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either binding counts: an own flag of 0 with a dirty title bar still
        // gives true.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The own flag is cleared first, then the title bar's pending bindings run.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
