/*
 * Decides whether the temperature and automation announcement prompts should show, publishes both
 * decisions on the view model, and reports each shown prompt to the tracker. Each prompt shows
 * only when its stored preference flag is still false and the login has both the matching feature
 * and feature announcements enabled; a missing flag counts as not shown. Tracking reads the values
 * back from the view model's state after writing them.
 */
package home.viewmodel

import homescreen.HomeViewModel
import com.selvozo.trackingutils.CommunicationHubEvent
import com.selvozo.trackingutils.CommunicationHubEvent.CommunicationHubAction
import com.selvozo.trackingutils.CommunicationHubEvent.CommunicationHubMessageId

class FeatureAnnouncementStatusCollector(private val viewModel: HomeViewModel) {
    operator fun invoke() {
        val isShownBySetting = viewModel.appSettings.liveAppPreferences.sharedPreferences()
            .getBoolean("TEMPERATURE_ANNOUNCEMENT_SHOWN", false)
        val login = viewModel.login
        // Example: flag false, temperature notifications on, announcements off gives false, so no
        // prompt and no event.
        val shouldShowDoors = (!isShownBySetting
            && login.hasTemperatureNotifications()
            && login.hasFeatureAnnouncement())
        viewModel.showTemperatureCta.value = shouldShowDoors
        val isAutomationAnnouncementShownBySetting = viewModel.appSettings.liveAppPreferences.sharedPreferences()
            .getBoolean("AUTOMATION_ANNOUNCEMENT_SHOWN", false)
        val showAutomationAnnouncement = (!isAutomationAnnouncementShownBySetting
            && login.hasArmingAutomationFeature()
            && login.hasFeatureAnnouncement())
        viewModel.showAutomationsCta.value = showAutomationAnnouncement
        val doorsAnnouncementShown = viewModel.showTemperatureCta.value
        val automationAnnouncementShown = viewModel.showAutomationsCta.value
        val tracker = viewModel.trackingUtil
        if (doorsAnnouncementShown) {
            tracker.onTrackingUpdate(
                CommunicationHubEvent(
                    CommunicationHubAction.NotificationShown,
                    CommunicationHubMessageId.TemperatureAlert)
                )
            }
        if (automationAnnouncementShown) {
            tracker.onTrackingUpdate(
                CommunicationHubEvent(
                    CommunicationHubAction.NotificationShown,
                    CommunicationHubMessageId.Automation)
                )
        }
    }
}
