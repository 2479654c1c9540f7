/*
 * Immutable UI state for one smart plug row. It is made Parcelable through Parcelize, so it can be
 * written to a Bundle.
 */
package evdavo

import android.os.Parcelable
import com.selvozo.models.Smartplug
import com.selvozo.models.SmartplugStatus
import kotlinx.parcelize.Parcelize
import app.datetime.PanelStatus2

@Parcelize
data class SmartPlugItemModel(
    val itemId: String,
    val serial: String,
    val smartplugStatus: SmartplugStatus,
    val label: String?,
    val smartplugType: Smartplug.SmartplugType,
    val isLoading: Boolean,
    val timestamp: String?,
    val timeZone: PanelStatus2?,
    val hasSettingsAccess: Boolean,
    val statusChanged: Boolean,
) : Parcelable {

    /**
     * True only for UNKNOWN or UNREACHABLE while not loading. During loading the status counts as
     * available, so buildStatusText keeps the date.
     */
    fun isStatusUnavailable(): Boolean =
        (smartplugStatus == SmartplugStatus.UNKNOWN ||
            smartplugStatus == SmartplugStatus.UNREACHABLE) && !isLoading
}
