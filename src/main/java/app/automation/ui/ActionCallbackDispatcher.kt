/*
 * Small helpers that pass fixed values or owner-derived data to callbacks and shared stores. They
 * send a disarm-to-partial-arm state change event, build params from an owner's prepared fragment,
 * write a temperature-alert list to a shared store, reset an activity, and forward two callbacks.
 */
package app.automation.ui

import com.selvozo.crow.CrowActivity
import com.selvozo.crow.planned.presentation.model.AddContactValidableFields
import com.selvozo.domain.automation.model.StateChangeModel
import com.selvozo.models.temperaturealert.TemperatureAlert
import config.RuleEvent
import host.ScreenOwner
import params.createParams
import temperature.TemperatureAlertStore
import kotlin.Unit

internal fun selectDisarmToPartialArm(onEvent: (RuleEvent) -> Unit) {
    onEvent(RuleEvent.StateChange(StateChangeModel.DisarmToPartialArm))
}

internal fun createOwnerParams(owner: ScreenOwner): Any {
    val fragment = owner.fragment
    // prepare() runs before screenState is read, so the params are built from the prepared state.
    fragment.prepare()
    return createParams(fragment.screenState, owner.key)
}

internal fun storeTemperatureAlerts(alerts: List<TemperatureAlert>) {
    TemperatureAlertStore.alerts = alerts
}

internal fun resetActivity(activity: CrowActivity) {
    activity.navigator().reset()
    activity.viewModel.ensureInitialized()
}

internal fun invokeConfirm(onConfirm: () -> Unit) {
    onConfirm()
}

internal fun dismissMobilePhoneError(dismissErrors: (AddContactValidableFields) -> Unit) {
    dismissErrors(AddContactValidableFields.MOBILE_PHONE)
}
