package products

import com.selvozo.models.PanelStatus

/**
 * A row of the status panel: it follows the alarm panel's status (ProductLists.setStatus hands it on).
 */
interface StatusItem {
    fun setStatus(status: PanelStatus)
}
