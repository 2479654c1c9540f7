package app.databinding;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;

public final class ComposeDataBindingImpl extends ComposeDataBindingBase {
    public static final SparseIntArray viewIdToResourceMap = new SparseIntArray();
    /**
     * 0 means nothing is pending. invalidateAll() sets it to 1 and executeBindings() clears it.
     */
    public long dirtyFlags;

    static {
        viewIdToResourceMap.put(2131296602, 1);
    }

    public ComposeDataBindingImpl(DataBindingComponent bindingComponent, View view, ComposeView composeView) {
        super(bindingComponent, view, composeView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work exists exactly when any flag bit is set.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Called after the lock is released, so requestRebind() does not run while this is held.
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
        // Nothing is observed, so no field change ever marks the binding dirty.
        return false;
    }
}
