/*
 * Binding for a layout with one image view and no bound data. l only clears the dirty flags, o
 * reports whether any are set, q sets bit 1 and calls w, and u accepts no variables. VIEW_ID_MAP
 * registers two view ids, under slots 1 and 2.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

public final class ArmImageBinding extends SingleImageBinding {
    public static final SparseIntArray VIEW_ID_MAP;
    public long dirtyFlags;

    static {
        // Layout view ids mapped to their slot in the bindings array
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        sparseIntArray.put(2131296793, 1);
        VIEW_ID_MAP.put(2131296559, 2);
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
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void q() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        w();
    }

    @Override
    public final boolean u(int i, int i2, Object obj) {
        return false;
    }

    /**
     * Unlike the other bindings here, this constructor neither sets dirtyFlags to -1 nor calls q,
     * so dirtyFlags starts at 0.
     */
    public ArmImageBinding(M1.c_2 bindingComponent, View view, ImageView imageView) {
        super(bindingComponent, view, imageView);
    }
}
