/*
 * Renders the "Home" top bar with a trailing "Next" label and EmptyAction as its back handler,
 * ignoring the Composer and Int it receives. It is shared through INSTANCE.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import kotlin.Function2
import kotlin.Unit
import kotlin.jvm.internal.Lambda

class HomeNextContent(arity: Int) : Lambda<Unit>(arity), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
    NavigationScaffolds.NextTopBar(
        title = "Home",
        onBack = EmptyAction.INSTANCE,
        trailingText = "Next",
    )
}

    companion object {
        @JvmField
        val INSTANCE = HomeNextContent(2)
    }
}
