package app.ui.compose

import androidx.compose.runtime.Composer
import kotlin.Unit
import kotlin.jvm.functions.Function3
import app.theme2.AppTheme

class ThemeWrapper(
    val contentSlot: f0.a_2
) : Function3<AppTheme, Composer, Int, Unit> {
    override fun invoke(p1: AppTheme, p2: Composer, p3: Int) {
        if ((p3 and 0x51) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            // AppTheme.Default is always passed, ignoring the p1 theme received here.
            this.contentSlot.invoke(AppTheme.Default, p2, 6)
        }
    }
}
