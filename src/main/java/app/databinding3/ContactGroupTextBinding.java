/*
 * Binds a layout with two text views and no variables or observed data, so the binding only keeps
 * a dirty flag. invalidateAll sets it, hasPendingBindings reports it, and executeBindings just
 * clears it without touching any view.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class ContactGroupTextBinding extends TwoTextBinding {
    /**
     * Maps four view ids to binding slots 1 to 4.
     */
    public static final SparseIntArray sViewIds;
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
     * The layout declares no variables; as the data binding compiler writes it for such a layout,
     * every id is reported as set.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * With no observed fields, no change ever marks this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Both text views go straight to the base class, which keeps them as firstText and secondText.
     */
    public ContactGroupTextBinding(DataBindingComponent bindingComponent, View view, TextView textView, TextView textView2) {
        super(bindingComponent, view, textView, textView2);
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        sparseIntArray.put(2131297454, 1);
        sparseIntArray.put(2131296745, 2);
        sparseIntArray.put(2131296826, 3);
        sparseIntArray.put(2131296670, 4);
    }
}
