/*
 * Contract the fragment's Hilt component is cast to for injecting NotificationSettingsFragment
 * fields.
 */
package app.notifications.ui;

import com.selvozo.crow.home.settings.notifications.NotificationSettingsFragment;

public abstract interface NotificationSettingsInjector {
    public abstract void inject(NotificationSettingsFragment notificationSettingsFragment);
}
