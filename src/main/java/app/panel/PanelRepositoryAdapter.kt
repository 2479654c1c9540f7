package app.panel

import kotlinx.coroutines.CoroutineDispatcher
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
}
