package app.daldenix

import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.selvozo.crow.BottomBarNavigation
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
 * Shows at most one call to action. Branch order sets priority: temperature, then automations,
 * then feedback. When all three flags are false, nothing is drawn.
 */
@Composable
public fun AppTheme.DaldeNixCtaContent(
    showTemperatureCta: Boolean,
    showAutomationsCta: Boolean,
    showFeedbackCta: Boolean,
    fragment: DaldeNixFragment
) {
    // One modifier is shared by every branch, so all cards get the same full width and spacing.
    val ctaModifier = Modifier
        .fillMaxWidth(1f)
        .padding(top = 24.dp, bottom = 4.dp)
        .padding(horizontal = JupiterDimens.horizontalPadding)

    when {
        showTemperatureCta -> {
            // The primary button records a Display event, opens the full
            // NotificationDialogFragment and then dismisses the card. The secondary button records
            // Dismiss and only dismisses.
            showTitledDialog(
                title = string(R.string.temperature_alert_cta_title),
                titleColor = colors.text.primary.color,
                descriptionColor = colors.neutral.secondary,
                primaryButtonColor = colors.brand.primary,
                primaryButtonClick = {
                    fragment.trackingUtil.track(
                        CommunicationHubEvent(
                            CommunicationHubEvent.Action.Display,
                            CommunicationHubEvent.MessageId.TemperatureAlert2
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
                    fragment.trackingUtil.track(
                        CommunicationHubEvent(
                            CommunicationHubEvent.Action.Dismiss,
                            CommunicationHubEvent.MessageId.TemperatureAlert2
                        )
                    )
                    val viewModel = fragment.automationViewModel
                    viewModel.showTemperatureCta.value = false
                    viewModel.viewModelScope.launch { viewModel.dismissTemperatureCta() }
                },
                iconResource = sector.smartsense.view.R.drawable.sc_discover_icon,
                message = string(R.string.temperature_alert_cta_description),
                modifier = ctaModifier
            )
        }
        // Only reached when the temperature call to action is not showing.
        showAutomationsCta -> {
            showTitledDialog(
                title = string(R.string.alert_management_cta_title),
                titleColor = colors.text.primary.color,
                descriptionColor = colors.neutral.secondary,
                primaryButtonColor = colors.brand.primary,
                primaryButtonClick = {
                    fragment.trackingUtil.track(
                        CommunicationHubEvent(
                            CommunicationHubEvent.Action.Display,
                            CommunicationHubEvent.MessageId.Automation
                        )
                    )
                    val dialogData = NotificationDialogData(
                        R.string.alert_management_cta_title,
                        R.string.alert_management_dialog_description,
                        R.drawable.automations_cta_illustration,
                        R.string.alert_management_cta_primary,
                        R.drawable.sc_arming_automations_icon,
                        if (fragment.automationViewModel.automationSupportLevel.value == AutomationSupportLevel.SMART_PLUGS) {
                            // At the SMART_PLUGS support level, the dialog gets the V2
                            // announcement. Every other level, including a null value, gets V1.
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
                    fragment.trackingUtil.track(
                        CommunicationHubEvent(
                            CommunicationHubEvent.Action.Dismiss,
                            CommunicationHubEvent.MessageId.Automation
                        )
                    )
                    val viewModel = fragment.automationViewModel
                    viewModel.showAutomationsCta.value = false
                    viewModel.viewModelScope.launch { viewModel.dismissAutomationsCta() }
                },
                iconResource = sector.smartsense.view.R.drawable.sc_discover_icon,
                message = string(R.string.alert_management_cta_description),
                modifier = ctaModifier
            )
        }
        // Unlike the two branches above, no show flag is cleared here. The card's visibility
        // depends on what dismissFeedbackCta changes.
        showFeedbackCta -> {
            // The cast below throws if the fragment is detached or hosted by an activity other
            // than CrowActivity.
            NotificationCardContent(
                onPrimaryButtonClick = {
                    val activity = fragment.activity as CrowActivity
                    val destination = BottomBarNavigation.FEEDBACK
                    val tab = when (destination) {
                        // The destination is always FEEDBACK, so only the Feedback branch runs.
                        // The exhaustive when still maps every tab.
                        BottomBarNavigation.HOME -> CrowActivity.Destination.Home
                        BottomBarNavigation.SUPPORT -> CrowActivity.Destination.Support
                        BottomBarNavigation.FEEDBACK -> CrowActivity.Destination.Feedback
                        BottomBarNavigation.ACCOUNT -> CrowActivity.Destination.Account
                    }
                    CrowActivity.navigate(tab, activity.navController)
                    fragment.trackingUtil.track(NavigationTracking.FeedbackNavigation)
                    val viewModel = fragment.automationViewModel
                    viewModel.viewModelScope.launch { viewModel.dismissFeedbackCta() }
                },
                onSecondaryButtonClick = {
                    fragment.trackingUtil.track(NavigationTracking.SupportTracking)
                    val viewModel = fragment.automationViewModel
                    viewModel.viewModelScope.launch { viewModel.dismissFeedbackCta() }
                },
                modifier = ctaModifier
            )
        }
    }
}
