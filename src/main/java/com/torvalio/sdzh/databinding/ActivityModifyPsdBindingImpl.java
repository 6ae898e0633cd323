/*
 * Binds the password-change screen's layout, with a title bar included inside its root. Static
 * tables give each view a slot. The constructor pulls those views out of the inflated tree, hands
 * them to the base class and adopts the title bar's binding as a child. A single dirty-flag word,
 * read and written under this object's lock, tracks pending work: invalidateAll sets it and
 * schedules a rebind, and executeBindings clears it and runs the title bar's own pending bindings.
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

public class ActivityModifyPsdBindingImpl extends ActivityModifyPsdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots in all. Slot 0 is the root, and the include declared on it places the title
        // bar's binding in slot 1. Slots 2 to 6 come from the ID table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"common_titlebar"},
            new int[] {1},
            new int[] {R.layout.common_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.account_phone_ll, 2);
        sViewsWithIds.put(R.id.ed_old_psd, 3);
        sViewsWithIds.put(R.id.ed_new_password, 4);
        sViewsWithIds.put(R.id.ed_confirm_password, 5);
        sViewsWithIds.put(R.id.btn_submit, 6);
    }
    // included title bar
    @NonNull
    private final CommonTitlebarBinding mboundView0;

    public ActivityModifyPsdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Views are cast by slot, and the argument order must match the base constructor's parameters.
     * The 0 means no observable fields are tracked.
     */
    private ActivityModifyPsdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (Button) bindings[6]
            , (LinearLayout) bindings[0]
            , (EditText) bindings[5]
            , (EditText) bindings[4]
            , (EditText) bindings[3]
            );
        // Clears the root's plain tag before setRootTag records this binding on the root view.
        this.contrain.setTag(null);
        this.mboundView0 = (CommonTitlebarBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The flag starts with every bit set. This narrows it to the single bit used here, then
     * invalidates the title bar too.
     */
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

    /**
     * There are no observed fields, so no change ever marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Flags are cleared before the include runs, so an invalidation that arrives meanwhile marks
     * the binding dirty again.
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
