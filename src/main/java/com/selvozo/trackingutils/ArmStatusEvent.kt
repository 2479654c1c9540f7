/*
 * Analytics event for a change of arm status, sent with the panel's protocol label and the status
 * string as string params.
 */
package com.selvozo.trackingutils

import app.dashboard.ProtocolType

data class ArmStatusEvent(
        val armStatus: ArmStatus,
        val panelType: ProtocolType
) : TrackingEvent {

    enum class ArmStatus(val status: String) {
        TOTAL("total_arm"),
        PARTIAL("partial_arm"),
        DISARM("disarm"),
        ARM_ANNEX("arm_annex"),
        DISARM_ANNEX("disarm_annex")
    }

    override val name: String
        get() = "arm_status_set"

    /**
     * Built once from the constructor values, e.g. TOTAL gives arm_status=total_arm.
     */
    override val params: Map<String, TrackingEvent.EventParam.ParamString> = mapOf(
                "panel_type" to TrackingEvent.EventParam.ParamString(panelType.label),
                "arm_status" to TrackingEvent.EventParam.ParamString(armStatus.status)
        )
}
