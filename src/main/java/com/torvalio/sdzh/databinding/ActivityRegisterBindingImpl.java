/*
 * Fills the register screen's binding from an eleven-slot table: slot 0 is the root, slot 1 the
 * common_titlebar include, and slots 2 to 10 the nine views with ids. No variables or observed
 * fields exist. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act
 * on the local dirty flag, where they touch it, and then on the title bar binding, so both
 * bindings rebind together.
 */
package com.torvalio.sdzh.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.base.common.databinding.CommonTitlebarBinding;
import com.torvalio.sdzh.R;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 11 is the root and include slots plus nine id slots. The public constructor passes the
        // same number to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"common_titlebar"}, new int[]{1},
                new int[]{R.layout.common_titlebar});
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the layout order of the views, starting after the include's slot 1.
        sViewsWithIds.put(R.id.ed_phone, 2);
        sViewsWithIds.put(R.id.ed_verifyCode, 3);
        sViewsWithIds.put(R.id.btn_verifyCode, 4);
        sViewsWithIds.put(R.id.ed_password, 5);
        sViewsWithIds.put(R.id.ed_confirm_password, 6);
        sViewsWithIds.put(R.id.btn_register, 7);
        sViewsWithIds.put(R.id.tv_accountLogin, 8);
        sViewsWithIds.put(R.id.tv_agreement, 9);
        sViewsWithIds.put(R.id.tv_privacy, 10);
    }
    // views
    @NonNull
    private final CommonTitlebarBinding mboundView0;

    public ActivityRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the slot array that the private constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 declares no observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (Button) bindings[7]
                , (Button) bindings[4]
                , (LinearLayout) bindings[0]
                , (EditText) bindings[6]
                , (EditText) bindings[5]
                , (EditText) bindings[2]
                , (EditText) bindings[3]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
        );
        // Removes the tag mapBindings used on the root once mapping is done.
        this.contrain.setTag(null);
        this.mboundView0 = (CommonTitlebarBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules the first executeBindings.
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
        // Reached only when the local flag is 0, so any pending work must come from the title bar.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variableId gets true, and nothing is stored or scheduled for rebind.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting the flag before executeBindingsOn lets an invalidateAll that arrives
            // during the child's pass set the bit again, instead of being lost.
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
