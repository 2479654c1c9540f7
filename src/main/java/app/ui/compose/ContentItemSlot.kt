/*
 * Composes one grid content item by handing it to contentSlot, unless the composer lets it skip.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import kotlin.Unit
import kotlin.jvm.functions.Function3

class ContentItemSlot(
    val contentSlot: f0.a_2,
    val content: ItemModel.Content<*>
) : Function3<F.j_2, Composer, Int, Unit> {
    override fun invoke(p1: F.j_2, p2: Composer, p3: Int) {
        // This matches only when bit 0x10 is set and bits 0x40 and 0x01 are clear.
        if ((p3 and 0x51) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            contentSlot.invoke(content, p2, 0)
        }
    }
}
