/*
 * Gives typed access to the views of the fragment_main_park layout: a Toolbar with a title, a
 * SearchView over a RecyclerView of POI results, an AMap MapView, two ImageViews and several
 * TextViews. Every inflate and bind overload calls a ViewDataBinding helper with
 * R.layout.fragment_main_park. When no component is given, DataBindingUtil.getDefaultComponent()
 * is used. A concrete subclass supplies the located views through the protected constructor.
 */
package com.torvalio.sdzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.torvalio.sdzh.R;

public abstract class FragmentMainParkBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar bar;

  @NonNull
  public final SearchView edSearchMap;

  @NonNull
  public final ImageView layoutPay;

  @NonNull
  public final ImageView layoutScan;

  /**
   * Held as a plain reference; nothing in this class forwards lifecycle calls to the map.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView recyclerViewPoiSearch;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvJoinShare;

  @NonNull
  public final TextView tvJoinShareRecord;

  @NonNull
  public final TextView tvTiishi;

  /**
   * The argument order differs from the slot order the subclass uses. Adding a view therefore
   * means changing this signature and the subclass's casts together.
   */
  protected FragmentMainParkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar bar, SearchView edSearchMap, ImageView layoutPay, ImageView layoutScan,
      MapView mapView, RecyclerView recyclerViewPoiSearch, TextView title, TextView tvJoinShare,
      TextView tvJoinShareRecord, TextView tvTiishi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.edSearchMap = edSearchMap;
    this.layoutPay = layoutPay;
    this.layoutScan = layoutScan;
    this.mapView = mapView;
    this.recyclerViewPoiSearch = recyclerViewPoiSearch;
    this.title = title;
    this.tvJoinShare = tvJoinShare;
    this.tvJoinShareRecord = tvJoinShareRecord;
    this.tvTiishi = tvTiishi;
  }

  /**
   * attachToRoot decides whether the inflated tree is added to root or root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentMainParkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainParkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainParkBinding>inflateInternal(inflater, R.layout.fragment_main_park, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainParkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, leaving the caller to attach getRoot() itself.
   */
  @Deprecated
  @NonNull
  public static FragmentMainParkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMainParkBinding>inflateInternal(inflater, R.layout.fragment_main_park, null, false, component);
  }

  @NonNull
  public static FragmentMainParkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast succeeds only if the view was inflated from fragment_main_park.
   */
  @Deprecated
  @NonNull
  public static FragmentMainParkBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMainParkBinding)bind(component, view, R.layout.fragment_main_park);
  }
}
