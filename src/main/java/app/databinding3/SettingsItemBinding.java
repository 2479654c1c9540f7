package app.databinding3;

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
     * Starts at 0, and the constructor does not call q(). The title is applied only after q() has
     * run and l() follows.
     */
    public long dirtyFlags = 0;

    static {
        SETTINGS_IDS = new SparseIntArray();
        SETTINGS_IDS.put(R.id.settingsTitle, 2);
    }

    public SettingsItemBinding(M1.c_2 component, View root, TextView titleText) {
        super(component, root, titleText);
    }

    @Override
    public final void l() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 0x1 is used. q() is the sole place that sets it.
        if ((dirtyFlags & 0x1L) != 0) {
            B.a().setTextFromKey(this.titleText, "settings");
        }
    }

    @Override
    public final boolean o() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void q() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        w();
    }

    @Override
    public final boolean u(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
