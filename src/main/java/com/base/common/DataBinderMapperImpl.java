/*
 * Maps layout resource ids to their data-binding classes for the two layouts of this module, and
 * hands everything else to the base-adapters mapper that collectDependencies returns. A layout id
 * is first turned into a small local code through INTERNAL_LAYOUT_ID_LOOKUP. That code picks the
 * binding class, but only after the root view's tag matches the expected layout tag, so a view
 * with any other tag is rejected. getLayoutId runs the lookup the other way, from tag to resource
 * id, and convertBrIdToString turns binding variable ids into names.
 */
package com.base.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.base.common.databinding.CommonTitlebarBindingImpl;
import com.base.common.databinding.LineCommonBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_COMMONTITLEBAR = 1;

    private static final int LAYOUT_LINECOMMON = 2;

    /**
     * Maps a resource id to a local code. SparseIntArray.get returns 0 for a missing key, which is
     * why 0 is never used as a code and callers test for a value above zero.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_titlebar, LAYOUT_COMMONTITLEBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.line_common, LAYOUT_LINECOMMON);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id from another module gives 0 here, skips the switch and falls through to return
        // null, leaving the lookup to other mappers.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A root view without a tag cannot be matched to a layout, so this throws instead of
            // returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_COMMONTITLEBAR: {
                    if("layout/common_titlebar_0".equals(tag)) {
                        return new CommonTitlebarBindingImpl(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for common_titlebar is invalid. Received: " + tag);
                }
                case  LAYOUT_LINECOMMON: {
                    if("layout/line_common_0".equals(tag)) {
                        return new LineCommonBindingImpl(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for line_common is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array has no first view whose tag could be checked, so no binding is made.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked, but all the views are passed to the binding.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_COMMONTITLEBAR: {
                    if("layout/common_titlebar_0".equals(tag)) {
                        return new CommonTitlebarBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for common_titlebar is invalid. Received: " + tag);
                }
                case  LAYOUT_LINECOMMON: {
                    if("layout/line_common_0".equals(tag)) {
                        return new LineCommonBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for line_common is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // For example, "layout/line_common_0" gives R.layout.line_common; an unknown tag gives 0.
        final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is present, mapped to "_all"; any other id gives null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // Bindings not handled here are looked up in the AndroidX base-adapters mapper.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

        static {
            sKeys.put("layout/common_titlebar_0", R.layout.common_titlebar);
            sKeys.put("layout/line_common_0", R.layout.line_common);
        }
    }
}
