package app.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.view.View;

import com.selvozo.commons.views.Loader;
import com.selvozo.tc.ui.controls.ItemList;

/**
 * Holds a list screen with a loader. Both references are fixed at construction.
 */
public abstract class AbstractItemListBinding extends ViewDataBinding {
    public AbstractItemListBinding(DataBindingComponent bindingComponent, View root, ItemList itemList, Loader loader) {
        super(bindingComponent, root, NO_FLAGS);
        this.itemList = itemList;
        this.loader = loader;
    }
    public final ItemList itemList;
    public final Loader loader;

    public static final int NO_FLAGS = 0;
}
