/*
 * Connects the activity_d1_type_two view tree to the fields of ActivityD1TypeTwoBinding and keeps
 * the included title bar binding in step with this one. The public constructor has mapBindings
 * fill eighteen slots from the two static tables. The private constructor casts those slots into
 * the superclass fields and adopts slot 1 as the title bar. Invalidation, pending checks,
 * lifecycle owner and the binding pass each handle the single local dirty bit and then forward to
 * the title bar.
 */
package com.torvalio.sdzh.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.base.common.databinding.CommonTitlebarBinding;
import com.base.common.widget.ParkingOperateView;
import com.base.common.widget.TimeOutTaskView;
import com.torvalio.sdzh.R;

/**
 * Binds activity_d1_type_two: its views with ids plus the included titlebar, with no layout variables.
 */
public class ActivityD1TypeTwoBindingImpl extends ActivityD1TypeTwoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, slot 1 the included titlebar, then the views in layout order.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // Declares one include on the root in slot 0: common_titlebar goes into slot 1 as its own
        // binding rather than as a view.
        sIncludes.setIncludes(0, new String[]{"common_titlebar"}, new int[]{1},
                new int[]{R.layout.common_titlebar});
        sViewsWithIds = new SparseIntArray();
        // These sixteen ids take slots 2 to 17, which is why 18 is the count passed to
        // mapBindings; adding a view means raising both sizes.
        sViewsWithIds.put(R.id.tv_title_name, 2);
        sViewsWithIds.put(R.id.tv_address, 3);
        sViewsWithIds.put(R.id.tv_phone, 4);
        sViewsWithIds.put(R.id.tv_price, 5);
        sViewsWithIds.put(R.id.layout_free_time, 6);
        sViewsWithIds.put(R.id.tv_free_time, 7);
        sViewsWithIds.put(R.id.tv_device_name, 8);
        sViewsWithIds.put(R.id.iv_bluetooth, 9);
        sViewsWithIds.put(R.id.timer_text_view, 10);
        sViewsWithIds.put(R.id.btn_tingche, 11);
        sViewsWithIds.put(R.id.btn_tingche_again, 12);
        sViewsWithIds.put(R.id.btn_quche, 13);
        sViewsWithIds.put(R.id.btn_tishi, 14);
        sViewsWithIds.put(R.id.tv_msg, 15);
        sViewsWithIds.put(R.id.tv_104, 16);
        sViewsWithIds.put(R.id.tv_105, 17);
    }
    // views
    @NonNull
    private final CommonTitlebarBinding mboundView0;

    public ActivityD1TypeTwoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivityD1TypeTwoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical order, so slot 13 (btn_quche) comes
        // first and slot 2 (tv_title_name) last; a mismatch fails a cast or wires the wrong view.
        super(bindingComponent, root, 0
                , (ParkingOperateView) bindings[13]
                , (ParkingOperateView) bindings[11]
                , (ParkingOperateView) bindings[12]
                , (ParkingOperateView) bindings[14]
                , (LinearLayout) bindings[0]
                , (ImageView) bindings[9]
                , (LinearLayout) bindings[6]
                , (TimeOutTaskView) bindings[10]
                , (TextView) bindings[16]
                , (TextView) bindings[17]
                , (TextView) bindings[3]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[15]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
        );
        // Drops the tag mapBindings used to find the root, and setRootTag then ties the root view
        // to this binding.
        this.contrain.setTag(null);
        this.mboundView0 = (CommonTitlebarBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidating also marks the title bar dirty, so one rebind refreshes both.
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
        // Pending work in the title bar counts as pending here, since executeBindings runs it.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no declared variables, every id is reported as set and the argument is ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar gets the same owner so its lifecycle-aware bindings follow this screen.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no field change ever marks this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing of its own is bound; the pass clears the flag and then runs the title bar's
            // pending bindings.
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
