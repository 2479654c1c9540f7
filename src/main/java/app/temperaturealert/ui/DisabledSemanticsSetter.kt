/*
 * Semantics block that marks the node as disabled for accessibility only when enabled is false;
 * when enabled is true it sets no property at all.
 */
package app.temperaturealert.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.SemanticsProperties
import kotlin.jvm.internal.Lambda

class DisabledSemanticsSetter(
    val enabled: Boolean
) : Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        if (!enabled) {
            receiver[SemanticsProperties.Disabled] = Unit
        }
    }
}
