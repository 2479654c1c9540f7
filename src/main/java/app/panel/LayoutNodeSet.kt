package app.panel

import com.selvozo.models.Login
import com.selvozo.models.Panel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.flow.nonNullValues
import app.repository.PanelService

/**
 * Kind 0 holds a PanelService and a Login. Kind 1 (a lazy value and Compose's internal set of
 * layout nodes, merged into this class by the shrinker, with addNode and removeNode) is left out.
 */
class LayoutNodeSet {

    private val kind: Int
    val primary: Any
    val secondary: Any

    constructor(
        panelRepository: PanelService,
        login: Login,
    ) {
        kind = 0
        primary = panelRepository
        secondary = login
    }

    fun observePanel(): Flow<Any?> {
        val upstream = (primary as PanelService).dataSource.panelFlow.nonNullValues()
        val mapper =
            BuildSettingsLambda(owner = this)
        return upstream.map { panel: Panel -> mapper.invokeSuspend(panel) }
    }

    /**
     * Kind 0 uses the default object string.
     */
    override fun toString(): String =
        when (kind) {
            else -> super.toString()
        }
}
