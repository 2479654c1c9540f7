package com.selvozo.data.model

import com.selvozo.models.ArmStatus
import com.selvozo.models.Panel
import com.selvozo.models.PanelStatus
import com.selvozo.models.Smartplug
import com.selvozo.models.SmartplugStatus
import com.selvozo.ui.model.WidgetPanelState
import com.squareup.moshi.Moshi
import java.time.LocalDateTime
import java.time.OffsetDateTime
import json.JsonAdapters

/** The panel's arm status as the status widget shows it, or the key of the error that stopped it loading. */
data class WidgetStatusState(
    val status: ArmStatus?,
    val statusTime: String?,
    val panelTimeZoneOffset: Int?,
    val timeZoneName: String?,
    val errorMessageKey: String?,
)

/** The smart plugs the plug widget lists, or the key of the error that stopped them loading. */
data class WidgetEvdavoState(
    val evdavo: List<WidgetSmartplugItem>,
    val errorMessageKey: String?,
)

/**
 * What the app widgets show, stored as JSON between updates: the panel, its status, its smart
 * plugs, and which of them is loading. Every change returns a new state.
 */
data class WidgetState(
    val panel: WidgetPanelState?,
    val panelStatus: WidgetStatusState?,
    val evdavo: WidgetEvdavoState?,
    val isLoadingPanel: Boolean,
    val isLoadingPanelStatus: Boolean,
    val isLoadingEvdavo: Boolean,
) {
    val hasEvdavo: Boolean
        get() = !evdavo?.evdavo.isNullOrEmpty()

    fun isLoadingPanelOrEvdavo(): Boolean = isLoadingPanel || isLoadingEvdavo

    fun setIsLoadingPanel(isLoading: Boolean) = copy(isLoadingPanel = isLoading)

    fun setIsLoadingPanelStatus(isLoading: Boolean) = copy(isLoadingPanelStatus = isLoading)

    fun setIsLoadingEvdavo(isLoading: Boolean) = copy(isLoadingEvdavo = isLoading)

    /** A null panel keeps the one shown, with the error key given. */
    fun updatePanel(panel: Panel?, errorMessageKey: String?) = copy(
        panel = panel?.let { WidgetPanelState.from(it, errorMessageKey) }
            ?: this.panel?.copy(errorMessageKey = errorMessageKey),
        isLoadingPanel = false,
    )

    fun updatePanelStatus(status: PanelStatus?, errorMessageKey: String?) = copy(
        panelStatus = WidgetStatusState(status?.status, status?.statusTime, status?.panelTimeZoneOffset, status?.timeZoneName, errorMessageKey),
        isLoadingPanelStatus = false,
    )

    /** The plugs loaded, or (empty) with the key of the error that stopped them loading. */
    fun updateEvdavo(evdavo: List<Smartplug>, errorMessageKey: String?) = copy(
        evdavo = WidgetEvdavoState(evdavo.map { WidgetSmartplugItem.from(it) }, errorMessageKey),
        isLoadingEvdavo = false,
    )

    fun updateSmartplugStatus(
        smartplugId: String,
        status: SmartplugStatus,
        lastChanged: LocalDateTime?,
        lastChangedLocal: OffsetDateTime?,
    ) = updateSmartplug(smartplugId) {
        if (lastChanged != null && lastChangedLocal != null) {
            it.updateStatus(status, lastChanged, lastChangedLocal)
        } else {
            it.copy(smartplugStatus = status, isLoading = false)
        }
    }

    fun setSmartplugError(smartplugId: String, errorMessage: String) =
        updateSmartplug(smartplugId) { it.updateErrorMessage(errorMessage) }

    /** The plug is switching: its row shows so until its new status or its error is stored. */
    fun removeSmartplug(smartplugId: String) = updateSmartplug(smartplugId) { it.updateIsLoading(true) }

    private fun updateSmartplug(smartplugId: String, update: (WidgetSmartplugItem) -> WidgetSmartplugItem) =
        copy(evdavo = evdavo?.copy(evdavo = evdavo.evdavo.map { if (it.id == smartplugId) update(it) else it }))

    fun toJson(): String = adapter.toJson(this)

    companion object {
        val DEFAULT = WidgetState(null, null, null, false, false, false)

        private val adapter = Moshi.Builder().add(JsonAdapters()).build().adapter(WidgetState::class.java)

        /** Null when there is no JSON. */
        fun fromJson(json: String?): WidgetState? = json?.let { adapter.fromJson(it) }
    }
}
