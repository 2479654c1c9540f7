/*
 * Hosts the notification settings Compose screen inside the fragment's view and keeps the view
 * model's notifications-enabled flag in step with the system. onResume works out whether the app
 * can show notifications and writes the result to viewModel.notificationsEnabled, which the screen
 * collects. onViewCreated builds the screen from the view model's refresh state, push and email
 * setting lists and latest error. Toggling a setting launches a save in the view model's scope,
 * and the settings button opens the system page for this app's notifications.
 */
package com.selvozo.crow.home.settings.notifications

import app.theme2.JupiterThemeWithDefaults
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import viewbinding.viewBinding
import app.branding.Branding
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.notifications.ui.NotificationSettingsHiltFragment
import app.notifications.ui.NotificationSettingsScreen
import app.notifications.ui.NotificationSettingItemModel
import app.notifications.ui.NotificationSettingsModel
import app.notifications.ui.NotificationSettingsViewModel
import app.push.getAppNotificationChannel
import app.session.RealTranslationService
import app.ui.compose.BoxWithContent
import app.ui.compose.JupiterPage
import app.ui3.apiErrorMessageId
import com.selvozo.crow.R
import com.selvozo.crow.databinding.EmptyComposeFragmentBinding
import com.selvozo.models.error.ApiError
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NotificationSettingsFragment : NotificationSettingsHiltFragment(R.layout.empty_compose_fragment) {
  private val binding by viewBinding(EmptyComposeFragmentBinding::bind)

  val viewModel: NotificationSettingsViewModel by viewModels()

  @Inject
  lateinit var translationService: RealTranslationService

  @Inject
  lateinit var branding: Branding

  override fun onResume() {
    super.onResume()
    // When the fragment is detached, this returns early and the previous flag value stays as it
    // was.
    val context = context ?: return

    // Notifications count as enabled only if the app and its notification channel are not blocked
    var enabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
    // Channels can only be blocked one by one from API 26 (O) on, so on older versions the
    // app-wide flag alone decides.
    if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val channel = getAppNotificationChannel(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
      // A missing channel counts as enabled, and only IMPORTANCE_NONE turns the flag off. For
      // example, if the app is allowed but its channel is set to NONE, the result is false.
      enabled = channel == null || channel.importance != NotificationManager.IMPORTANCE_NONE
    }
    // This runs on every resume, so changes the user made in system settings show up when they
    // come back.
    viewModel.notificationsEnabled.value = enabled
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding.composeView.apply {
      // The composition is disposed with the view's lifecycle, not the fragment's, because the
      // fragment can outlive its view.
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      setContent {
        JupiterThemeWithDefaults(resourceProvider = translationService, branding = branding) {
          BoxWithContent {
            JupiterPage {
              val state by viewModel.state.observeAsState(NotificationSettingsModel.EMPTY)
              // This is collected against the view lifecycle, so updates pause while the view is
              // below the started state.
              val notificationsEnabled by viewModel.notificationsEnabled.collectAsStateWithLifecycle(viewLifecycleOwner)

              val pushSettings by viewModel.pushSettings.observeAsState(emptyList())
              val emailSettings by viewModel.emailSettings.observeAsState(emptyList())

              val error: ApiError? by viewModel.errors.observeAsState()
              // A null error gives null text. Otherwise the error's message id is resolved to a
              // string through the translation service.
              val errorText = error?.let { it: ApiError -> translationService.resolveString(apiErrorMessageId(it)) }

              NotificationSettingsScreen(
                isRefreshing = state.isRefreshing,
                notificationsEnabled = notificationsEnabled,
                pushSettings = pushSettings.toPersistentList(),
                emailSettings = emailSettings.toPersistentList(),
                onClickGoToSettings = ::setupNotificationSettingsDeepLink,
                onCheckedChanged = ::onCheckedChanged,
                errorMessage = errorText,
                null,
              )
            }
          }
        }
      }
    }
  }

  // Opens the system notification settings of this app
  private fun setupNotificationSettingsDeepLink() {
    // Below API 26 a tap does nothing, because this settings action needs O.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        .putExtra(Settings.EXTRA_APP_PACKAGE, context?.packageName)
      startActivity(intent)
    }
  }

  private fun onCheckedChanged(setting: NotificationSettingItemModel, checked: Boolean) {
    // The save runs in the view model's scope, so it keeps going even if the fragment's view is
    // destroyed first.
    viewModel.viewModelScope.launch { viewModel.saveSettingsCoroutine(setting, checked) }
  }
}
