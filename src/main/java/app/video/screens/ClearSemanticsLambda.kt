package app.video.screens

import M0.y_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Singleton semantics block; one instance is shared by every node that uses it.
 */
internal object ClearSemanticsLambda : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        y_2.e(p1, 0)
    }
}
