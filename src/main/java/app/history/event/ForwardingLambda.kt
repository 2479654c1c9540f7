/*
 * Holds the arguments of one composable call and replays them when invoked with a composer. Kind 0
 * calls HistoryEndOfListItem and any other kind calls PositionedContent, each with the stored
 * position and modifier and with changedFlags or 1 passed through A0.e_2.o.
 */
package app.history.event

import components.PositionedContent
import kotlin.Unit
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function2

class ForwardingLambda : Lambda<Unit>, Function2<X.l_2, Int, Unit> {
    @JvmField
    val kind: Int

    @JvmField
    val position: Int

    @JvmField
    val modifier: androidx.compose.ui.d_2

    @JvmField
    val changedFlags: Int

    /**
     * Argument order alone sets the kind: position first gives kind 1, and modifier first, as in
     * the next constructor, gives kind 0.
     */
    constructor(position: Int, modifier: androidx.compose.ui.d_2, changedFlags: Int) : super(2) {
        this.kind = 1
        this.position = position
        this.modifier = modifier
        this.changedFlags = changedFlags
    }

    constructor(modifier: androidx.compose.ui.d_2, position: Int, changedFlags: Int) : super(2) {
        this.kind = 0
        this.modifier = modifier
        this.position = position
        this.changedFlags = changedFlags
    }

    override fun invoke(composer: X.l_2, changed: Int) {
        when (kind) {
            0 -> {
                val updatedFlags = A0.e_2.o(changedFlags or 1)
                HistoryEndOfListItem(position, updatedFlags, composer, modifier)
            }

            else -> {
                val updatedFlags = A0.e_2.o(changedFlags or 1)
                PositionedContent(position, updatedFlags, composer, modifier)
            }
        }
    }
}
