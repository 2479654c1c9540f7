package app.ui2

import F.c0_2
import X.l_2
import androidx.compose.ui.Modifier
import com.selvozo.crow.home.products.doorswindows.chime.ChimeState
import app.ui.compose.JupiterBadgeBox
import app.theme2.JupiterDimens as AppSpacing

class ChimeHeaderContent(
    private val state: ChimeState,
) : (c0_2, l_2, Int) -> Unit {

    override fun invoke(c0: c0_2, composer: l_2, intValue: Int) {
        // Skip recomposition when nothing relevant changed
        if ((intValue and 0x51) == 0x10 && composer.t()) {
            composer.v()
        } else {
            // Only the Loading state draws anything, a badge box whose modifier is built from
            // AppSpacing.medium; every other state renders nothing.
            when (state) {
                is ChimeState.Loading -> {
                    JupiterBadgeBox.Content(
                        0,
                        0,
                        composer,
                        androidx.compose.foundation.layout.g_2.j(Modifier, AppSpacing.medium)
                    )
                }
                else -> {}
            }
        }
    }

}
