package settingsui;

import app.hilt.HiltEntryFragment;
import com.selvozo.crow.home.settings.appearance.AppearanceSettingsFragment;

/**
 * Base of {@link AppearanceSettingsFragment} that wraps its context and injects it once when attached.
 */
public abstract class BaseComposeFragment extends HiltEntryFragment {
    public BaseComposeFragment() {
    }

    public BaseComposeFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    protected final void inject(Object component) {
        ((AppearanceSettingsInjector) component).injectAppearanceSettings((AppearanceSettingsFragment) this);
    }
}
