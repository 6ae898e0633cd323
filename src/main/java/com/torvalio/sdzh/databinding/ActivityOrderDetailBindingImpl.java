/*
 * Builds the order-detail binding from 28 slots: the root, the included common_titlebar binding in
 * slot 1, and 26 views with ids. The constructor scans the tree once with mapBindings, hands four
 * Buttons, five LinearLayouts and eighteen TextViews to the superclass, links the title bar, and
 * marks everything dirty. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * also act on the title-bar binding, while this binding's own single bit is only touched under a
 * lock on this.
 */
package com.torvalio.sdzh.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.base.common.databinding.CommonTitlebarBinding;
import com.torvalio.sdzh.R;

public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding  {

    /**
     * Static tables shared by all instances and filled once in the static block; mapBindings reads
     * both.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots: root 0, title bar binding 1, then the views with ids 2 to 27 in layout order.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        // Root slot 0 contains one include, common_titlebar, whose binding is stored in slot 1, so
        // view ids start at 2.
        sIncludes.setIncludes(0, 
            new String[] {"common_titlebar"},
            new int[] {1},
            new int[] {R.layout.common_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_basic, 2);
        sViewsWithIds.put(R.id.tv_order_no, 3);
        sViewsWithIds.put(R.id.tv_order_time, 4);
        sViewsWithIds.put(R.id.tv_order_type, 5);
        sViewsWithIds.put(R.id.tv_order_state, 6);
        sViewsWithIds.put(R.id.tv_order_amount, 7);
        sViewsWithIds.put(R.id.tv_order_desc, 8);
        sViewsWithIds.put(R.id.tv_order_man, 9);
        sViewsWithIds.put(R.id.tv_order_phone, 10);
        sViewsWithIds.put(R.id.layout_car, 11);
        sViewsWithIds.put(R.id.tv_car_no, 12);
        sViewsWithIds.put(R.id.tv_car_contacts, 13);
        sViewsWithIds.put(R.id.tv_car_phone, 14);
        sViewsWithIds.put(R.id.layout_parking_space, 15);
        sViewsWithIds.put(R.id.tv_parking_space_name, 16);
        sViewsWithIds.put(R.id.tv_parking_space_owner, 17);
        sViewsWithIds.put(R.id.tv_parking_space_address, 18);
        sViewsWithIds.put(R.id.tv_parking_space_address_now, 19);
        sViewsWithIds.put(R.id.layout_lease, 20);
        sViewsWithIds.put(R.id.tv_lease_type, 21);
        sViewsWithIds.put(R.id.tv_lease_create_time, 22);
        sViewsWithIds.put(R.id.tv_lease_finish_time, 23);
        sViewsWithIds.put(R.id.btn_cancel, 24);
        sViewsWithIds.put(R.id.btn_pay, 25);
        sViewsWithIds.put(R.id.btn_renew, 26);
        sViewsWithIds.put(R.id.btn_submit, 27);
    }
    // included title bar
    @NonNull
    private final CommonTitlebarBinding mboundView0;

    public ActivityOrderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 must match the IncludedLayouts size; mapBindings returns an array indexed by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the slot array; for example btn_cancel is slot 24 and becomes the first view argument,
     * while the root, slot 0, is the fifth.
     */
    private ActivityOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the slot order.
        super(bindingComponent, root, 0
            , (Button) bindings[24]
            , (Button) bindings[25]
            , (Button) bindings[26]
            , (Button) bindings[27]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[15]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (TextView) bindings[21]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            );
        // contrain is slot 0, the root view; its plain tag is cleared before setRootTag attaches
        // this binding.
        this.contrain.setTag(null);
        this.mboundView0 = (CommonTitlebarBinding) bindings[1];
        // Makes the title bar a child of this binding, so its rebind requests are forwarded here.
        setContainedBinding(this.mboundView0);
        setRootTag(root);
        // Must follow the mboundView0 assignment, because invalidateAll calls into the title bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses; it replaces the all-ones starting value.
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
        // A clean own flag is not enough: pending work in the title bar also makes this return
        // true.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar receives the same owner as this binding.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the superclass was given a local field count
        // of 0.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id and value, null included.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The own flag is cleared first; the title bar's pending bindings then run through
        // executeBindingsOn.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
