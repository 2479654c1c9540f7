/*
 * Reports that the user postponed by sending NotificationsNotEnabled through the event channel.
 */
package app.automation.tips

internal class MaybeLaterCoroutine(private val viewModel: AutomationTipsViewModel) {
    suspend operator fun invoke() {
        viewModel.eventChannel.send(PushNotificationsStatus.NotificationsNotEnabled)
    }
}
