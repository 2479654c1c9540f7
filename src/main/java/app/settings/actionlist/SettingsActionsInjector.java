package app.settings.actionlist;

import com.selvozo.crow.home.settings.notifications.NotificationSettingsFragment;

/**
 * One of the fragment component's injection entry points that BaseScreen gathers: the one for
 * the notification settings. FragmentInjector implements it, writing the screen's fields.
 */
public interface SettingsActionsInjector {
    void inject(NotificationSettingsFragment notificationSettingsFragment);
}
