package app.databinding3;

import app.ui3.TextBinder;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.selvozo.crow.R;

/**
 * Settings row whose title is filled from the "settings" text key.
 */
public final class SettingsItemBinding extends SettingsTextBindingBase {

    public static final SparseIntArray SETTINGS_IDS;

    /**
     * Starts at 0, and the constructor does not call invalidateAll(). The title is applied only
     * after invalidateAll() has run and executeBindings() follows.
     */
    public long dirtyFlags = 0;

    static {
        SETTINGS_IDS = new SparseIntArray();
        SETTINGS_IDS.put(R.id.settingsTitle, 2);
    }

    public SettingsItemBinding(DataBindingComponent component, View root, TextView titleText) {
        super(component, root, titleText);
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
        // Only bit 0x1 is used. invalidateAll() is the sole place that sets it.
        if ((dirtyFlags & 0x1L) != 0) {
            this.mBindingComponent.getTextBinder().setTextOrHide(this.titleText, "settings");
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
