/*
 * Recomposes one of two composables from captured arguments chosen by kind.
 */
package app.magnets

import androidx.compose.runtime.Composable
import app.theme2.AppTheme
import com.selvozo.crow.home.products.doorswindows.DoorsAndWindowsRetryAction

/**
 * Composes again with the captured arguments; [kind] selects the composable.
 */
class ScreenRecomposeLambda(
    private val kind: Int,
    private val receiver: Any,
    private val content: Any,
) {
    @Composable
    operator fun invoke() {
        // kind 0 draws MagnetsTopBar with an AppTheme and a retry action; any other kind takes the
        // other branch. Wrongly typed arguments throw ClassCastException.
        when (kind) {
            0 -> MagnetsTopBar(
                receiver as AppTheme,
                content as DoorsAndWindowsRetryAction
            )
            else -> N.A_2.a(
                receiver as androidx.compose.foundation.text.selection.U_2,
                content as f0.a_2
            )
        }
    }
}
