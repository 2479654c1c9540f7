/*
 * Empty semantics block that ScreenLambda passes only so that descendant merging is turned on.
 */
package app.video.screens

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal object SemanticsLambda : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(p1: SemanticsPropertyReceiver) {
    }
}
