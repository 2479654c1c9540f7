/*
 * Binds the action button and the title and subtitle texts of an item list screen to TextBinder
 * strings, on top of AbstractItemListBinding2. Unlike the bindings here that call mapBindings, its
 * constructor takes views that have already been found and passes them unchanged to the base.
 * dirtyFlags starts at 0, and executeBindings sets the texts only in a pass where invalidateAll
 * has set bit 0.
 */
package app.binding;

import app.ui3.TextBinder;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.selvozo.commons.views.Loader;
import com.selvozo.tc.ui.controls.ItemList;
import com.selvozo.ui.widget.CustomArcButton;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for the contact info select layout.
 */
public final class ContactInfoSelectBinding extends AbstractItemListBinding2 {

    /**
     * Three id-to-slot entries, for slots 4 to 6.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    /**
     * Defaults to 0, unlike the -1L of the bindings that start dirty; in this class only
     * invalidateAll sets bit 0.
     */
    public long dirtyFlags;

    static {
        VIEWS_WITH_IDS.put(2131297364, 4);
        VIEWS_WITH_IDS.put(2131296598, 5);
        VIEWS_WITH_IDS.put(2131296400, 6);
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
            // Read and cleared together under the lock, so a concurrent invalidateAll survives for
            // the next pass.
            dirtyFlags = 0L;
        }
        if ((flags & 1L) != 0L) {
            // Three views, three keys: the button gets "confirm", and the two texts get the
            // contact info and address book keys.
            this.mBindingComponent.getTextBinder().setTextOrHide(actionButton, "confirm");
            this.mBindingComponent.getTextBinder().setTextOrHide(titleText, "change_property_contact_info_text");
            this.mBindingComponent.getTextBinder().setTextOrHide(subtitleText, "add_from_address_book");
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
        // Nothing observable is tracked, so no field change ever asks for a rebind.
        return false;
    }

    public ContactInfoSelectBinding(DataBindingComponent bindings, View root, ItemList itemList, Loader loader,
            CustomArcButton button, TextView firstLabel, TextView secondLabel, ScrollView scrollView) {
        // Passes all six views on in the order received.
        super(bindings, root, itemList, loader, button, firstLabel, secondLabel, scrollView);
    }
}
