/*
 * Binds the fragment_main_mine layout, whose root LinearLayout includes the common_titlebar
 * layout, to the parent's typed view fields and keeps one dirty flag for scheduling rebinds. The
 * static tables tell mapBindings which of 14 slots each view fills. The constructor casts those
 * slots into fields, adopts the title bar binding as a child and marks everything dirty. The
 * layout has no variables or observed fields, so a rebind only clears the flag and runs the title
 * bar's pending work.
 */
package com.torvalio.sdzh.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvalio.sdzh.R;

public class FragmentMainMineBindingImpl extends FragmentMainMineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, holds one include, common_titlebar, whose binding goes into slot 1.
        // Fourteen slots cover the root, the include and the twelve id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"common_titlebar"},
            new int[] {1},
            new int[] {R.layout.common_titlebar});
        // Maps each view id to its slot, 2 through 13. Only these views, the root and the include
        // receive slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_margin_top, 2);
        sViewsWithIds.put(R.id.iv_headerImg, 3);
        sViewsWithIds.put(R.id.tv_username, 4);
        sViewsWithIds.put(R.id.tv_authentication, 5);
        sViewsWithIds.put(R.id.layout_toAuthentication, 6);
        sViewsWithIds.put(R.id.layout_mineAccount, 7);
        sViewsWithIds.put(R.id.layout_personalData, 8);
        sViewsWithIds.put(R.id.recycler, 9);
        sViewsWithIds.put(R.id.changePsd, 10);
        sViewsWithIds.put(R.id.userAgreement, 11);
        sViewsWithIds.put(R.id.aboutOptionItemView, 12);
        sViewsWithIds.put(R.id.btn_unlogin, 13);
    }
    // included title bar
    @NonNull
    private final com.base.common.databinding.CommonTitlebarBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;

    public FragmentMainMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentMainMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indexes must match the table above; for example btnUnlogin comes from slot 13,
        // which is R.id.btn_unlogin.
        super(bindingComponent, root, 0
            , (com.base.common.widget.OptionItemView) bindings[12]
            , (android.widget.Button) bindings[13]
            , (com.base.common.widget.OptionItemView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.base.common.widget.OptionItemView) bindings[11]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (com.base.common.databinding.CommonTitlebarBinding) bindings[1];
        // Makes this binding the title bar's container, so the title bar's rebind requests are
        // routed through this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag set during inflation. setRootTag then records this binding on
        // root, so later bind() calls on that view return it.
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and marks the whole layout for a rebind. The title bar is
                // invalidated as well, so both refresh in the same pass.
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
        // Work pending in the included title bar counts as pending here, even when this binding's
        // own flag is clear.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored for any id and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the title bar, so the included binding observes with this
        // fragment's lifecycle too.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag field starts as all ones, so the binding reads as dirty until this first
            // runs. Resetting it to 0 here ends the pending state.
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings right after the flag is cleared.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
