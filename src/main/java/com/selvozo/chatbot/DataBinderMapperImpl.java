/*
 * Carries no bound layouts: both tables are empty, so every layoutIds lookup gives 0, both
 * getDataBinder overloads return null and getLayoutId returns 0 for any tag. Only
 * collectDependencies has content, naming three other mappers.
 */
package com.selvozo.chatbot;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View v, int layoutId) {
        // The && stops before getTag, since the empty table never yields a value above 0.
        if(layoutIds.get(layoutId) > 0 && v.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Checked first so views[0] is never read from an empty array.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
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
        // A null tag returns 0 without touching the map.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 3 matches the three mappers added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.selvozo.ui.DataBinderMapperImpl());
        result.add(new com.selvozo.utils.android.views.DataBinderMapperImpl());
        return result;
    }

    public static final class LayoutTagMap {
        /**
         * Empty, so getLayoutId's lookup always yields null and it returns 0.
         */
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(0);
    }
}
