package app.dialog;

import app.repository.CachedPanelRepository;
import photo.InMemoryPhotoRepository;

/**
 * Entry point of the managed cache component: AppComponent reaches the session's panel cache and
 * its photo cache through it, each time anew, so a logout's fresh providers are seen at once.
 */
public interface DialogInjector {
    CachedPanelRepository userRepository();

    InMemoryPhotoRepository settingsRepository();
}
