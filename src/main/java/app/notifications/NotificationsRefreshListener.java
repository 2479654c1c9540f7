/*
 * Swipe-to-refresh handler for the notifications settings screen: it stops the spinner at once and
 * asks the fragment's settings view model to load the notifications again.
 */
package app.notifications;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selvozo.tc.ui.settings.notifications.NotificationsFragment;

import com.selvozo.tc.databinding.SettingsNotificationsBinding;

import app.settings.ui.SettingsViewModel;

public final class NotificationsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final SettingsNotificationsBinding binding;
    public final NotificationsFragment fragment;

    public NotificationsRefreshListener(SettingsNotificationsBinding binding, NotificationsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        SettingsNotificationsBinding binding = this.binding;
        NotificationsFragment fragment = this.fragment;
        // The spinner is cleared before the reload starts, so it does not track when loading
        // finishes.
        binding.eventsScrollView.setRefreshing(false);
        SettingsViewModel value = fragment.getViewModel();
        value.getNotifications();
    }
}
