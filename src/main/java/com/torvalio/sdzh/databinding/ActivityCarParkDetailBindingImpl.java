/*
 * Concrete binding for activity_car_park_detail. Class-level tables record the include of
 * common_titlebar and the slot each view id occupies. The public constructor has mapBindings walk
 * the root and fill a 20-element array, and the private one casts each entry into the parent's
 * fields and adopts the title bar binding. Because the layout has no variables, setVariable and
 * onFieldChange do no work. executeBindings only clears mDirtyFlags under synchronized(this) and
 * then binds the title bar. invalidateAll and setLifecycleOwner forward to the title bar so its
 * state follows this screen's.
 */
package com.torvalio.sdzh.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvalio.sdzh.R;

public class ActivityCarParkDetailBindingImpl extends ActivityCarParkDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty slots: root at 0, title bar binding at 1, and the eighteen id views at 2 through
        // 19. The same 20 goes to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // The include lives under slot 0, and its binding object will be found at slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"common_titlebar"},
            new int[] {1},
            new int[] {R.layout.common_titlebar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_lot_park_name, 2);
        sViewsWithIds.put(R.id.tv_lot_park_type, 3);
        sViewsWithIds.put(R.id.tv_address, 4);
        sViewsWithIds.put(R.id.tv_charging_standard, 5);
        sViewsWithIds.put(R.id.tv_day, 6);
        sViewsWithIds.put(R.id.tv_month, 7);
        sViewsWithIds.put(R.id.tv_year, 8);
        sViewsWithIds.put(R.id.tv_total_park, 9);
        sViewsWithIds.put(R.id.tv_kyParkCount, 10);
        sViewsWithIds.put(R.id.layout_subParkCount, 11);
        sViewsWithIds.put(R.id.tv_subParkCount, 12);
        sViewsWithIds.put(R.id.layout_shareParkCount, 13);
        sViewsWithIds.put(R.id.tv_shareParkCount, 14);
        sViewsWithIds.put(R.id.layout_warning, 15);
        sViewsWithIds.put(R.id.tv_warning, 16);
        sViewsWithIds.put(R.id.layout_btn, 17);
        sViewsWithIds.put(R.id.btn_order, 18);
        sViewsWithIds.put(R.id.btn_lease, 19);
    }
    // views
    @NonNull
    private final com.base.common.databinding.CommonTitlebarBinding mboundView0;

    public ActivityCarParkDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Indices follow the static map, not the argument order. For example, btnLease is the first
     * argument but reads bindings[19] because R.id.btn_lease was mapped to 19, and btnOrder reads
     * 18.
     */
    private ActivityCarParkDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the marker tag the layout put on the root container; setRootTag below then
        // records this binding on the root view.
        this.contrain.setTag(null);
        this.mboundView0 = (com.base.common.databinding.CommonTitlebarBinding) bindings[1];
        // Linking the child binding lets its pending work run as part of this binding's execution.
        setContainedBinding(this.mboundView0);
        setRootTag(root);
        // mDirtyFlags has already been set to all ones by its initializer after super returned.
        // This call resets it to 0x1 and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidates the title bar as well, so a forced refresh here reaches the included views.
        mboundView0.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if either this binding or the title bar still has unbound changes. The title
     * bar is asked only when this binding's own flags are zero.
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

    /**
     * The layout defines no variables, so nothing is kept, yet the method reports true for any id.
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
     * Flags are reset inside the lock before the child runs, so a concurrent invalidation during
     * the child's bind is not erased.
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
