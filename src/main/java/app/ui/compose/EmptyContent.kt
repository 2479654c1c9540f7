/*
 * Content lambda that draws nothing. Its shared INSTANCE fills slots that need composable content
 * but should stay blank.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import kotlin.Function2
import kotlin.Unit
import kotlin.jvm.internal.Lambda

class EmptyContent(arity: Int) :
    Lambda<Unit>(arity),
    Function2<Composer, Int, Unit> {
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {}

    companion object {
        @JvmField
        val INSTANCE = EmptyContent(2)
    }
}
