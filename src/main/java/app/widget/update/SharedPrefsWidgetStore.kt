/*
 * Persists widget data in SharedPreferences: the whole WidgetState as one JSON string under
 * "widget_state", plus widget ids and a last-refresh time under their own keys. Each state change
 * goes through updateState, which reads the current state, applies a transform, keeps the result
 * in memory and writes its JSON back. Reads use the in-memory copy first, then parse the stored
 * JSON, then fall back to WidgetState.DEFAULT. Changes to smartplug or evdavo data write
 * synchronously with commit, while panel, status and loading changes use the asynchronous apply.
 */
package app.widget.update

import android.content.SharedPreferences
import com.selvozo.data.model.WidgetState
import com.selvozo.models.Panel
import com.selvozo.models.PanelStatus
import com.selvozo.models.Smartplug
import com.selvozo.models.SmartplugStatus
import java.time.LocalDateTime
import java.time.OffsetDateTime

class SharedPrefsWidgetStore(
    private val prefs: SharedPreferences
) : WidgetStateStore {

    /**
     * Set only by updateState and never cleared, so after the first change this instance serves
     * state from memory and no longer parses prefs.
     */
    private var cachedState: WidgetState? = null

    /**
     * DEFAULT is used when the key is absent or fromJson yields null.
     */
    override val state: WidgetState
        get() = cachedState ?: WidgetState.fromJson(prefs.getString("widget_state", null))
            ?: WidgetState.DEFAULT

    override fun updateEvdavo(panelId: String?, evdavo: List<Smartplug>) {
        updateState({ it.updateEvdavo(evdavo, panelId) }, true)
    }

    override fun updatePanel(panel: Panel) {
        updateState({ it.updatePanel(panel, null) }, false)
    }

    /**
     * Clears the panel while recording the message, then replaces the status with a fresh
     * PanelStatus and no message.
     */
    override fun setPanelError(message: String?) {
        updateState({
            it.updatePanel(null, message)
                .updatePanelStatus(PanelStatus(), null)
        }, false)
    }

    override fun setPanelStatus(status: PanelStatus?, message: String?) {
        updateState({ it.updatePanelStatus(status, message) }, false)
    }

    /**
     * SharedPreferences has no int-array type, so ids are stored as decimal strings, and duplicate
     * ids collapse into one entry of the set.
     */
    override fun saveSmartplugWidgetIds(ids: IntArray) {
        prefs.edit()
            .putStringSet("smartplug_widget_ids", ids.map { it.toString() }.toSet())
            .apply()
    }

    override fun saveLastRefresh(millis: Long) {
        prefs.edit().putLong("last_refresh_millis", millis).apply()
    }

    override fun setPanelStatusLoading() {
        updateState({ it.setIsLoadingPanelStatus(true) }, false)
    }

    override fun setPanelLoading() {
        updateState({ it.setIsLoadingPanel(true) }, false)
    }

    override fun reset() {
        updateState({ WidgetState.DEFAULT }, false)
    }

    override fun updateSmartplugStatus(
        plugId: String,
        status: SmartplugStatus,
        time: LocalDateTime?,
        offsetTime: OffsetDateTime?
    ) {
        updateState({ it.updateSmartplugStatus(plugId, status, time, offsetTime) }, true)
    }

    override fun setEvdavoLoading(isLoading: Boolean) {
        updateState({ it.setIsLoadingEvdavo(isLoading) }, false)
    }

    override fun setSmartplugError(plugId: String, errorMessage: String) {
        updateState({ it.setSmartplugError(plugId, errorMessage) }, true)
    }

    /**
     * Each stored string is parsed back with toInt, and an absent key gives an empty array.
     */
    override val statusWidgetIds: IntArray
        get() = prefs.getStringSet("status_widget_ids", emptySet())!!
            .map { it.toInt() }
            .toIntArray()

    /**
     * Returns 0 when no refresh time has been saved.
     */
    override val lastRefresh: Long
        get() = prefs.getLong("last_refresh_millis", 0)

    override fun clearEvdavo() {
        updateState({ it.copy(evdavo = null) }, true)
    }

    override fun removeSmartplug(smartplugId: String) {
        updateState({ it.removeSmartplug(smartplugId) }, true)
    }

    /**
     * The transform sees the cached state when there is one. The cache is updated before the
     * write, so later reads see newState even while an apply is still pending. commit blocks until
     * the write finishes, and apply returns at once.
     */
    fun updateState(update: (WidgetState) -> WidgetState, commit: Boolean) {
        val current = state
        val newState = update(current)
        cachedState = newState
        val editor = prefs.edit().putString("widget_state", newState.toJson())
        if (commit) {
            editor.commit()
        } else {
            editor.apply()
        }
    }
}
