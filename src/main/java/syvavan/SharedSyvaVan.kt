package syvavan

import sector.api.PanelService
import app.cache.CacheOnSuccess
import com.selvozo.models.Panel
import com.selvozo.models.error.ApiError
import config.RepositoryConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext
import logging.AppLogger
import result.ApiResult

/**
 * The class responsible for retrieving and caching data from the Panels endpoint of the API.
 *
 * @property panelApi The PanelService used by this repository to communicate with the API.
 * @property scope The dispatcher on which panel data is fetched.
 */
internal class SharedSyvaVan(
    private val panelApi: PanelService,
    private val config: RepositoryConfig,
    private val scope: CoroutineDispatcher
) : PanelRepository {

    /**
     * Replay of one gives new subscribers the latest result at once; dropping the oldest value
     * means emit never suspends.
     */
    private val panelUpdates = MutableSharedFlow<ApiResult<ApiError, Panel>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private val panelUpdatesFlow: SharedFlow<ApiResult<ApiError, Panel>> = panelUpdates.asSharedFlow()

    /**
     * This function can be called in order to obtain the [Panel] information associated with the
     * panel given by [panelId].
     *
     * @param panelId The panel ID of the panel to be returned.
     * @param forceNetwork Whether or not to fetch from the network even if a cached version is
     *     available.
     * @return The retrieved panel information as an [ApiResult].
     */
    override suspend fun fetchPanel(panelId: String, forceNetwork: Boolean): ApiResult<ApiError, Panel> {
        return cache.getOrAwait(panelId, forceNetwork)
    }

    /**
     * To be used when callers want to view the return value of a fetchPanel request but
     * are not themselves responsible for making the request.
     */
    override fun getPanelUpdates(): SharedFlow<ApiResult<ApiError, Panel>> {
        return panelUpdatesFlow
    }

    /**
     * Exceptions thrown while fetching are logged and returned as ApiError.Unknown failures.
     */
    private val cache = CacheOnSuccess<String, ApiError, Panel>(
        onExceptionFallback = {
            AppLogger.log(
                "ApiError.Unknown(${it.message})!",
            )
            ApiResult.Failure(
                ApiError.Unknown(it),
            )
        },
        fetcher = { panelId ->
            withContext(scope) {
                // Both requests start before either is awaited, so the fetch takes as long as the
                // slower one, not the sum.
                val panelBody = async { panelApi.getPanel(panelId) }
                val capabilities = async { panelApi.getPanelCapabilities(panelId) }
                val panel = panelBody.await()
                val capabilitiesResult = capabilities.await()

                // Only a panel failure makes the result a failure; a capabilities failure still
                // yields a success.
                val result: ApiResult<ApiError, Panel> = if (panel is ApiResult.Success) {
                    // The panel's own capabilities are merged with the separately fetched ones;
                    // a failed capabilities request contributes nothing.
                    val extraCapabilities = when (capabilitiesResult) {
                        is ApiResult.Success -> capabilitiesResult.value
                        is ApiResult.Failure -> emptySet()
                    }
                    // A null capabilities field counts as empty, so null plus fetched [B] gives
                    // [B].
                    ApiResult.Success(
                        panel.value.copy(
                            capabilities = panel.value.capabilities.orEmpty() + extraCapabilities,
                            isLegacy = panel.value.isLegacy,
                        ),
                    )
                } else {
                    panel
                }
                if (result is ApiResult.Failure) {
                    AppLogger.log(
                        "There was a problem retrieving the panel (${result.error})!",
                    )
                }
                // Failures are emitted too, so observers of getPanelUpdates see every outcome of
                // this fetch.
                panelUpdates.emit(result)
                result
            }
        },
    )
}
