package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.selvozo.commons.views.Loader;
import com.selvozo.ui.widget.CustomArcButton;
import com.woxthebox.draglistview.DragListView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout with a draggable list.
 */
public abstract class DragListBindingBase extends ViewDataBinding {

    public static final int NO_INDEX = 0;

    public final FloatingActionButton addButton;

    public final TextView titleLabel;

    public final LinearLayout contacts;

    public final Loader contactsLoader;

    public final DragListView contactsList;

    public final CustomArcButton nextButton;

    /**
     * Stores the six views as given, with no null check, and passes NO_INDEX, 0, to
     * ViewDataBinding. The fields are final, so a view can't be replaced after construction.
     */
    public DragListBindingBase(DataBindingComponent bindings, View root, FloatingActionButton addButton, TextView titleLabel, LinearLayout contentLayout, Loader loader, DragListView dragList,CustomArcButton nextButton) {
        super(bindings, root, NO_INDEX);
        this.addButton = addButton;
        this.titleLabel = titleLabel;
        this.contacts = contentLayout;
        this.contactsLoader = loader;
        this.contactsList = dragList;
        this.nextButton = nextButton;

    }
}
