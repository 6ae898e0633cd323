/*
 * Concrete binding for activity_add_mine_car that maps the tree into seven slots and hands the six
 * typed views to the base constructor in its field order. With no variables or observed fields,
 * its dirty flag only records that the included title bar needs a pass, and invalidation, pending
 * checks and the lifecycle owner are forwarded to that included binding.
 */
package com.torvalio.sdzh.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.base.common.databinding.CommonTitlebarBinding;
import com.torvalio.sdzh.R;

import wang.relish.widget.vehicleedittext.VehicleEditText;

public class ActivityAddMineCarBindingImpl extends ActivityAddMineCarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots: 0 root, 1 included title bar, 2 to 6 the views listed below by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"common_titlebar"}, new int[]{1},
                new int[]{R.layout.common_titlebar});
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow these puts, so account_phone_ll is 2 and btn_submit is 6.
        sViewsWithIds.put(R.id.account_phone_ll, 2);
        sViewsWithIds.put(R.id.ed_car_no, 3);
        sViewsWithIds.put(R.id.ed_name, 4);
        sViewsWithIds.put(R.id.ed_phone, 5);
        sViewsWithIds.put(R.id.btn_submit, 6);
    }
    // views
    @NonNull
    private final CommonTitlebarBinding mboundView0;

    public ActivityAddMineCarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityAddMineCarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders slots into the base constructor's order: slot 2 phone row, 6 button, 0 root, 3
        // car number, 4 name, 5 phone.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[2]
                , (Button) bindings[6]
                , (LinearLayout) bindings[0]
                , (VehicleEditText) bindings[3]
                , (EditText) bindings[4]
                , (EditText) bindings[5]
        );
        this.contrain.setTag(null);
        // The include has no id entry; its binding is reached through slot 1 set up by sIncludes.
        this.mboundView0 = (CommonTitlebarBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        setRootTag(root);
        // Sets the dirty flag and asks for a rebind so the title bar is bound on the next pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes never mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
