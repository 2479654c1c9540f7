/*
 * Resolves start_activity to a ComposeDataBindingImpl: layoutIds turns a resource id into a case
 * number, the root view's tag must match the layout's exact tag string, and the matching case
 * builds the binding around the tagged ComposeView. getLayoutId maps a tag string back to a
 * resource id through LayoutTagMap, and collectDependencies returns mappers from other packages.
 */
package com.selvozo;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.ComposeDataBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so every
     * lookup tests for a value above 0.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(R.layout.start_activity, 1);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View v, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // An unregistered id gives 0 and skips straight to the null return.
        if(localizedLayoutId > 0) {
            final Object tag = v.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    if("layout/start_activity_0".equals(tag)) {
                        // Two slots are filled. Slot 0 is then cast to FrameLayout and slot 1 to
                        // ComposeView, so the layout must keep that shape or the casts fail.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, v, 2, null, ComposeDataBindingImpl.viewsWithIds);
                        ComposeDataBindingImpl binding = new ComposeDataBindingImpl(bindingComponent, v, (ComposeView) bindings[1]);
                        // All bits are set so every expression counts as dirty for the first
                        // evaluation.
                        binding.dirtyFlags = -1L;
                        ((FrameLayout) bindings[0]).setTag(null);
                        // Runs after the FrameLayout's tag string is cleared, and records this
                        // binding on v.
                        binding.setRootTag(v);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for start_activity is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        // Once its tag is present, a registered layout still returns null here, because no case
        // builds a binding from several roots.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }


    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.selvozo.commons.views.DataBinderMapperImpl());
        result.add(new com.selvozo.crow.DataBinderMapperImpl());
        result.add(new com.selvozo.tc.DataBinderMapperImpl());
        result.add(new com.selvozo.ui.DataBinderMapperImpl());
        result.add(new com.selvozo.utils.android.views.DataBinderMapperImpl());
        return result;
    }

    public static final class LayoutTagMap {
        /**
         * Reverse of layoutIds. getLayoutId answers 0 for null or unknown tags.
         */
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(1);

        static {
            tagToLayoutId.put("layout/start_activity_0", R.layout.start_activity);
        }
    }
}
