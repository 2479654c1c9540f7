/*
 * Holds nine views of an item-list screen as final fields that subclasses such as TimeSlotsBinding
 * fill through the constructor. The views are three labels, a list container, a confirm button,
 * two Loaders, an ItemList and a LinearLayout kept as noSlots. inflate builds the binding for its
 * layout through DataBindingUtil and casts it to this type.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvozo.commons.views.Loader;
import com.selvozo.tc.ui.controls.ItemList;
import com.selvozo.ui.widget.CustomArcButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;

/**
 * Binding for item list layout.
 */
public abstract class ItemListBindingBase extends ViewDataBinding {

    /**
     * Third argument to the ViewDataBinding constructor; it is the same 0 used by every base class
     * here.
     */
    public static final int NO_INDEX = 0;

    public final TextView headerLabel;

    public final LinearLayout listContainer;

    public final CustomArcButton confirmButton;

    public final TextView emptyLabel;

    public final Loader datesLoader;

    public final TextView infoLabel;

    public final ItemList itemList;

    public final LinearLayout noSlots;

    public final Loader saveLoader;


    /**
     * Parameter order decides which slot lands in which field: the first Loader becomes
     * datesLoader, the last becomes saveLoader, and the secondary layout becomes noSlots.
     */
    public ItemListBindingBase(DataBindingComponent bindings, View root, TextView headerLabelPar, LinearLayout listContainerPar,
        CustomArcButton buttonPar, TextView emptyLabelPar, Loader progressLoaderPar, TextView infoLabelPar,
        ItemList itemListPar, LinearLayout secondaryLayoutPar, Loader secondaryLoaderPar) {
        super(bindings, root, NO_INDEX);
        this.headerLabel = headerLabelPar;
        this.listContainer = listContainerPar;
        this.confirmButton = buttonPar;
        this.emptyLabel = emptyLabelPar;
        this.datesLoader = progressLoaderPar;
        this.infoLabel = infoLabelPar;
        this.itemList = itemListPar;
        this.noSlots = secondaryLayoutPar;
        this.saveLoader = secondaryLoaderPar;

    }

    /**
     * The scheduled change date screen's binding, inflated from R.layout.scheduled_change_date
     * through the app's data binder mapper.
     */
    public static ItemListBindingBase inflate(LayoutInflater inflater) {
        // A null parent with attachToParent false leaves the inflated root unattached; if the
        // binding made for this layout is not an ItemListBindingBase, the implicit cast throws.
        return DataBindingUtil.inflate(inflater, com.selvozo.crow.R.layout.scheduled_change_date, null, false);
    }
}
