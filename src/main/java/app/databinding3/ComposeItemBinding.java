/*
 * Data binding for a layout whose only mapped view is a ComposeView. It declares no variables and
 * observes nothing, so its single dirty bit only records that a full rebind is pending.
 * executeBindings clears that bit without writing to any view.
 */
package app.databinding3;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import com.selvozo.crow.R;

public final class ComposeItemBinding extends ComposeViewBindingBase {

    /**
     * Maps the ComposeView's id to binding index 1.
     */
    public static final SparseIntArray COMPOSE_IDS;

    /**
     * Only invalidateAll sets this, to 0x1. hasPendingBindings reports true from then until
     * executeBindings clears it.
     */
    public long dirtyFlags = 0;

    static {
        COMPOSE_IDS = new SparseIntArray();
        COMPOSE_IDS.put(R.id.composeView, 1);
    }

    public ComposeItemBinding(DataBindingComponent component, View root, ComposeView composeView) {
        super(component, root, composeView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no change notification can make this binding dirty.
        return false;
    }
}
