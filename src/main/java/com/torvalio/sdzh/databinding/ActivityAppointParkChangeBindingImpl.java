/*
 * Gives the appointment-change screen typed access to its views and keeps the included title bar's
 * binding in step with this one. The constructor maps tagged views into an 18-slot array, hands
 * them to the parent class, then registers the title bar as a contained binding. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each handle this binding's own dirty
 * flag and then pass the same call to the title bar. The layout declares no variables, so that one
 * flag is the only state.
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

import wang.relish.widget.vehicleedittext.VehicleEditText;

/**
 * Binds activity_appoint_park_change: its views with ids plus the included titlebar, with no layout variables.
 */
public class ActivityAppointParkChangeBindingImpl extends ActivityAppointParkChangeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, slot 1 the included titlebar, then the views in layout order.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, new String[]{"common_titlebar"}, new int[]{1},
                new int[]{R.layout.common_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ed_car_no, 2);
        sViewsWithIds.put(R.id.ed_name, 3);
        sViewsWithIds.put(R.id.ed_phone, 4);
        sViewsWithIds.put(R.id.tv_car_type, 5);
        sViewsWithIds.put(R.id.layout_date, 6);
        sViewsWithIds.put(R.id.tv_date, 7);
        sViewsWithIds.put(R.id.layout_real_time, 8);
        sViewsWithIds.put(R.id.tv_park_start_time, 9);
        sViewsWithIds.put(R.id.tv_park_next_day, 10);
        sViewsWithIds.put(R.id.tv_park_end_time, 11);
        sViewsWithIds.put(R.id.tv_parking_space, 12);
        sViewsWithIds.put(R.id.tv_choise, 13);
        sViewsWithIds.put(R.id.tv_appointment_record, 14);
        sViewsWithIds.put(R.id.tv_rule, 15);
        sViewsWithIds.put(R.id.tv_sum_price, 16);
        sViewsWithIds.put(R.id.btn_to_buy, 17);
    }
    // views
    @NonNull
    private final CommonTitlebarBinding mboundView0;

    public ActivityAppointParkChangeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and puts each view whose id is in sViewsWithIds
        // into its slot. The count 18 covers slots 0 to 17, so a new id-bearing view needs a new
        // slot and a larger count here and in IncludedLayouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivityAppointParkChangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order, so the button in slot 17
        // comes first. Each cast must match the view's class in the layout, or construction throws
        // ClassCastException. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
                , (Button) bindings[17]
                , (LinearLayout) bindings[0]
                , (VehicleEditText) bindings[2]
                , (EditText) bindings[3]
                , (EditText) bindings[4]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[14]
                , (TextView) bindings[5]
                , (TextView) bindings[13]
                , (TextView) bindings[7]
                , (TextView) bindings[11]
                , (TextView) bindings[10]
                , (TextView) bindings[9]
                , (TextView) bindings[12]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
        );
        // Clears the tag the layout put on the root for mapping, so that setRootTag can store this
        // binding on the root.
        this.contrain.setTag(null);
        this.mboundView0 = (CommonTitlebarBinding) bindings[1];
        // Links the title bar to this binding, so its work runs inside this binding's
        // executeBindings.
        setContainedBinding(this.mboundView0);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only dirty bit. Any non-zero value keeps hasPendingBindings true
            // until executeBindings resets it.
            mDirtyFlags = 0x1L;
        }
        mboundView0.invalidateAll();
        // Schedules executeBindings for a later frame instead of running it now.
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
        boolean variableSet = true;
            // Accepts any id and ignores the value, because the layout declares no variables.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the title bar observes with the same lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The reset happens under the same lock as the reads and writes in invalidateAll and
            // hasPendingBindings, so they never see a half-written long.
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
