/*
 * Sets the next button's text from the TextBinder, on top of the drag list views held by
 * DragListBindingBase. The constructor passes its six views straight to the base and does not
 * clear tags or call invalidateAll itself. dirtyFlags starts at 0, so executeBindings applies the
 * text only in a pass where invalidateAll has set bit 0.
 */
package app.binding;

import app.ui3.TextBinder;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.selvozo.commons.views.Loader;
import com.selvozo.ui.widget.CustomArcButton;
import com.woxthebox.draglistview.DragListView;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for a draggable list layout with a next button.
 */
public final class NextDragListBinding extends DragListBindingBase {

    /**
     * Five id-to-slot entries, for slots 2 to 6.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    /**
     * Starts at 0, so hasPendingBindings reports nothing pending until invalidateAll sets bit 0.
     */
    public long dirtyFlags;

    static {
        VIEWS_WITH_IDS.put(2131296598, 2);
        VIEWS_WITH_IDS.put(2131296593, 3);
        VIEWS_WITH_IDS.put(2131296394, 4);
        VIEWS_WITH_IDS.put(2131296712, 5);
        VIEWS_WITH_IDS.put(2131296366, 6);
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
            // Read and cleared as one locked step, so a concurrent invalidateAll carries over to
            // the next pass.
            dirtyFlags = 0L;
        }
        if ((flags & 1L) != 0L) {
            // Only the next button gets text; titleLabel gets none here.
            this.mBindingComponent.getTextBinder().setTextOrHide(nextButton, "next_btn");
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
        return false;
    }

    public NextDragListBinding(DataBindingComponent bindings, View root, FloatingActionButton addButton, TextView titleLabel,
            LinearLayout contentLayout, Loader loader, DragListView dragList, CustomArcButton nextButton) {
        // Passes the views on unchanged, in the base's parameter order.
        super(bindings, root, addButton, titleLabel, contentLayout, loader, dragList, nextButton);
    }
}
