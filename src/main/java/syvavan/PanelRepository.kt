/*
 * Declares a contract to fetch a panel by ID and to observe panel results as a shared flow.
 */
package syvavan

import com.selvozo.models.Panel
import com.selvozo.models.error.ApiError
import kotlinx.coroutines.flow.SharedFlow
import result.ApiResult

interface PanelRepository {
    /**
     * When forceNetwork is true, the panel is fetched from the network even if a cached copy
     * exists.
     */
    suspend fun fetchPanel(panelId: String, forceNetwork: Boolean): ApiResult<ApiError, Panel>
    fun getPanelUpdates(): SharedFlow<ApiResult<ApiError, Panel>>
}
