/*
 * Packs four unrelated no-argument actions into one class and picks one by kind, casting target
 * and argument to the types that case needs. Every case returns Unit, and a mismatched pairing
 * throws a ClassCastException.
 */
package app.locks.ui

import com.selvozo.crow.locks.domain.model.LockItemModel
import com.selvozo.models.Panel
import com.selvozo.tc.ui.home.panel.ActivePanelFragment
import drawcache.DrawCacheNode
import drawcache.DrawCacheScope

internal class LocksActionRunner(
    private val kind: Int,
    private val target: Any?,
    private val argument: Any?,
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (target as (LockItemModel) -> Unit).invoke(argument as LockItemModel)
                return Unit
            }
            1 -> {
                (target as ActivePanelFragment).preferences.savePanelId((argument as Panel).panelId)
                return Unit
            }
            2 -> {
                // Only runs the action when more than one entry is present
                if ((target as Collection<*>).size > 1) {
                    (argument as () -> Any?).invoke()
                }
                return Unit
            }
            else -> {
                (target as DrawCacheNode).block.invoke(argument as DrawCacheScope)
                return Unit
            }
        }
    }
}
