/*
 * Concrete binding for the message list layout, whose root LinearLayout contains an included
 * common_titlebar with its own CommonTitlebarBinding. The constructor maps six slots, passes four
 * views to the parent, keeps the title bar binding as a contained child and calls invalidateAll.
 * Each of invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings does its own
 * part and then repeats it on the title bar. The child is therefore invalidated, checked, observed
 * and rebound together with this binding.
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

/**
 * This binding declares no variables. It only forwards binding and lifecycle calls to the included
 * title bar.
 */
public class FragmentMainMessageBindingImpl extends FragmentMainMessageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root, slot 1 the included title bar, slots 2 to 5 the views with ids.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // Index 0 means the include sits inside the view in slot 0, the root; its tag, target slot 1
    // and layout are given as parallel arrays.
    sIncludes.setIncludes(0, 
        new String[] {"common_titlebar"},
        new int[] {1},
        new int[] {R.layout.common_titlebar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_margin_top, 2);
    sViewsWithIds.put(R.id.rl, 3);
    sViewsWithIds.put(R.id.recyclerView, 4);
    sViewsWithIds.put(R.id.empty, 5);
  }

  // views
  @NonNull
  private final com.base.common.databinding.CommonTitlebarBinding mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView01;

  public FragmentMainMessageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentMainMessageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (com.base.refresh.resh.SmartRefreshLayout) bindings[3]
        , (android.view.View) bindings[2]
        );
    this.mboundView0 = (com.base.common.databinding.CommonTitlebarBinding) bindings[1];
    // Registers the title bar as a child of this binding, so its rebinds are driven from here.
    setContainedBinding(this.mboundView0);
    this.mboundView01 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag, after which setRootTag links the root view back to this binding.
    this.mboundView01.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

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
    // Pending work in the title bar counts as pending here, even when this binding's own flag is
    // clear.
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
    mboundView0.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // The own flag is cleared first, then the title bar's pending bindings run.
    executeBindingsOn(mboundView0);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
