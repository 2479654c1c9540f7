package app.ui;

import com.google.android.material.appbar.AppBarLayout;

/**
 * The host's app bar when the shown destination changes (the contact list listens to its
 * navigation controller): the bar is shown in full again and no longer lifted, as for a page that
 * has not been scrolled yet.
 */
public final class AppBarLayoutUtils {
    private AppBarLayoutUtils() {
    }

    public static void refresh(AppBarLayout layout) {
        layout.setExpanded(true, false);
        layout.setLifted(false);
    }
}
