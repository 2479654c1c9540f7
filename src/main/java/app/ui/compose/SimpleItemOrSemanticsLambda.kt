/*
 * Serves two fixed single-argument functions chosen by kind: kind 0 returns a two-column grid
 * span, and any other kind sets a test tag.
 */
package app.ui.compose

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import kotlin.jvm.internal.Lambda

class SimpleItemOrSemanticsLambda(
    arity: Int,
    private val kind: Int,
) : Lambda<Any>(arity), Function1<Any, Any> {
    companion object {
        val item = SimpleItemOrSemanticsLambda(1, 0)
        val semantics = SimpleItemOrSemanticsLambda(1, 1)
    }

    override fun invoke(receiver: Any): Any {
        // Kind 0 ignores the receiver. Other kinds cast it to SemanticsPropertyReceiver, so any
        // other type throws ClassCastException, and then return Unit to fit the Any result.
        return when (this.kind) {
            // Grid item spanning two columns.
            0 -> GridItemSpan(2)
            else -> {
                (receiver as SemanticsPropertyReceiver).testTag = "Switch"
                Unit
            }
        }
    }
}
