/*
 * Binds alarm_status_icon and avatar_view through both overloads: layoutIds turns a resource id
 * into case 1 or 2, the first view's tag must equal the layout's exact tag string, and the
 * matching case builds an AlarmStatusIconBinding or AvatarViewBinding from a View array. The
 * single-view overload wraps v in a one-element array so both paths use the same constructors.
 * getLayoutId maps tags back to resource ids, and collectDependencies names only the base adapters
 * mapper.
 */
package com.selvozo.ui;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import uibinding.AlarmStatusIconBinding;
import uibinding.AvatarViewBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Case numbers start at 1 because a missing key reads as 0, which the > 0 tests treat as
     * unregistered.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(R.layout.alarm_status_icon, 1);
        layoutIds.put(R.layout.avatar_view, 2);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View v, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = v.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    if("layout/alarm_status_icon_0".equals(tag)) {
                        // A one-element array lets this path and the array overload share one
                        // constructor.
                        return new AlarmStatusIconBinding(bindingComponent, new View[]{v});
                    }
                    // A registered layout with a wrong tag throws instead of falling through to
                    // null.
                    throw new IllegalArgumentException("The tag for alarm_status_icon is invalid. Received: " + tag);
                }
                case  2: {
                    if("layout/avatar_view_0".equals(tag)) {
                        return new AvatarViewBinding(bindingComponent, new View[]{v});
                    }
                    throw new IllegalArgumentException("The tag for avatar_view is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Empty arrays return null before views[0] is read.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag decides the case. The other views are passed on unchecked.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    if("layout/alarm_status_icon_0".equals(tag)) {
                        return new AlarmStatusIconBinding(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for alarm_status_icon is invalid. Received: " + tag);
                }
                case  2: {
                    if("layout/avatar_view_0".equals(tag)) {
                        return new AvatarViewBinding(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for avatar_view is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for ids missing from layoutIds, since both cases return or throw.
        return null;
    }


    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Null or unknown tags give 0. For example, "layout/avatar_view_0" gives
        // R.layout.avatar_view, and any other string gives 0.
        Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 1 for the single mapper added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    public static final class LayoutTagMap {
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(2);

        static {
            tagToLayoutId.put("layout/alarm_status_icon_0", R.layout.alarm_status_icon);
            tagToLayoutId.put("layout/avatar_view_0", R.layout.avatar_view);
        }
    }
}
