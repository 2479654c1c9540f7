/*
 * Counterparts of the dispatcher helpers: they send a disarm-to-partial-arm event, build default
 * params from an owner's prepared fragment state and key, save alerts into the draft store rather
 * than the main alert store, and run a callback.
 */
package app.automation.ui

import com.selvozo.domain.automation.model.StateChangeModel
import com.selvozo.models.temperaturealert.TemperatureAlert
import config.RuleEvent
import host.ScreenOwner
import params.createDefaultParams
import temperature.TemperatureAlertDraftStore
import kotlin.Unit

internal fun applyDisarmToPartialArm(onEvent: (RuleEvent) -> Unit) {
    onEvent(RuleEvent.StateChange(StateChangeModel.DisarmToPartialArm))
}

internal fun createOwnerDefaultParams(owner: ScreenOwner): Any {
    val fragment = owner.fragment
    fragment.prepare()
    return createDefaultParams(fragment.screenState, owner.key)
}

internal fun storePendingTemperatureAlerts(updatedAlerts: List<TemperatureAlert>) {
    TemperatureAlertDraftStore.alerts = updatedAlerts
}

internal fun invokeDeferredCallback(callback: () -> Unit) {
    callback()
}
