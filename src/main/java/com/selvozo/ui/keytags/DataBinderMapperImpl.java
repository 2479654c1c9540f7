/*
 * Builds the binding for keytag_assign_layout: the resource id maps to case 1, the root view's tag
 * must equal the layout's exact tag string, and a match reads child views from six slots. It
 * passes the button, layout and three text views to a KeytagAssignLayoutBinding and stores the
 * binding on the root. d maps that tag back to the resource id, c only checks the tag and returns
 * null, and a lists three other mappers.
 */
package com.selvozo.ui.keytags;

import M1.b_2;
import M1.c_2;
import M1.f_2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvozo.ui.widget.CurvedButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import keytagbinding.KeytagAssignLayoutBinding;

public class DataBinderMapperImpl extends b_2 {
    /**
     * Case 1 rather than 0, since SparseIntArray.get returns 0 for unregistered ids.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(R.layout.keytag_assign_layout, 1);
    }

    @Override
    public final f_2 b(c_2 bindingComponent, View v, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = v.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    if("layout/keytag_assign_layout_0".equals(tag)) {
                        // Six slots, typed by the casts below: 0 is a LinearLayout, 1 to 3 are
                        // TextViews for first, second and third, 4 is a CurvedButton and 5 is an
                        // ImageView.
                        Object[] bindings = f_2.s(bindingComponent, v, 6, null, KeytagAssignLayoutBinding.viewsWithIds);
                        CurvedButton button = (CurvedButton) bindings[4];
                        LinearLayout layout = (LinearLayout) bindings[0];
                        TextView thirdText = (TextView) bindings[3];
                        ImageView image = (ImageView) bindings[5];
                        TextView secondText = (TextView) bindings[2];
                        TextView firstText = (TextView) bindings[1];
                        // Arguments run button, layout, third, second, first. The three TextViews
                        // share a type, so swapping them compiles but binds the wrong views.
                        KeytagAssignLayoutBinding binding = new KeytagAssignLayoutBinding(bindingComponent, v, button, layout, thirdText, secondText, firstText);
                        // All dirty bits are set and k() is called before the child tags are
                        // cleared.
                        binding.dirtyFlags = -1L;
                        binding.k();
                        // Tags are cleared through the binding's fields, so they act on the views
                        // passed to the constructor.
                        binding.button.setTag(null);
                        binding.layout.setTag(null);
                        binding.thirdText.setTag(null);
                        binding.secondText.setTag(null);
                        binding.firstText.setTag(null);
                        // Attach the binding to its root view
                        v.setTag(2131296639, binding);
                        // q() runs last, after the binding is stored on v.
                        binding.q();
                        return binding;
                    }
                    // A wrong tag on a registered layout throws rather than returning null.
                    throw new IllegalArgumentException("The tag for keytag_assign_layout is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public final f_2 c(c_2 bindingComponent, View[] views, int layoutId) {
        // Returns null for an empty array before views[0] is read.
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
    public final int d(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final List<b_2> a() {
        ArrayList<b_2> result = new ArrayList<b_2>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.selvozo.ui.DataBinderMapperImpl());
        result.add(new com.selvozo.utils.android.views.DataBinderMapperImpl());
        return result;
    }

    public static final class LayoutTagMap {
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(1);

        static {
            tagToLayoutId.put("layout/keytag_assign_layout_0", R.layout.keytag_assign_layout);
        }
    }
}
