package app.dalsatro.ui;

import com.selvozo.crow.home.settings.dalsatro.VideoPrivacySettingsFragment;

/**
 * Component type that generatedComponent() is cast to; injects the video privacy fragment once per
 * instance.
 */
public interface VideoPrivacySettingsInjector {
    void injectFragment(VideoPrivacySettingsFragment fragment);
}
