/*
 * Semantics block that sets the node's designInfoProvider to the captured constraint layout
 * Measurer. The result does not depend on kind, because each branch of the when assigns the same
 * source.
 */
package app.temperaturealert.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider
import kotlin.jvm.internal.Lambda

class SemanticsApplier(
    val source: Measurer,
    val kind: Int
) : Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        when (kind) {
            0 -> receiver.designInfoProvider = source
            else -> receiver.designInfoProvider = source
        }
    }
}
