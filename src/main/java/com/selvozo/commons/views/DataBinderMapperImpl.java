/*
 * Resolves three legacy layouts: layoutIds turns a resource id into case 1, 2 or 3, the root
 * view's tag must equal that layout's exact tag string, and the matching case returns an
 * AlarmModeBinding, ArmImageBinding or EnterCodeBinding. d maps a tag string back to a resource id
 * through LayoutTagMap, c only checks the tag and returns null, and a lists three other mappers.
 * The two static tables must name the same layouts for both directions to agree.
 */
package com.selvozo.commons.views;

import M1.b_2;
import M1.c_2;
import M1.f_2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentContainerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.binding2.AlarmModeBinding;
import app.ui.binding2.ArmImageBinding;
import app.ui.binding2.EnterCodeBinding;

public class DataBinderMapperImpl extends b_2 {
    /**
     * Cases start at 1 since SparseIntArray.get returns 0 for an absent key, which the > 0 test
     * below reads as unregistered.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(3);

    static {
        layoutIds.put(R.layout.legacy_arm_mode_fragment, 1);
        layoutIds.put(R.layout.legacy_closeable_dialog, 2);
        layoutIds.put(R.layout.legacy_code_panel_fragment, 3);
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
                    if("layout/legacy_arm_mode_fragment_0".equals(tag)) {
                        // Cases 1 and 3 hand only the component and root view to the binding,
                        // while case 2 extracts child views first.
                        return new AlarmModeBinding(bindingComponent, v);
                    }
                    // A registered layout with a wrong tag throws rather than returning null, so a
                    // mismatched inflation surfaces at once.
                    throw new IllegalArgumentException("The tag for legacy_arm_mode_fragment is invalid. Received: " + tag);
                }
                case  2: {
                    if("layout/legacy_closeable_dialog_0".equals(tag)) {
                        // Three slots are read back: 0 as RelativeLayout, 1 as
                        // FragmentContainerView and 2 as ImageView, so the layout must keep these
                        // types at those positions or the casts fail.
                        Object[] bindings = f_2.s(bindingComponent, v, 3, null, ArmImageBinding.viewsWithIds);
                        ImageView image = (ImageView) bindings[2];
                        FragmentContainerView container = (FragmentContainerView) bindings[1];
                        ArmImageBinding binding = new ArmImageBinding(bindingComponent, v, image);
                        // All flag bits are set, then the root's tag is cleared, then z(v) and q()
                        // run in that order before the binding is returned.
                        binding.dirtyFlags = -1L;
                        ((RelativeLayout) bindings[0]).setTag(null);
                        binding.z(v);
                        binding.q();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for legacy_closeable_dialog is invalid. Received: " + tag);
                }
                case  3: {
                    if("layout/legacy_code_panel_fragment_0".equals(tag)) {
                        return new EnterCodeBinding(bindingComponent, v);
                    }
                    throw new IllegalArgumentException("The tag for legacy_code_panel_fragment is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public final f_2 c(c_2 bindingComponent, View[] views, int layoutId) {
        if(views.length == 0) {
            // Returns before views[0] is read when the array is empty.
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        // Even a registered layout with a tag ends in null, as no case here builds from several
        // roots.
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
        /**
         * Must stay in step with layoutIds. d returns 0 for a null or unlisted tag.
         */
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(3);

        static {
            tagToLayoutId.put("layout/legacy_arm_mode_fragment_0", R.layout.legacy_arm_mode_fragment);
            tagToLayoutId.put("layout/legacy_closeable_dialog_0", R.layout.legacy_closeable_dialog);
            tagToLayoutId.put("layout/legacy_code_panel_fragment_0", R.layout.legacy_code_panel_fragment);
        }
    }
}
