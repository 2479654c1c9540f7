package app.panel

import arrow.core.Either
import com.selvozo.models.Panel
import com.selvozo.models.error.ApiError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import app.repository.PanelService

/**
 * Both fields are untyped, and their contents depend on the constructor used. Each method casts
 * them, so the instance must match the method called.
 */
class PanelRepositoryAdapter {

    val repository: Any?
    val dispatcher: Any?

    constructor(
        repository: Any?,
        dispatcher: Any?,
    ) {
        this.repository = repository
        this.dispatcher = dispatcher
    }

    constructor(
        panelRepository: PanelService,
        dispatcher: CoroutineDispatcher,
    ) {
        this.repository = panelRepository
        this.dispatcher = dispatcher
    }

    /**
     * The current panel, read on the dispatcher. Requires repository to be a PanelService and
     * dispatcher a CoroutineDispatcher, as set by the second constructor.
     */
    suspend fun runOnDispatcher(): Either<ApiError, Panel> =
        withContext(dispatcher as CoroutineDispatcher) {
            (repository as PanelService).dataSource.panelFlow.first().fold({ Either.Left(it) }, { Either.Right(it) })
        }
}
