/*
 * Concrete binding for activity_c1_get_goods. mapBindings fills a 23-slot array from a static
 * id-to-slot table plus one include entry for common_titlebar. The private constructor casts those
 * slots into the 22 parent fields and keeps the title bar binding. No variables or observable
 * fields are bound, so the only local state is mDirtyFlags. Invalidating, checking for pending
 * work, setting a lifecycle owner and executing all go through to the title bar binding, after
 * this class clears or sets its own flag.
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

public class ActivityC1GetGoodsBindingImpl extends ActivityC1GetGoodsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Twenty-three slots: slot 0 is the root contrain, slot 1 the included title bar, and slots 2
    // to 22 the twenty-one id'd views listed below. This count must also be the size passed to
    // mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(23);
    // The include is found inside the slot-0 view, and its binding is placed in slot 1.
    sIncludes.setIncludes(0, 
        new String[] {"common_titlebar"},
        new int[] {1},
        new int[] {R.layout.common_titlebar});
    sViewsWithIds = new SparseIntArray();
    // Each entry gives a view id its slot. For example, tv_device_name goes to bindings[2] and
    // btn_zhifu to bindings[21]; adding a view means adding an entry here and raising the slot
    // count.
    sViewsWithIds.put(R.id.tv_device_name, 2);
    sViewsWithIds.put(R.id.tv_title_name, 3);
    sViewsWithIds.put(R.id.tv_address, 4);
    sViewsWithIds.put(R.id.tv_price, 5);
    sViewsWithIds.put(R.id.layout_free_time, 6);
    sViewsWithIds.put(R.id.tv_free_time, 7);
    sViewsWithIds.put(R.id.tv_phone, 8);
    sViewsWithIds.put(R.id.iv_bluetooth, 9);
    sViewsWithIds.put(R.id.iv_4g, 10);
    sViewsWithIds.put(R.id.btn_xiadan, 11);
    sViewsWithIds.put(R.id.btn_scan, 12);
    sViewsWithIds.put(R.id.btn_tingche, 13);
    sViewsWithIds.put(R.id.btn_fuwei_tingche, 14);
    sViewsWithIds.put(R.id.btn_quwu, 15);
    sViewsWithIds.put(R.id.btn_fuwei_quwu, 16);
    sViewsWithIds.put(R.id.btn_quche, 17);
    sViewsWithIds.put(R.id.btn_fuwei_quche, 18);
    sViewsWithIds.put(R.id.btn_zanting, 19);
    sViewsWithIds.put(R.id.btn_jixu, 20);
    sViewsWithIds.put(R.id.btn_zhifu, 21);
    sViewsWithIds.put(R.id.tv_msg, 22);
  }

  // views
  @NonNull
  private final com.base.common.databinding.CommonTitlebarBinding mboundView0;

  public ActivityC1GetGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A single walk of root fills the array that the private constructor consumes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }

  private ActivityC1GetGoodsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent constructor's alphabetical field order, not slot order. For
    // example, btnFuweiQuche is bindings[18] and btnJixu is bindings[20]. Each view is cast to its
    // expected type, and a type mismatch in the layout fails at construction.
    super(bindingComponent, root, 0
        , (com.base.common.widget.ParkingOperateView) bindings[18]
        , (com.base.common.widget.ParkingOperateView) bindings[16]
        , (com.base.common.widget.ParkingOperateView) bindings[14]
        , (com.base.common.widget.ParkingOperateView) bindings[20]
        , (com.base.common.widget.ParkingOperateView) bindings[17]
        , (com.base.common.widget.ParkingOperateView) bindings[15]
        , (com.base.common.widget.ParkingOperateView) bindings[12]
        , (com.base.common.widget.ParkingOperateView) bindings[13]
        , (com.base.common.widget.ParkingOperateView) bindings[11]
        , (com.base.common.widget.ParkingOperateView) bindings[19]
        , (com.base.common.widget.ParkingOperateView) bindings[21]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        );
    // Removes the root's tag after mapping.
    this.contrain.setTag(null);
    this.mboundView0 = (com.base.common.databinding.CommonTitlebarBinding) bindings[1];
    // Registers the title bar as a child so it runs in this binding's passes.
    setContainedBinding(this.mboundView0);
    // Records this binding on the root view for later lookups from that view.
    setRootTag(root);
    // Starts in the dirty state and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag used, so any pass simply re-runs the title bar.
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
    // The title bar's pending work counts as pending here too.
    if (mboundView0.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any id and value are accepted; nothing is stored and true is returned.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Hands the same lifecycle owner to the include so it observes against the same lifecycle.
    mboundView0.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing before the include runs means a rebind requested during that run sets the flag
        // again.
        mDirtyFlags = 0;
    }
    executeBindingsOn(mboundView0);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
