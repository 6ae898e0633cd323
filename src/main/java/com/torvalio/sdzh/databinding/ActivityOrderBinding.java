/*
 * Declares the order screen's views as public final fields: a root container, a tab strip and a
 * pager. Its static factories either inflate the activity_order layout or bind an already inflated
 * view, and the data-binding library picks the concrete subclass from the layout ID. Overloads
 * without a component pass DataBindingUtil's default component.
 */
package com.torvalio.sdzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torvalio.sdzh.R;

@SuppressWarnings("unused")
public abstract class ActivityOrderBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout contrain;
    @NonNull
    public final TabLayout taskManagerTab;
    @NonNull
    public final ViewPager taskViewpager;

    /**
     * Subclasses pass views they have already located in the tree. _localFieldCount tells the base
     * class how many observable fields it must track.
     */
    protected ActivityOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contrain, TabLayout taskManagerTab, ViewPager taskViewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contrain = contrain;
        this.taskManagerTab = taskManagerTab;
        this.taskViewpager = taskViewpager;
    }

    @NonNull
    public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityOrderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_order, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root to a
     * hierarchy itself.
     */
    @NonNull
    public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityOrderBinding)inflateInternal(inflater, R.layout.activity_order, (ViewGroup)null, false, component);
    }

    /**
     * Wraps an existing view tree. The layout ID decides which binding class is built, so the view
     * should be the root inflated from activity_order.
     */
    @NonNull
    public static ActivityOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOrderBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityOrderBinding)bind(component, view, R.layout.activity_order);
    }
}
