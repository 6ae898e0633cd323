/*
 * Concrete binding for activity_c3_lock that finds the views by id, hands them to the parent class
 * and wires in the included common_titlebar layout. The static block builds two tables once per
 * class: an include table and a map from view id to array slot. The public constructor passes both
 * to mapBindings, which fills an 18-element array that the private constructor unpacks. The layout
 * declares no variables, so binding work is limited to the title bar. Dirty state lives in
 * mDirtyFlags under synchronized(this). invalidateAll and executeBindings pass through to the
 * title bar binding, and hasPendingBindings checks it only when this binding's own flags are
 * clear.
 */
package com.torvalio.sdzh.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvalio.sdzh.R;

public class ActivityC3LockBindingImpl extends ActivityC3LockBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eighteen slots: 0 is the root LinearLayout, 1 is the included title bar, and 2 to 17 are
        // the views with ids. This count must equal the 18 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // Declares common_titlebar as an include whose parent is slot 0 and whose own binding is
        // stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"common_titlebar"},
            new int[] {1},
            new int[] {R.layout.common_titlebar});
        // Numbering starts at 2 because slots 0 and 1 are already taken by the root and the
        // include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_device_name, 2);
        sViewsWithIds.put(R.id.tv_title_name, 3);
        sViewsWithIds.put(R.id.tv_address, 4);
        sViewsWithIds.put(R.id.tv_price, 5);
        sViewsWithIds.put(R.id.layout_free_time, 6);
        sViewsWithIds.put(R.id.tv_free_time, 7);
        sViewsWithIds.put(R.id.tv_phone, 8);
        sViewsWithIds.put(R.id.iv_bluetooth, 9);
        sViewsWithIds.put(R.id.tv_102, 10);
        sViewsWithIds.put(R.id.tv_103, 11);
        sViewsWithIds.put(R.id.timer_text_view, 12);
        sViewsWithIds.put(R.id.btn_scan, 13);
        sViewsWithIds.put(R.id.btn_tingche, 14);
        sViewsWithIds.put(R.id.btn_quche, 15);
        sViewsWithIds.put(R.id.btn_tishi, 16);
        sViewsWithIds.put(R.id.tv_msg, 17);
    }
    // views
    @NonNull
    private final com.base.common.databinding.CommonTitlebarBinding mboundView0;

    public ActivityC3LockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast index matches the slot set in the static map. For example, R.id.btn_quche was put
     * at 15, so btnQuche receives bindings[15]; a mismatch would throw ClassCastException or bind
     * the wrong view.
     */
    private ActivityC3LockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.base.common.widget.ParkingOperateView) bindings[15]
            , (com.base.common.widget.ParkingOperateView) bindings[13]
            , (com.base.common.widget.ParkingOperateView) bindings[14]
            , (com.base.common.widget.ParkingOperateView) bindings[16]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (com.base.common.widget.TimeOutTaskView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.contrain.setTag(null);
        // Slot 1 holds the title bar's own binding object, not a view. Registering it as contained
        // ties it into this binding's rebind cycle.
        this.mboundView0 = (com.base.common.databinding.CommonTitlebarBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        setRootTag(root);
        // The field initializer has already set all 64 dirty bits by this point. invalidateAll
        // narrows them to 0x1 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The title bar is invalidated too, so a full rebind of this screen also refreshes the
        // include.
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
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No layout variables exist, so the argument is never stored and the result is true for any id
     * passed.
     */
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

    /**
     * The flags are cleared under the lock before the child binds. An invalidateAll on another
     * thread during that bind therefore leaves a new flag set instead of being wiped out.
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
