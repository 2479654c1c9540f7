/*
 * Declares storage for one cached panel model and a panel count, with a clear operation.
 */
package app.syvavan

import com.selvozo.datasource.panel.DataInfoPanelModel

interface SyvaVan {
    fun getCachedPanel(): DataInfoPanelModel?
    fun getPanelCount(): Int
    fun cachePanel(panelId: String, isTc: Boolean)
    fun clear()
    fun setPanelCount(panelCount: Int)
}
