/*
 * Maps the views of activity_lease_month_or_year into the superclass fields and keeps the included
 * common_titlebar binding in step with its own state. The static tables feed mapBindings. The
 * private constructor casts each slot to its view type, adopts the title bar as a contained
 * binding and triggers the first rebind. After that, invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each change or read one dirty bit and forward the same
 * call to the title bar.
 */
package com.torvalio.sdzh.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.base.common.databinding.CommonTitlebarBinding;
import com.torvalio.sdzh.R;

import wang.relish.widget.vehicleedittext.VehicleEditText;

/**
 * Binds activity_lease_month_or_year: its views with ids plus the included titlebar, with no layout variables.
 */
public class ActivityLeaseMonthOrYearBindingImpl extends ActivityLeaseMonthOrYearBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, slot 1 the included titlebar, then the views in layout order.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The include sits under the view in slot 0. The size of 13 counts the root, the include
        // and the eleven ids that follow.
        sIncludes.setIncludes(0, new String[]{"common_titlebar"}, new int[]{1},
                new int[]{R.layout.common_titlebar});
        sViewsWithIds = new SparseIntArray();
        // Example: R.id.ed_car_no maps to 2, so bindings[2] is cast to VehicleEditText and becomes
        // edCarNo.
        sViewsWithIds.put(R.id.ed_car_no, 2);
        sViewsWithIds.put(R.id.ed_name, 3);
        sViewsWithIds.put(R.id.ed_phone, 4);
        sViewsWithIds.put(R.id.tv_car_type, 5);
        sViewsWithIds.put(R.id.tv_parking_space, 6);
        sViewsWithIds.put(R.id.tv_choise, 7);
        sViewsWithIds.put(R.id.rb_month, 8);
        sViewsWithIds.put(R.id.layout_time, 9);
        sViewsWithIds.put(R.id.tv_time, 10);
        sViewsWithIds.put(R.id.tv_sum_price, 11);
        // btn_to_buy takes the last slot, 12, which is why the array size is 13.
        sViewsWithIds.put(R.id.btn_to_buy, 12);
    }
    // views
    @NonNull
    private final CommonTitlebarBinding mboundView0;

    public ActivityLeaseMonthOrYearBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root once and returns 13 entries indexed by the slots above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityLeaseMonthOrYearBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameters, so the slots come out of order: btnToBuy is
        // slot 12, contrain is the root in slot 0, and tvTime is slot 10.
        super(bindingComponent, root, 0
                , (Button) bindings[12]
                , (LinearLayout) bindings[0]
                , (VehicleEditText) bindings[2]
                , (EditText) bindings[3]
                , (EditText) bindings[4]
                , (LinearLayout) bindings[9]
                , (RadioButton) bindings[8]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[11]
                , (TextView) bindings[10]
        );
        // Clears the root's plain tag once mapBindings has used it to locate the views.
        this.contrain.setTag(null);
        this.mboundView0 = (CommonTitlebarBinding) bindings[1];
        // Makes the title bar a contained binding so its bindings run within this binding's
        // passes.
        setContainedBinding(this.mboundView0);
        setRootTag(root);
        // The dirty field starts with every bit set; this call narrows it to 0x1 and schedules the
        // first rebind without any extra call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding uses, and it is written under the lock shared with
            // executeBindings.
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
        // Pending work in the title bar also counts as pending here.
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar receives the same owner, so both bindings observe under one lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind from
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The bit is reset before the work, so an invalidation during the pass sets it again
            // and is kept.
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
