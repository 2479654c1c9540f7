/*
 * Renders at most one call-to-action card on the home screen, picked in priority order:
 * temperature alert, then automations, then feedback. The temperature and automations cards work
 * the same way. Each button first reports a tracking event through the fragment's trackingUtil.
 * The primary button then opens a NotificationDialogFragment whose content travels as a Parcelable
 * in a Bundle. Both buttons then clear the matching flag on the fragment's automationViewModel and
 * launch its suspend dismissal. The feedback card instead switches the host activity to the
 * Feedback tab, and all state read or written here belongs to the passed fragment and its view
 * model.
 */
package app.daldenix

import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.selvozo.crow.CrowActivity
import com.selvozo.crow.R
import com.selvozo.crow.home.daldenix.DaldeNixFragment
import com.selvozo.crow.home.notification.AnnouncementType
import com.selvozo.domain.automation.model.AutomationSupportLevel
import com.selvozo.trackingutils.CommunicationHubEvent
import com.selvozo.trackingutils.NavigationTracking
import components.showTitledDialog
import kotlinx.coroutines.launch
import app.ui.hilt.NotificationCardContent
import app.ui.hilt.NotificationDialogData
import app.ui.hilt.NotificationDialogFragment
import app.theme2.AppTheme
import app.theme2.JupiterDimens

/**
 * Callers decide visibility through the three flags; when more than one is true, only the first by
 * priority is shown, and with all three false the function emits nothing.
 */
