/*
 * Renders one regular smart plug row in a lazy list by taking the plug at the given index from
 * items and drawing it with the shared click and toggle callbacks.
 */
package evdavo

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

class PluginItemLambda(
    private val items: ArrayList<SmartPlugItemModel>,
    private val onItemClick: (SmartPlugItemModel) -> Unit,
    private val onToggle: (SmartPlugItemModel, Boolean) -> Unit,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer, p4: Int) {
        var dirty = p4
        if ((p4 and 6) == 0) {
            dirty = (if (p3.changed(p1)) 4 else 2) or p4
        }
        if ((p4 and 0x30) == 0) {
            dirty = dirty or (if (p3.changed(p2)) 32 else 16)
        }
        // Skipping needs the masked flags to equal 146. With p4 = 0 and nothing changed, dirty is
        // 2 or 16 = 18, so the row draws; p4 = 128 gives 146 and may skip.
        if ((dirty and 0x93) == 146 && p3.skipping) {
            p3.skipToGroupEnd()
        } else {
            val plug = items[p2]
            p3.startReplaceGroup(-245624587)
            SmartplugListItem(
                smartPlug = plug,
                onItemClick = onItemClick,
                modifier = null,
                onToggle = onToggle,
                composer = p3,
                changed = 8,
            )
            p3.endReplaceGroup()
        }
    }
}
