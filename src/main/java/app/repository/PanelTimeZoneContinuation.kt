package app.repository

import app.datetime.PanelStatus2
import com.selvozo.models.Panel

/**
 * Returns the wrapper's time zone only when it belongs to the given [panel], otherwise null.
 */
internal fun PanelTimeZoneWrapper?.panelTimeZoneFor(panel: Panel?): PanelStatus2? {
    val wrapper = this ?: return null
    // A wrapper for another panel, or no panel at all, yields null instead of a zone that does not
    // apply.
    if (panel == null || panel.panelId != wrapper.panelId) return null
    return wrapper.panelTimeZone
}