@Composable
public fun AppTheme.DaldeNixCtaContent(
    showTemperatureCta: Boolean,
    showAutomationsCta: Boolean,
    showFeedbackCta: Boolean,
    fragment: DaldeNixFragment
) {
    // Built once and handed to whichever card is shown; the two padding calls add up, giving 24dp
    // above, 4dp below and JupiterDimens.horizontalPadding on each side.
    val ctaModifier = Modifier
        .fillMaxWidth(1f)
        .padding(top = 24.dp, bottom = 4.dp)
        .padding(horizontal = JupiterDimens.horizontalPadding)

    when {
        showTemperatureCta -> {
            // The primary button tracks DialogOpen before showing the dialog on the fragment's
            // childFragmentManager, and the secondary tracks NotificationDismiss. Both then set
            // showTemperatureCta to false at once and run dismissTemperatureCta in viewModelScope,
            // which is tied to the view model rather than to this composition, so the launched
            // dismissal is not cancelled when the card leaves the screen.
            showTitledDialog(
                title = stringResource(R.string.temperature_alert_cta_title),
                titleColor = colors.foreground.primary,
                descriptionColor = colors.foreground.secondary,
                primaryButtonColor = colors.foreground.action,
                primaryButtonClick = {
                    fragment.trackingUtil.onTrackingUpdate(
                        CommunicationHubEvent(
                            CommunicationHubEvent.CommunicationHubAction.DialogOpen,
                            CommunicationHubEvent.CommunicationHubMessageId.TemperatureAlert
                        )
                    )
                    val dialogData = NotificationDialogData(
                        R.string.temperature_alert_cta_title,
                        R.string.temperature_alert_dialog_description,
                        R.drawable.sc_smart_alerts_picture,
                        R.string.temperature_alert_cta_primary,
                        R.drawable.sc_temperature_icon,
                        AnnouncementType.TEMPERATURE
                    )
                    val dialog = NotificationDialogFragment()
                    val bundle = Bundle()
                    bundle.putParcelable("NOTIFICATION_DIALOG_DATA", dialogData)
                    dialog.arguments = bundle
                    dialog.show(fragment.childFragmentManager, dialog.tag)
                    val viewModel = fragment.automationViewModel
                    viewModel.showTemperatureCta.value = false
                    viewModel.viewModelScope.launch { viewModel.dismissTemperatureCta() }
                },
                secondaryButtonClick = {
                    fragment.trackingUtil.onTrackingUpdate(
                        CommunicationHubEvent(
                            CommunicationHubEvent.CommunicationHubAction.NotificationDismiss,
                            CommunicationHubEvent.CommunicationHubMessageId.TemperatureAlert
                        )
                    )
                    val viewModel = fragment.automationViewModel
                    viewModel.showTemperatureCta.value = false
                    viewModel.viewModelScope.launch { viewModel.dismissTemperatureCta() }
                },
                iconResource = R.drawable.sc_discover_icon,
                message = stringResource(R.string.temperature_alert_cta_description),
                modifier = ctaModifier
            )
        }
        // Same flow as the temperature card, but with the Automation message id and the
        // automations flag and dismissal; only the announcement type of the dialog is computed at
        // click time.
        showAutomationsCta -> {
            showTitledDialog(
                title = stringResource(R.string.alert_management_cta_title),
                titleColor = colors.foreground.primary,
                descriptionColor = colors.foreground.secondary,
                primaryButtonColor = colors.foreground.action,
                primaryButtonClick = {
                    fragment.trackingUtil.onTrackingUpdate(
                        CommunicationHubEvent(
                            CommunicationHubEvent.CommunicationHubAction.DialogOpen,
                            CommunicationHubEvent.CommunicationHubMessageId.Automation
                        )
                    )
                    val dialogData = NotificationDialogData(
                        R.string.alert_management_cta_title,
                        R.string.alert_management_dialog_description,
                        R.drawable.automations_cta_illustration,
                        R.string.alert_management_cta_primary,
                        R.drawable.sc_arming_automations_icon,
                        if (fragment.automationViewModel.automationSupportLevel.value == AutomationSupportLevel.SMART_PLUGS) {
                            // V2 is chosen only when automationSupportLevel currently equals
                            // SMART_PLUGS; every other value falls through to V1.
                            AnnouncementType.ARMING_AUTOMATIONS_V2
                        } else {
                            AnnouncementType.ARMING_AUTOMATIONS_V1
                        }
                    )
                    val dialog = NotificationDialogFragment()
                    val bundle = Bundle()
                    bundle.putParcelable("NOTIFICATION_DIALOG_DATA", dialogData)
                    dialog.arguments = bundle
                    dialog.show(fragment.childFragmentManager, dialog.tag)
                    val viewModel = fragment.automationViewModel
                    viewModel.showAutomationsCta.value = false
                    viewModel.viewModelScope.launch { viewModel.dismissAutomationsCta() }
                },
                secondaryButtonClick = {
                    fragment.trackingUtil.onTrackingUpdate(
                        CommunicationHubEvent(
                            CommunicationHubEvent.CommunicationHubAction.NotificationDismiss,
                            CommunicationHubEvent.CommunicationHubMessageId.Automation
                        )
                    )
                    val viewModel = fragment.automationViewModel
                    viewModel.showAutomationsCta.value = false
                    viewModel.viewModelScope.launch { viewModel.dismissAutomationsCta() }
                },
                iconResource = R.drawable.sc_discover_icon,
                message = stringResource(R.string.alert_management_cta_description),
                modifier = ctaModifier
            )
        }
        // Unlike the two cards above, neither button here clears a visibility flag before
        // dismissFeedbackCta runs. The primary button switches the host activity to the Feedback
        // tab and then tracks FeedbackNavigation, while the secondary button only tracks
        // SupportTracking and dismisses.
        showFeedbackCta -> {
            NotificationCardContent(
                onPrimaryButtonClick = {
                    val activity = fragment.activity as CrowActivity
                    activity.openTab(CrowActivity.TabDestination.Feedback)
                    fragment.trackingUtil.onTrackingUpdate(NavigationTracking.FeedbackNavigation)
                    val viewModel = fragment.automationViewModel
                    viewModel.viewModelScope.launch { viewModel.dismissFeedbackCta() }
                },
                onSecondaryButtonClick = {
                    fragment.trackingUtil.onTrackingUpdate(NavigationTracking.SupportTracking)
                    val viewModel = fragment.automationViewModel
                    viewModel.viewModelScope.launch { viewModel.dismissFeedbackCta() }
                },
                modifier = ctaModifier
            )
        }
    }
}
