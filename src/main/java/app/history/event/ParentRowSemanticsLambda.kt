/*
 * Turns on testTagsAsResourceId for a semantics node, so test tags set on it also show as resource
 * ids outside Compose.
 */
package app.history.event

import kotlin.Unit
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function1
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * One shared INSTANCE; invoke only sets testTagsAsResourceId on the semantics receiver.
 */
class ParentRowSemanticsLambda(arity: Int) : Lambda<Unit>(arity), Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }

    companion object {
        /**
         * Arity 1 matches the single receiver argument of invoke.
         */
        @JvmField
        val INSTANCE = ParentRowSemanticsLambda(1)
    }
}
