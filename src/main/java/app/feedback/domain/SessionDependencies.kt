/*
 * Holds a source and a dependency typed as Any, with a private primary constructor. Only two
 * pairings can be built: Login with SessionBundle, or PanelRepository with CoroutineDispatcher.
 */
package app.feedback.domain

import app.repository.PanelService as PanelRepository
import app.session3.SessionBundle
import com.selvozo.models.Login
import kotlinx.coroutines.CoroutineDispatcher

internal class SessionDependencies private constructor(
    val source: Any,
    val dependency: Any,
) {
    constructor(login: Login, dependency: SessionBundle) : this(source = login, dependency = dependency)

    constructor(panelRepository: PanelRepository, dependency: CoroutineDispatcher) :
        this(source = panelRepository, dependency = dependency)
}
