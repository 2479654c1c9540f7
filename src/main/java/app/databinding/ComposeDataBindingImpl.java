package app.databinding;

import M1.c_2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;

public final class ComposeDataBindingImpl extends ComposeDataBindingBase {
    public static final SparseIntArray viewIdToResourceMap = new SparseIntArray();
    /**
     * 0 means nothing is pending. q() sets it to 1 and l() clears it.
     */
    public long dirtyFlags;

    static {
        viewIdToResourceMap.put(2131296602, 1);
    }

    public ComposeDataBindingImpl(c_2 bindingComponent, View view, ComposeView composeView) {
        super(bindingComponent, view, composeView);
    }

    @Override
    public final void l() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean o() {
        synchronized (this) {
            // Pending work exists exactly when any flag bit is set.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void q() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Called after the lock is released, so w() does not run while this is held.
        w();
    }

    @Override
    public final boolean u(int localFieldId, int fieldId, Object object) {
        // Nothing is observed, so no field change ever marks the binding dirty.
        return false;
    }
}
