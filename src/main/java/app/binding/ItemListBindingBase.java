package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvozo.commons.views.Loader;
import com.selvozo.tc.ui.controls.ItemList;
import com.selvozo.ui.widget.CustomArcButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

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

    public final CustomArcButton actionButton;

    public final TextView emptyLabel;

    public final Loader progressLoader;

    public final TextView infoLabel;

    public final ItemList itemList;

    public final LinearLayout secondaryLayout;

    public final Loader secondaryLoader;


    /**
     * Stores the views in parameter order, without checks. The two LinearLayout, two Loader and
     * three TextView parameters can be swapped by mistake without a compile error.
     */
    public ItemListBindingBase(DataBindingComponent bindings, View root, TextView headerLabelPar, LinearLayout listContainerPar,
        CustomArcButton buttonPar, TextView emptyLabelPar, Loader progressLoaderPar, TextView infoLabelPar,
        ItemList itemListPar, LinearLayout secondaryLayoutPar, Loader secondaryLoaderPar) {
        super(bindings, root, NO_INDEX);
        this.headerLabel = headerLabelPar;
        this.listContainer = listContainerPar;
        this.actionButton = buttonPar;
        this.emptyLabel = emptyLabelPar;
        this.progressLoader = progressLoaderPar;
        this.infoLabel = infoLabelPar;
        this.itemList = itemListPar;
        this.secondaryLayout = secondaryLayoutPar;
        this.secondaryLoader = secondaryLoaderPar;

    }
}
