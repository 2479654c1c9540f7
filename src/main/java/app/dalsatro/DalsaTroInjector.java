package app.dalsatro;

import com.selvozo.crow.dialog.dalsatro.DalsaTroDialogFragment;
import com.selvozo.tc.ui.settings.dalsatro.DalsaTroSettingsFragment;

/**
 * HiltDalsaTroDialogFragment casts its generated component to this to inject a DalsaTroDialogFragment, and
 * the older settings screen's base to inject a DalsaTroSettingsFragment.
 */
public interface DalsaTroInjector {
    void injectDalsaTroDialogFragment(DalsaTroDialogFragment dalsaTroDialogFragment);
    void injectDalsaTroSettings(DalsaTroSettingsFragment dalsaTroSettingsFragment);
}
