/*
 * Concrete binding for activity_binding_apply that locates its views, wires in the included
 * common_titlebar binding and drives rebinding. The static tables tell mapBindings which slot of a
 * ten-element array each id'd view and the include occupy. The private constructor then casts
 * those slots into the parent's fields. No variables or observable fields are bound here, so the
 * invalidate, pending, lifecycle and execute methods mostly hand their work to the title bar
 * binding, and mDirtyFlags is the only local state.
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

public class ActivityBindingApplyBindingImpl extends ActivityBindingApplyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Ten slots: slot 0 is the root, slot 1 the included title bar, and slots 2 to 9 the views
    // listed below. This count must equal the size passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    // The include sits inside the view in slot 0, and its binding is stored in slot 1.
    sIncludes.setIncludes(0, 
        new String[] {"common_titlebar"},
        new int[] {1},
        new int[] {R.layout.common_titlebar});
    sViewsWithIds = new SparseIntArray();
    // Maps each view id to its slot; for example, ed_search_video lands in bindings[2] and is
    // later passed on as edSearchVideo.
    sViewsWithIds.put(R.id.ed_search_video, 2);
    sViewsWithIds.put(R.id.btn_search, 3);
    sViewsWithIds.put(R.id.rl, 4);
    sViewsWithIds.put(R.id.recyclerView, 5);
    sViewsWithIds.put(R.id.empty, 6);
    sViewsWithIds.put(R.id.ed_address, 7);
    sViewsWithIds.put(R.id.tv_lot_park, 8);
    sViewsWithIds.put(R.id.btn_binding, 9);
  }

  // views
  @NonNull
  private final com.base.common.databinding.CommonTitlebarBinding mboundView0;

  public ActivityBindingApplyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks root once and fills the array using both tables; the private constructor
    // then reads that array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ActivityBindingApplyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent constructor's order, not slot order; for example, btnBinding
    // comes from bindings[9]. If a view in the layout changes type, its cast fails here. The 0
    // means no observable fields are tracked.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[9]
        , (android.widget.Button) bindings[3]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.EditText) bindings[7]
        , (android.widget.EditText) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (com.base.refresh.resh.SmartRefreshLayout) bindings[4]
        , (android.widget.TextView) bindings[8]
        );
    // Clears the root's tag once mapping is done with it.
    this.contrain.setTag(null);
    this.mboundView0 = (com.base.common.databinding.CommonTitlebarBinding) bindings[1];
    // Registers the title bar as a child binding so that it is executed together with this one.
    setContainedBinding(this.mboundView0);
    // Records this binding on the root view so later lookups from that view return it.
    setRootTag(root);
    // Marks everything dirty and schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag used; setting it makes the next pass re-run the title bar.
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
    // Pending work is reported if either this binding or the included title bar still has work.
    if (mboundView0.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any id and value, stores nothing and reports true.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner to the title bar so that it observes against the same lifecycle.
    mboundView0.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // The flag is cleared before the include runs, so a rebind requested during that run sets
        // it again rather than being lost.
        mDirtyFlags = 0;
    }
    executeBindingsOn(mboundView0);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
