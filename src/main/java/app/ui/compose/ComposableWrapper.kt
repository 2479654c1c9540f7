/*
 * Repeats either DefaultActionButton or ContentContainer with stored arguments. The constructor is
 * private, and each public constructor fixes the mode, so mode and the real type of content always
 * match.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.Unit
import kotlin.jvm.functions.Function2
import layouts.ContentContainer

class ComposableWrapper private constructor(
    val mode: Int,
    val modifier: Modifier,
    val flags: Int,
    val content: Function<*>
) : Function2<Composer, Int, Unit> {

    /**
     * Mode 0: content holds the click callback for DefaultActionButton.
     */
    constructor(flags: Int, modifier: Modifier, onClick: () -> Unit) : this(0, modifier, flags, onClick)

    /**
     * Mode 1: content holds the f0.a_2 for ContentContainer.
     */
    constructor(modifier: Modifier, content: f0.a_2, flags: Int) : this(1, modifier, flags, content)

    /**
     * The unchecked casts depend on the constructor pairing. Any mode other than 0 takes the
     * ContentContainer branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, p2: Int) {
        when (mode) {
            0 -> DefaultActionButton(A0.e_2.o(flags or 1), p1, modifier, content as () -> Unit)
            else -> ContentContainer(modifier, content as f0.a_2, p1, A0.e_2.o(flags or 1))
        }
    }
}
