package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.selvozo.commons.views.Loader;
import com.selvozo.ui.widget.CustomArcButton;
import com.woxthebox.draglistview.DragListView;

import app.databinding2.BindingComponent;
import app.databinding2.BindingFactory;

/**
 * Binding for a layout with a draggable list.
 */
public abstract class DragListBindingBase extends BindingFactory {

    public static final int NO_INDEX = 0;

    public final FloatingActionButton addButton;

    public final TextView titleLabel;

    public final LinearLayout contentLayout;

    public final Loader loader;

    public final DragListView dragList;

    public final CustomArcButton nextButton;

    /**
     * Stores the six views as given, with no null check, and passes NO_INDEX, 0, to
     * BindingFactory. The fields are final, so a view can't be replaced after construction.
     */
    public DragListBindingBase(BindingComponent bindings, View root, FloatingActionButton addButton, TextView titleLabel, LinearLayout contentLayout, Loader loader, DragListView dragList,CustomArcButton nextButton) {
        super(bindings, root, NO_INDEX);
        this.addButton = addButton;
        this.titleLabel = titleLabel;
        this.contentLayout = contentLayout;
        this.loader = loader;
        this.dragList = dragList;
        this.nextButton = nextButton;

    }
}
