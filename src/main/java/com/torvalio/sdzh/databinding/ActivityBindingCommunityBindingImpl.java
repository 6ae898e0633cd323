/*
 * Concrete binding for activity_binding_community. It maps a six-slot view array, casts the slots
 * into the parent's fields and wires in the included common_titlebar binding. With no variables or
 * observable fields, rebinding only clears mDirtyFlags and re-executes the title bar, and the
 * pending-binding and lifecycle calls are passed on to that include.
 */
package com.torvalio.sdzh.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torvalio.sdzh.R;

public class ActivityBindingCommunityBindingImpl extends ActivityBindingCommunityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Six slots: slot 0 is the root, slot 1 the title bar include, and slots 2 to 5 the views
    // below. This count must match the size given to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
        new String[] {"common_titlebar"},
        new int[] {1},
        new int[] {R.layout.common_titlebar});
    sViewsWithIds = new SparseIntArray();
    // For example, btn_addBinding is stored in bindings[2] and becomes btnAddBinding.
    sViewsWithIds.put(R.id.btn_addBinding, 2);
    sViewsWithIds.put(R.id.rl, 3);
    sViewsWithIds.put(R.id.recyclerView, 4);
    sViewsWithIds.put(R.id.empty, 5);
  }

  // views
  @NonNull
  private final com.base.common.databinding.CommonTitlebarBinding mboundView0;

  public ActivityBindingCommunityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The tree is walked once to build the array that the private constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityBindingCommunityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent constructor's order, so rl comes from bindings[3] and empty from
    // bindings[5]. A view whose type differs from the cast fails here.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[2]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (com.base.refresh.resh.SmartRefreshLayout) bindings[3]
        );
    // Clears the root's tag after mapping.
    this.contrain.setTag(null);
    this.mboundView0 = (com.base.common.databinding.CommonTitlebarBinding) bindings[1];
    // Makes the title bar a child binding that runs during this one's passes.
    setContainedBinding(this.mboundView0);
    // Stores this binding on the root so later lookups from the view find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used, and it just triggers re-running the title bar.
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
    // Work still pending in the title bar also counts as pending here.
    if (mboundView0.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any id and value, stores nothing and returns true.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The include gets the same lifecycle owner as this binding.
    mboundView0.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Cleared before the include runs, so a rebind requested meanwhile sets the flag again.
        mDirtyFlags = 0;
    }
    executeBindingsOn(mboundView0);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
