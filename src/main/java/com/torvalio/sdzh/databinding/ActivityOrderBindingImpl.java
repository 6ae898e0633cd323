/*
 * Binds the order screen, whose root container holds an included title bar, a tab strip and a
 * pager. Static tables assign slots, and the constructor collects the views from the inflated tree
 * and adopts the title bar's binding. A lock-guarded dirty flag ties invalidateAll,
 * hasPendingBindings and executeBindings together, and each of them also passes the call on to the
 * title bar.
 */
package com.torvalio.sdzh.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.base.common.databinding.CommonTitlebarBinding;
import com.google.android.material.tabs.TabLayout;
import com.torvalio.sdzh.R;

public class ActivityOrderBindingImpl extends ActivityOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 is the title bar included in it, 2 is the tab strip and 3
        // is the pager.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"common_titlebar"},
            new int[] {1},
            new int[] {R.layout.common_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.task_manager_tab, 2);
        sViewsWithIds.put(R.id.task_viewpager, 3);
    }
    // included title bar
    @NonNull
    private final CommonTitlebarBinding mboundView0;

    public ActivityOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Casts slots 0, 2 and 3 in the base constructor's parameter order. The 0 means this binding
     * observes no fields.
     */
    private ActivityOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TabLayout) bindings[2]
            , (ViewPager) bindings[3]
            );
        // Removes the root's plain tag so that setRootTag can store this binding on the root view.
        this.contrain.setTag(null);
        this.mboundView0 = (CommonTitlebarBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the one flag bit this binding uses and invalidates the title bar too. requestRebind
     * later leads to executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while either this flag or the title bar has work left, so a caller waiting for
     * settled views also waits on the title bar.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reports any variable ID as set but keeps no value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Clearing the flag first lets an invalidation made during the title bar's execution schedule
     * another pass.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
