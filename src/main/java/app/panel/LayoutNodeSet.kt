package app.panel

import androidx.compose.ui.node.E0_2
import androidx.compose.ui.node.LayoutNode
import com.selvozo.models.Login
import com.selvozo.models.Panel
import kotlinx.coroutines.flow.Flow
import app.repository.PanelService

/**
 * Kind 0 holds a PanelService and a Login; kind 1 holds a lazy value and an E0_2 set. observePanel
 * works only for kind 0, and addNode and removeNode only for kind 1.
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

    constructor() {
        kind = 1
        // LazyThreadSafetyMode.NONE does no locking, so the first access must not race with
        // another thread.
        primary = lazy(LazyThreadSafetyMode.NONE, androidx.compose.ui.node.o_2.s)
        val onDepthChange = androidx.compose.ui.node.n_2()
        secondary = E0_2(onDepthChange)
    }

    @Suppress("UNCHECKED_CAST")
    fun addNode(node: LayoutNode) {
        if (!node.H()) {
            E0.a_2.r("DepthSortedSet.add called on an unattached node")
        }
        (secondary as E0_2<LayoutNode>).add(node)
    }

    fun observePanel(): Flow<Any?> {
        val upstream = Eb.a_2.g((primary as PanelService).panelStore.currentPanel)
        val mapper =
            BuildSettingsLambda(owner = this)
        return A.w_2.I(upstream) { panel: Panel -> mapper.invokeSuspend(panel) }
    }

    @Suppress("UNCHECKED_CAST")
    fun removeNode(node: LayoutNode): Boolean {
        if (!node.H()) {
            E0.a_2.r("DepthSortedSet.remove called on an unattached node")
        }
        return (secondary as E0_2<LayoutNode>).remove(node)
    }

    /**
     * Only kind 1 prints the node set; kind 0 uses the default object string.
     */
    override fun toString(): String =
        when (kind) {
            1 -> (secondary as E0_2<*>).toString()
            else -> super.toString()
        }
}
