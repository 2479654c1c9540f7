package app.inject;

import com.selvozo.tc.ui.LegacyDalsaTroActivity;

/**
 * Single injection entry point taking a LegacyDalsaTroActivity instance.
 */
public interface LegacyDalsaTroActivityInjector {
    void inject(LegacyDalsaTroActivity legacyDalsaTroActivity);
}
