/*
 * Defines the automation tracking events. Each object is a singleton subtype that passes its own
 * action string to the sealed base, and all of them share the event name "automation". The base
 * turns that action into a one-entry params map under "automation_action", so callers pick an
 * object and read name and params without building anything.
 */
package com.selvozo.trackingutils

import com.selvozo.trackingutils.TrackingEvent.EventParam
import com.selvozo.trackingutils.TrackingEvent.EventParam.ParamString

/**
 * The action constructor parameter is not stored as a property; it is read only once, when params
 * is initialized below.
 */
sealed class AutomationEvent(
    action: String,
) : TrackingEvent {
    data object Add : AutomationEvent("add")

    data object Delete : AutomationEvent("delete")

    data object Edit : AutomationEvent("edit")

    data object AddBack : AutomationEvent("add_back")

    data object EditBack : AutomationEvent("edit_back")

    data object AddSave : AutomationEvent("add_save")

    data object EditSave : AutomationEvent("edit_save")

    data object AddCancel : AutomationEvent("add_cancel")

    data object EditCancel : AutomationEvent("edit_cancel")

    data object Open : AutomationEvent("open")

    data object Close : AutomationEvent("close")

    data object TipsOpen : AutomationEvent("tips_open")

    data object TipsClose : AutomationEvent("tips_close")

    data object SkipPartialArming : AutomationEvent("skip_partial_arming")

    data object TipsNotificationEnable : AutomationEvent("tips_notification_enable")

    data object TipsMaybeLater : AutomationEvent("tip_maybe_later")

    data object TipsNotificationPrefsUpdated : AutomationEvent("tips_notification_prefs_updated")

    data object TipsNotificationSettingsOpen : AutomationEvent("tips_notification_settings_open")

    override val name: String = "automation"

    /**
     * Built once per object, so for example Open yields {"automation_action" ->
     * ParamString("open")}.
     */
    override val params: Map<String, EventParam> =
        mapOf("automation_action" to ParamString(action))
}
