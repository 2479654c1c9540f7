/*
 * A full-screen dialog that hosts a Compose automations screen, backed by a view model scoped to
 * this fragment. While the fragment is started, it collects two streams from the view model. The
 * first is a channel of push-notification status events, and each event becomes a Material alert.
 * The second is the UI state: it drives the Compose screen, and any error status in it opens a
 * retry/cancel alert. The positive button on each alert goes through ActionClickListener. That
 * listener either asks the view model to turn push on again or runs a callback, which dismisses
 * the fragment or opens the system notification settings.
 */
package automation.tips

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.automation.tips.AutomationTipsAction
import app.automation.tips.AutomationTipsViewModel
import app.automation.tips.PushNotificationsStatus
import app.automation.tips.TipsErrorStatus
import app.notifications.ui2.AutomationsScreen
import app.session.RealTranslationService
import app.theme2.JupiterThemeOptional as JupiterTheme
import app.ui3.FragmentUtils
import app.contacts.nav.DismissClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.selvozo.trackingutils.AutomationEvent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AutomationTipsDialogFragment : HiltAutomationTipsDialogFragment() {

  private val viewModel: AutomationTipsViewModel by viewModels()

  /**
   * Injected by Hilt and used to resolve every title, message and button label, so alerts must not
   * be built before injection.
   */
  @Inject
  lateinit var translationService: RealTranslationService

  /**
   * Each optional part is added only when its resource id is non-null, so a call with just a title
   * gives a dialog with no message and no buttons. A positive button with a null callback still
   * gets a listener, which does nothing in that case.
   */
  private fun showAlert(
    title: Int,
    msg: Int? = null,
    action: Int? = null,
    actionClickCallback: AutomationTipsAction? = null,
    dismiss: Int? = null
  ) {
    val alertBuilder =
      MaterialAlertDialogBuilder(requireContext(), 2132017155)
    alertBuilder.setTitle(translationService.resolveString(title))
    msg?.let { alertBuilder.setMessage(translationService.resolveString(it)) }
    action?.let {
      alertBuilder.setPositiveButton(
        translationService.resolveString(it), ActionClickListener(
          actionClickCallback, this
        )
      )
    }
    dismiss?.let {
      alertBuilder.setNegativeButton(
        translationService.resolveString(it),
        DismissClickListener()
      )
    }
    alertBuilder.show()
  }

  /**
   * Every error alert offers the same retry, which maps to RetryEnableAppNotifications and so
   * calls turnOnPushNotifications again.
   */
  private fun showErrorAlert(title: Int, msg: Int) {
    showAlert(
      title = title,
      msg = msg,
      action = R.string.buttons_retry,
      actionClickCallback = AutomationTipsAction.RetryEnableAppNotifications,
      dismiss = R.string.buttons_cancel
    )
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    with(FragmentUtils) { fillParentHeight() }

    // The channel is read through receiveAsFlow, so each event is consumed once. An alert is not
    // shown again when collection restarts after the fragment stops and starts.
    lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.eventChannel.receiveAsFlow().collect { event ->
          when (event) {
            PushNotificationsStatus.AppPushNotificationsEnabled -> {
              val dismissCallback =
                AutomationTipsAction.DismissDialogAndTips {
                  dismiss()
                }
              showAlert(
                title = R.string.automation_push_notification_app_enabled_header,
                msg = R.string.automation_push_notification_app_enabled_message,
                action = R.string.buttons_ok,
                actionClickCallback = dismissCallback
              )
            }
            PushNotificationsStatus.NotificationsNotEnabled -> {
              val dismissCallback =
                AutomationTipsAction.DismissDialogAndTips {
                  dismiss()
                }
              showAlert(
                title = R.string.automation_push_notification_enable_header,
                msg = R.string.automation_push_notification_enable_message,
                action = R.string.buttons_ok,
                actionClickCallback = dismissCallback
              )
            }
            // This callback does not dismiss the fragment. It opens this app's own notification
            // settings page, found by its package name.
            PushNotificationsStatus.SystemPushNotificationsNotEnabled -> {
              val turnOnSystemNotificationCallback =
                AutomationTipsAction.DismissDialogAndTips {
                  startActivity(
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                      .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
                  )
                }
              showAlert(
                title = R.string.automation_push_notification_fix_header,
                msg = R.string.automation_push_notification_fix_message,
                action = R.string.automation_push_notification_fix_button,
                actionClickCallback = turnOnSystemNotificationCallback,
                dismiss = R.string.buttons_cancel
              )
            }
          }
        }
      }
    }
    // uiState is read with collectAsState() and no initial value below, so it is a StateFlow. Its
    // current value is delivered again each time collection restarts, which means an error status
    // that stays set shows its alert again on every return to STARTED.
    lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.uiState
          .collect { uiState ->
            when (uiState.errorStatus) {
              TipsErrorStatus.GenericFailure ->
                showErrorAlert(
                  title = R.string.generic_error_title,
                  msg = R.string.generic_error_message
                )
              TipsErrorStatus.NoInternet ->
                showErrorAlert(
                  title = R.string.no_internet_title,
                  msg = R.string.no_internet_message
                )
              TipsErrorStatus.SystemsNotResponding ->
                showErrorAlert(
                  title = R.string.systems_not_responding_title,
                  msg = R.string.systems_not_responding_message
                )
              // Null means there is no error, so no alert is shown.
              null -> {}
            }
          }
      }
    }
    return ComposeView(requireContext()).apply {
      // Disposes the composition with the view tree's lifecycle rather than on detach, so it
      // follows the fragment's view.
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      setContent {
        JupiterTheme(translationService) {
          // The close action logs TipsClose before dismissing. The "maybe later" and "turn on
          // push" actions go straight to the view model.
          AutomationsScreen(
            uiState = viewModel.uiState.collectAsState().value,
            dismiss = {
              viewModel.trackingUtil.onTrackingUpdate(AutomationEvent.TipsClose)
              dismiss()
            },
            maybeLater = viewModel::onMaybeLater,
            turnOnPush = viewModel::turnOnPushNotifications,
            modifier = Modifier
          )
        }
      }
    }
  }

  override fun getTheme(): Int = R.style.Theme_jupiter_FullScreenDialogStyle

  override fun onStart() {
    super.onStart()
    // Runs on every start, including when the user comes back from the settings page opened above,
    // so the push config is reloaded after any change made there.
    viewModel.loadSystemPushConfig()
  }

  /** Runs an alert's action: a retry asks again to turn push on, the other runs its callback. */
  private class ActionClickListener(
    private val action: AutomationTipsAction?,
    private val fragment: AutomationTipsDialogFragment
  ) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
      // The which argument is ignored, because this listener is only set on positive buttons.
      when (action) {
        AutomationTipsAction.RetryEnableAppNotifications -> fragment.viewModel.turnOnPushNotifications()
        is AutomationTipsAction.DismissDialogAndTips -> action.action()
        null -> {}
      }
    }
  }
}
