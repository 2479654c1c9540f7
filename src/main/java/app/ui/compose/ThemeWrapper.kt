/*
 * Wraps a composable lambda that takes a theme and invokes it with AppTheme, unless the composer
 * lets it skip.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import kotlin.Unit
import kotlin.jvm.functions.Function3
import app.theme2.AppTheme

class ThemeWrapper(
    val contentSlot: ComposableLambda
) : Function3<AppTheme, Composer, Int, Unit> {
    override fun invoke(p1: AppTheme, p2: Composer, p3: Int) {
        // Skips when p3 masked with 0x51 equals 16 and the composer is skipping. Otherwise
        // contentSlot receives the fixed flag value 6 in place of p3.
        if ((p3 and 0x51) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            // AppTheme itself is always passed, ignoring the p1 theme received here.
            this.contentSlot.invoke(AppTheme, p2, 6)
        }
    }
}
