package app.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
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

    /** The list under the name the item list screens read. */
    public final ItemList getList() {
        return itemList;
    }

    /** The loader under the name the smart plug list reads. */
    public final Loader getPlugsLoader() {
        return loader;
    }

    /** Inflates R.layout.item_list_fragment, its list and loader; it binds no data. */
    public static AbstractItemListBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(com.selvozo.tc.R.layout.item_list_fragment, null, false);
        return new ItemListFragmentBinding(null, root, root.findViewById(com.selvozo.tc.R.id.list),
                root.findViewById(com.selvozo.tc.R.id.plugs_loader));
    }
}
