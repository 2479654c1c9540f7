/*
 * Forwards each SemanticsPropertyReceiver it receives to M0.z_2.a and adds nothing itself.
 */
package app.ui.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.internal.Lambda

object SemanticsLambda : Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        M0.z_2.a(receiver)
    }
}
