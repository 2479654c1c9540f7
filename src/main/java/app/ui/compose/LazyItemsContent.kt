/*
 * Composes the grid cell for the ScreenItem at the given index. A Header goes into a GridCell of
 * size 16 wrapped with contentB, a Content entry into a GridCell of size CellSizes.contentCell
 * wrapped with contentA, and any other kind composes nothing. The untyped arguments are cast to
 * scope, index, composer and change flags.
 */
package app.ui.compose

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import app.ui.modifiers.toModifier
import app.ui.theme.CellSizes
import kotlin.jvm.internal.Lambda

class LazyItemsContent(
    val items: List<ScreenItem>,
    val contentB: f0.a_2,
    val contentA: f0.a_2,
) : Lambda<Unit>(4), Function4<Any?, Any?, Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        val scope = p1 as LazyGridItemScope
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()

        var n = changed
        // Only slots the caller left empty are filled: 4 or 2 for scope, 32 or 16 for index. With
        // changed = 0 and both unchanged, n = 18, which fails the 0x92 test, so the cell
        // recomposes unless the caller also set bit 0x80.
        if ((changed and 6) == 0) {
            n = changed or if (composer.changed(scope)) 4 else 2
        }
        if ((n and 0x30) == 0) {
            n = n or if (composer.changed(index)) 32 else 16
        }
        if ((n and 0x93) == 0x92 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        val entry = items[index]
        // Separate group keys per branch keep an index that switches between Header and Content
        // from reusing the other kind's remembered state.
        composer.startReplaceableGroup(-2110602263)
        when (entry) {
            is ScreenItem.Header -> {
                composer.startReplaceableGroup(-2110483007)
                GridCell(
                    16,
                    390,
                    composer,
                    index.toModifier(),
                    f0.b_2.c(73164535, composer, HeaderCellContent(contentB, entry)),
                )
                composer.endReplaceableGroup()
            }
            is ScreenItem.Content -> {
                composer.startReplaceableGroup(-2110127003)
                val modifier = index.toModifier()
                GridCell(
                    CellSizes.contentCell,
                    390,
                    composer,
                    modifier,
                    f0.b_2.c(-1369105426, composer, ItemCellContent(contentA, entry)),
                )
                composer.endReplaceableGroup()
            }
            else -> {
                composer.startReplaceableGroup(-2109823854)
                composer.endReplaceableGroup()
            }
        }
        composer.endReplaceableGroup()
    }
}
