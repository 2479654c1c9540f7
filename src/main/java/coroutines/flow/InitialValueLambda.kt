/*
 * Each invocation emits the stored NotificationSettingsModel once into the given collector, then
 * returns.
 */
package coroutines.flow

import app.notifications.ui.NotificationSettingsModel
import kotlinx.coroutines.flow.FlowCollector

class InitialValueLambda(private val initialValue: NotificationSettingsModel) :
    suspend (FlowCollector<NotificationSettingsModel>) -> Unit {

    override suspend fun invoke(upstreamValue: FlowCollector<NotificationSettingsModel>) {
        upstreamValue.emit(initialValue)
    }
}
