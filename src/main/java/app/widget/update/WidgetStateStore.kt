/*
 * Declares the storage contract for widget data: a current WidgetState, widget ids and a
 * last-refresh time. Its operations move panel, panel status and smartplug data through loading,
 * loaded, error and cleared states.
 */
package app.widget.update

import com.selvozo.data.model.WidgetState
import com.selvozo.models.Panel
import com.selvozo.models.PanelStatus
import com.selvozo.models.Smartplug
import com.selvozo.models.SmartplugStatus
import java.time.LocalDateTime
import java.time.OffsetDateTime

interface WidgetStateStore {
    val state: WidgetState
    val statusWidgetIds: IntArray
    val lastRefresh: Long
    fun saveSmartplugWidgetIds(ids: IntArray)
    fun saveLastRefresh(millis: Long)
    fun setPanelStatusLoading()
    fun setPanelLoading()
    /**
     * Both arguments are nullable, so a caller can record a status, an error message, both or
     * neither.
     */
    fun setPanelStatus(status: PanelStatus?, errorMessage: String?)
    fun updatePanel(panel: Panel)
    fun setPanelError(errorMessage: String?)
    fun reset()
    fun setEvdavoLoading(isLoading: Boolean)
    fun updateEvdavo(panelId: String?, evdavo: List<Smartplug>)
    fun updateSmartplugStatus(
        smartplugId: String,
        status: SmartplugStatus,
        lastChanged: LocalDateTime?,
        lastChangedLocal: OffsetDateTime?
    )
    fun setSmartplugError(smartplugId: String, errorMessage: String)
    fun clearEvdavo()
    fun removeSmartplug(smartplugId: String)
}
