package app.databinding2;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;

/**
 * Inflates layouts and returns their bindings through the data binder mapper.
 */
public final class DataBindingUtil {
    public static final DataBinderMapperImpl mapper = new DataBinderMapperImpl();
    public static DataBindingComponent defaultComponent = null;

    /**
     * Inflate a new view and bind it to the returned instance.
     * <p>
     *
     * @param inflater       The LayoutInflater used to inflate the View.
     * @param layoutId       The layout resource id of the View to inflate.
     * @param parent         The ViewGroup to be the parent of the generated hierarchy (if
     *                       {@code attachToRoot} is true), or else simply an object that provides a
     *                       set of LayoutParams values for root of the returned
     *                       hierarchy (if {@code attachToRoot} is false.)
     * @param component      The binding component passed on to the mapper.
     * @param attachToRoot   Whether the inflated hierarchy should be attached to the
     *                       {@code parent} parameter. If false, {@code parent} is only used to
     *                       create the correct subclass of LayoutParams for the root view in the XML.
     *                       in which case the caller must be responsible for attaching the returned
     *                       view to the parent.
     *
     * @return The binding for the inflated layout.
     */
    public static <T extends ViewDataBinding> T inflate(@NonNull LayoutInflater inflater,
                                                       @LayoutRes int layoutId, @Nullable ViewGroup parent, boolean attachToRoot,
                                                       @Nullable DataBindingComponent component) {
        // Bind by child index only when attaching to a real parent. Then inflate returns the
        // parent, not the new root.
        final boolean useChildren = parent != null && attachToRoot;
        // Read before inflating, so the new children are the ones from this index on.
        final int startChildren = useChildren ? parent.getChildCount() : 0;
        final View view = inflater.inflate(layoutId, parent, attachToRoot);
        if (useChildren) {
            return bindChildren(component, parent, startChildren, layoutId);
        }
        // Without attaching, the inflated root itself is bound.
        return (T) mapper.getDataBinder(component, view, layoutId);
    }

    /**
     * start is the first child to bind to.
     */
    public static <T extends ViewDataBinding> T bindChildren(DataBindingComponent component, ViewGroup base,
                                               int start, int layoutId) {
        final int endChildren = base.getChildCount();
        // For example, 3 children before and 5 after gives childrenAdded 2, bound as indices 3 and
        // 4.
        final int childrenAdded = endChildren - start;
        // A single new child is the last one and is bound on its own.
        if (childrenAdded == 1) {
            final View childView = base.getChildAt(endChildren - 1);
            return (T) mapper.getDataBinder(component, childView, layoutId);
        } else {
            // If no children were added, an empty array is passed on.
            final View[] children = new View[childrenAdded];
            for (int i = 0; i < childrenAdded; i++) {
                children[i] = base.getChildAt(i + start);
            }
            return (T) mapper.getDataBinder(component, children, layoutId);
        }
    }
}
