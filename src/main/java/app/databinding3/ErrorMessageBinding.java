package app.databinding3;

import app.ui3.TextBinder;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Shows a single localized "something_wrong" message inside a container.
 */
public final class ErrorMessageBinding extends ToolbarBindingBase {

    public final TextView messageText;
    public long dirtyFlags = -1L;

    public ErrorMessageBinding(DataBindingComponent component, View root) {
        // Two slots: 0 is the container and 1 is the message text.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, null));
    }

    private ErrorMessageBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        // The binding observes nothing, so it passes 0 fields.
        ensureBindingComponentIsNotNull(TextBinder.class);
        LinearLayoutCompat container = (LinearLayoutCompat) bindings[0];
        container.setTag(null);
        messageText = (TextView) bindings[1];
        messageText.setTag(null);
        setRootTag(root);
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 0x1 is set only by invalidateAll(), which the constructor calls, so the text is
        // applied on the first pass and on every later full rebind.
        if ((dirtyFlags & 0x1L) != 0) {
            this.mBindingComponent.getTextBinder().setTextOrHide(this.messageText, "something_wrong");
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

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
