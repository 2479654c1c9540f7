/*
 * Binds the confirm button, the info label and two no-slots labels of a RelativeLayout-rooted time
 * slot screen to TextBinder strings. mapBindings fills twelve slots: nine go to
 * ItemListBindingBase in its parameter order, and slots 2 and 3 become this class's labels. The
 * constructor clears tags, tags the root and calls invalidateAll. executeBindings then sets four
 * texts once bit 0 is dirty, and the base's header and empty labels get no text here.
 */
package app.binding;

import app.ui3.TextBinder;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvozo.commons.views.Loader;
import com.selvozo.tc.ui.controls.ItemList;
import com.selvozo.ui.widget.CustomArcButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the time slots layout.
 */
public final class TimeSlotsBinding extends ItemListBindingBase {

    /**
     * Seven id entries, for slots 5 to 11.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    /**
     * Starts at -1L, so a bind is pending from construction on.
     */
    public long dirtyFlags = -1L;

    /**
     * Assigned from slot 2 after super(), just as noSlotsInfoLabel is assigned from slot 3.
     */
    public final TextView noSlotsHeaderLabel;

    public final TextView noSlotsInfoLabel;

    static {
        VIEWS_WITH_IDS.put(2131296644, 5);
        VIEWS_WITH_IDS.put(2131296935, 6);
        VIEWS_WITH_IDS.put(2131297136, 7);
        VIEWS_WITH_IDS.put(2131296495, 8);
        VIEWS_WITH_IDS.put(2131296428, 9);
        VIEWS_WITH_IDS.put(2131296636, 10);
        VIEWS_WITH_IDS.put(2131297351, 11);
    }

    public TimeSlotsBinding(DataBindingComponent bindings, View root) {
        // Twelve slots, 0 to 11, with no include layouts.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 12, null, VIEWS_WITH_IDS));
    }

    private TimeSlotsBinding(DataBindingComponent bindings, View root, Object[] views) {
        // Slot 9 goes in as the header label, 8 as the list container, 4 as the confirm button, 10
        // as the empty label, 5 and 11 as the two Loaders, 1 as the info label, 6 as the ItemList
        // and 7 as the noSlots layout.
        super(bindings, root, (TextView) views[9], (LinearLayout) views[8], (CustomArcButton) views[4],
                (TextView) views[10], (Loader) views[5], (TextView) views[1], (ItemList) views[6],
                (LinearLayout) views[7], (Loader) views[11]);
        // A null component throws here rather than at the first bind.
        ensureBindingComponentIsNotNull(TextBinder.class);
        confirmButton.setTag(null);
        infoLabel.setTag(null);
        ((RelativeLayout) views[0]).setTag(null);
        noSlotsHeaderLabel = (TextView) views[2];
        noSlotsHeaderLabel.setTag(null);
        noSlotsInfoLabel = (TextView) views[3];
        noSlotsInfoLabel.setTag(null);
        setRootTag(root);
        // Runs after both subclass labels are assigned, because the requested bind reads them.
        invalidateAll();
    }

    /**
     * The layout declares no variables; as the data binding compiler writes it for such a layout,
     * every id is reported as set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            // Read and cleared under the lock, so an invalidateAll arriving meanwhile is handled
            // in the next pass.
            dirtyFlags = 0L;
        }
        if ((flags & 1L) != 0L) {
            // confirmButton and infoLabel come from the base, and the two no-slots labels from
            // this class; each gets one key.
            this.mBindingComponent.getTextBinder().setTextOrHide(confirmButton, "confirm");
            this.mBindingComponent.getTextBinder().setTextOrHide(infoLabel, "available_timeslots_info");
            this.mBindingComponent.getTextBinder().setTextOrHide(noSlotsHeaderLabel, "no_time_slots_header");
            this.mBindingComponent.getTextBinder().setTextOrHide(noSlotsInfoLabel, "no_time_slots_info");
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }
}
