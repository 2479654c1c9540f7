/*
 * Binds a single title text to the text key people_contacts_empty through the TextBinder. It has
 * no variables or observed data, so its only dirty bit is set by invalidateAll and consumed by
 * executeBindings.
 */
package app.databinding3;

import app.ui3.TextBinder;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class PeopleContactsEmptyBinding extends SingleTextBinding {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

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
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The label is applied only after invalidateAll, the one source of bit 1.
        if ((j & 1) != 0) {
            this.mBindingComponent.getTextBinder().setTextOrHide(this.titleText, "people_contacts_empty");
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * With no observed fields, no change ever marks this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The text view goes to the base class as titleText.
     */
    public PeopleContactsEmptyBinding(DataBindingComponent bindingComponent, View view, TextView textView) {
        super(bindingComponent, view, textView);
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Maps two view ids to binding slots 2 and 3.
        sparseIntArray.put(2131297454, 2);
        sparseIntArray.put(2131296745, 3);
    }
}
