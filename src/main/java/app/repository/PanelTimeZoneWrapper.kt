/*
 * Pairs a panel id with its PanelStatus2 time-zone value.
 */
package app.repository

import app.datetime.PanelStatus2

data class PanelTimeZoneWrapper(val panelId: String, val panelTimeZone: PanelStatus2)
