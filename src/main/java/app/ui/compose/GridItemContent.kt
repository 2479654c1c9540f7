/*
 * Composes the grid entry at index i of items. A header goes through headerSlot and a content item
 * through contentSlot, each wrapped in VerticalSpacing with gridItemModifier(i). Any other item
 * emits only an empty group.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import grid.gridItemModifier
import kotlin.Unit
import kotlin.jvm.functions.Function4
import app.theme2.JupiterDimens as AppDimens

class GridItemContent(
    val items: List<ItemModel>,
    val headerSlot: f0.a_2,
    val contentSlot: f0.a_2
) : Function4<H.u_2, Int, Composer, Int, Unit> {
    override fun invoke(u: H.u_2, i: Int, p3: Composer, p4: Int) {
        // If p4 has neither bit 2 nor bit 4 set, this adds 4 when u changed and 2 when it did not.
        var changed = if ((p4 and 6) == 0) {
            (if (p3.changedInstance(u)) 4 else 2) or p4
        } else {
            p4
        }
        // In the same way for i, this adds 32 if it changed and 16 if not, unless p4 already has a
        // bit within 0x30.
        if ((p4 and 0x30) == 0) {
            changed = changed or (if (p3.changed(i)) 32 else 16)
        }
        // Exactly 146 needs bits 0x80, 0x10 and 0x02 with 0x01 clear. For example, p4 = 128 with u
        // and i unchanged gives 128 or 2 or 16 = 146, and the group is skipped.
        if ((changed and 0x93) == 146 && p3.skipping) {
            p3.skipToGroupEnd()
            return
        }
        // items[i] throws for an index outside items, so the count given to the grid must equal
        // items.size.
        val item = items[i]
        p3.startReplaceableGroup(-976304388)
        when (item) {
            is ItemModel.Header<*> -> {
                p3.startReplaceableGroup(-976185132)
                // Headers use a literal spacing of 16, while content items use
                // AppDimens.contentSpacing.
                VerticalSpacing(
                    16, 390, p3, gridItemModifier(i),
                    f0.b_2.c(1758335818, p3, HeaderItemSlot(headerSlot, item))
                )
                p3.endReplaceableGroup()
            }
            is ItemModel.Content<*> -> {
                p3.startReplaceableGroup(-975829128)
                val modifier = gridItemModifier(i)
                VerticalSpacing(
                    AppDimens.contentSpacing, 390, p3, modifier,
                    f0.b_2.c(-929195519, p3, ContentItemSlot(contentSlot, item))
                )
                p3.endReplaceableGroup()
            }
            else -> {
                // Other items still open and close a group, so every path leaves the group nesting
                // balanced.
                p3.startReplaceableGroup(-975525979)
                p3.endReplaceableGroup()
            }
        }
        p3.endReplaceableGroup()
    }
}
