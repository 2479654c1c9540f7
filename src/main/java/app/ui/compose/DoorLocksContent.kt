/*
 * Renders the "Door locks" icon top bar with unread set to true and a back action that does
 * nothing. The Composer and Int arguments it receives are not read.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import kotlin.Function2
import kotlin.Unit
import kotlin.jvm.internal.Lambda

class DoorLocksContent(arity: Int) :
    Lambda<Unit>(arity),
    Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
    NavigationScaffolds.IconTopBar(
    title = "Door locks",
    onBack = NoOpAction.INSTANCE,
    iconRes = 2131165440,
    unread = true,
)
}

companion object {
        @JvmField
        val INSTANCE = DoorLocksContent(2)
    }
}
