package app.ui.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * A single shared instance that hands the whole receiver to `M0.z_2.a`.
 */
object SemanticsLambda : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        M0.z_2.a(receiver)
    }
}
