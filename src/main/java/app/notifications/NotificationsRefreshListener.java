package app.notifications;

import androidx.lifecycle.ViewModelKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selvozo.tc.ui.settings.notifications.NotificationsFragment;

import coroutines.CoroutineBuilders;

import databinding.NotificationsBinding;

import app.settings.ui.GetNotificationsContinuation;
import settings.SettingsViewModel;

public final class NotificationsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final NotificationsBinding binding;
    public final NotificationsFragment fragment;

    public NotificationsRefreshListener(NotificationsBinding binding, NotificationsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        NotificationsBinding binding = this.binding;
        NotificationsFragment fragment = this.fragment;
        // The spinner is stopped at once, so it does not stay visible while the reload runs.
        binding.swipeRefreshLayout.setRefreshing(false);
        SettingsViewModel value = (SettingsViewModel) fragment.viewModel.getValue();
        // The reload runs in the view model scope, not the fragment's, so it is not tied to this
        // listener or the view.
        CoroutineBuilders.launchWithDefaults(ViewModelKt.getViewModelScope(value), null, null, new GetNotificationsContinuation(value, null), 3);
    }
}
