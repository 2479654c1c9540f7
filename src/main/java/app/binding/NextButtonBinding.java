package app.binding;

import app.ui3.TextBinder;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.selvozo.ui.widget.CustomArcButton;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for a layout with a label and a next button.
 */
public final class NextButtonBinding extends TextButtonBindingBase {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    /**
     * Starts at 0, and the constructor doesn't call invalidateAll, so executeBindings writes
     * nothing until a bit is set.
     */
    public long dirtyFlags;

    static {
        VIEWS_WITH_IDS.put(2131296394, 2);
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
            dirtyFlags = 0L;
        }
        if ((flags & 1L) != 0L) {
            // Only the button is translated; the label keeps its existing text.
            this.mBindingComponent.getTextBinder().setTextOrHide(button, "next_btn");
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

    /**
     * Takes the views directly, with no mapping, tag clearing or rebind request.
     */
    public NextButtonBinding(DataBindingComponent bindings, View root, TextView label, CustomArcButton button) {
        super(bindings, root, label, button);
    }
}
