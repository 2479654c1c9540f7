package com.selvozo.data.model

import com.selvozo.models.ArmStatus
import com.selvozo.models.InstallationStatus
import com.selvozo.models.Panel
import com.selvozo.models.PanelStatus
import com.selvozo.models.Smartplug
import com.selvozo.models.SmartplugStatus
import com.squareup.moshi.Moshi
import java.time.LocalDateTime
import java.time.OffsetDateTime
import json.JsonAdapters

/**
 * What the home-screen widgets show, kept between updates as JSON: the panel, its arm status and its
 * smart plugs, each with its own loading flag and error key. Every change returns a new state.
 */
data class WidgetState(
    val panel: WidgetPanelState? = null,
    val panelStatus: WidgetStatusState? = null,
    val evdavo: WidgetEvdavoState? = null,
    val isLoadingPanel: Boolean = false,
    val isLoadingPanelStatus: Boolean = false,
) {
    /** Whether smart plugs are loaded for the panel; null before any were loaded. */
    val hasEvdavo: Boolean?
        get() = evdavo?.evdavo?.isNotEmpty()

    fun isLoadingPanelOrEvdavo(): Boolean = isLoadingPanel || evdavo?.isLoading == true

    fun setIsLoadingPanel(isLoading: Boolean): WidgetState = copy(isLoadingPanel = isLoading)

    fun setIsLoadingPanelStatus(isLoading: Boolean): WidgetState = copy(isLoadingPanelStatus = isLoading)

    fun setIsLoadingEvdavo(isLoading: Boolean): WidgetState =
        copy(evdavo = (evdavo ?: WidgetEvdavoState()).copy(isLoading = isLoading))

    /** A loaded panel, or (panel null) the error key of a failed load. */
    fun updatePanel(panel: Panel?, errorMessageKey: String?): WidgetState =
        copy(
            panel = panel?.let { WidgetPanelState.from(it) } ?: WidgetPanelState(errorMessageKey = errorMessageKey),
            isLoadingPanel = false,
        )

    fun updatePanelStatus(status: PanelStatus?, errorMessageKey: String?): WidgetState =
        copy(
            panelStatus = WidgetStatusState(
                status = status?.status,
                statusTime = status?.statusTime,
                panelTimeZoneOffset = status?.panelTimeZoneOffset,
                timeZoneName = status?.timeZoneName,
                errorMessageKey = errorMessageKey,
            ),
            isLoadingPanelStatus = false,
        )

    fun updateEvdavo(evdavo: List<Smartplug>, panelId: String?): WidgetState =
        copy(evdavo = WidgetEvdavoState(panelId, evdavo.map { WidgetSmartplugItem.from(it) }))

    /** A plug's new status; the times of the change are kept when both are known. */
    fun updateSmartplugStatus(
        smartplugId: String,
        status: SmartplugStatus,
        lastChanged: LocalDateTime?,
        lastChangedLocal: OffsetDateTime?,
    ): WidgetState = updateSmartplug(smartplugId) { item ->
        if (lastChanged != null && lastChangedLocal != null) {
            item.updateStatus(status, lastChanged, lastChangedLocal)
        } else {
            item.copy(smartplugStatus = status, isLoading = false)
        }
    }

    fun setSmartplugError(smartplugId: String, errorMessage: String): WidgetState =
        updateSmartplug(smartplugId) { it.updateErrorMessage(errorMessage) }

    fun removeSmartplug(smartplugId: String): WidgetState =
        copy(evdavo = evdavo?.let { plugs -> plugs.copy(evdavo = plugs.evdavo.filterNot { it.id == smartplugId }) })

    private fun updateSmartplug(smartplugId: String, update: (WidgetSmartplugItem) -> WidgetSmartplugItem): WidgetState =
        copy(evdavo = evdavo?.let { plugs ->
            plugs.copy(evdavo = plugs.evdavo.map { if (it.id == smartplugId) update(it) else it })
        })

    fun toJson(): String = adapter.toJson(this)

    companion object {
        @JvmField
        val DEFAULT = WidgetState()

        private val adapter by lazy { Moshi.Builder().add(JsonAdapters()).build().adapter(WidgetState::class.java) }

        /** The stored state, or null when nothing (or nothing readable) is stored. */
        fun fromJson(json: String?): WidgetState? =
            json?.let { runCatching { adapter.fromJson(it) }.getOrNull() }
    }
}

/** The widgets' copy of the panel: what the status widget shows and its slider needs. */
data class WidgetPanelState(
    val panelId: String? = null,
    val pinCodeLength: Int? = null,
    val displayName: String? = null,
    val canPartialArm: Boolean = false,
    val brameNiaEnabled: Boolean = false,
    val canBrameNia: Boolean = false,
    val installationStatus: InstallationStatus? = null,
    val hasEvdavo: Boolean? = null,
    val errorMessageKey: String? = null,
) {
    companion object {
        fun from(panel: Panel) = WidgetPanelState(
            panelId = panel.panelId,
            pinCodeLength = panel.panelCodeLength,
            displayName = panel.safeDisplayName,
            canPartialArm = panel.canPartialArm,
            brameNiaEnabled = panel.brameNiaEnabled,
            canBrameNia = panel.canBrameNia,
            installationStatus = panel.installationStatus,
            hasEvdavo = panel.hasPlugs(),
        )
    }
}

/** The panel's arm status as the widgets show it, with the panel's time zone. */
data class WidgetStatusState(
    val status: ArmStatus? = null,
    val statusTime: String? = null,
    val panelTimeZoneOffset: Int? = null,
    val timeZoneName: String? = null,
    val errorMessageKey: String? = null,
)

/** The panel's smart plugs as the plug widget lists them. */
data class WidgetEvdavoState(
    val panelId: String? = null,
    val evdavo: List<WidgetSmartplugItem> = emptyList(),
    val isLoading: Boolean = false,
    val errorMessageKey: String? = null,
)
