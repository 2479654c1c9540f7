/*
 * Renders one of two bodies by kind. Kind 0 shows the history page of a CrowHistoryFragment
 * payload inside TooltipBox, and any other kind passes an f0.a_2 payload to I.n_2.c. Either branch
 * instead calls composer.v() when a masked value equals 2 and composer.t() is true.
 */
package app.history.hilt

import androidx.compose.runtime.Composable
import app.designsystem.TooltipBox
import com.selvozo.crow.history.ui.fragments.CrowHistoryFragment

class HistoryBlock(
        val payload: Any?, val kind: Int
) : ve.m_2(2), ue.p_2<X.l_2, Int, Unit> {
        override operator fun invoke(composer: X.l_2, value: Int): Unit =
                when (kind) {
                        // Only bits 0, 1 and 3 of value are compared here, so value 6 still gives
                        // 2 and may take the composer.v() path, while 3 gives 3 and renders.
                        0 ->
                                if ((value and 0xb) == 2 && composer.t()) {
                                        composer.v()
                                } else {
                                        TooltipBox(
                                                null,
                                                f0.b_2.c(
                                                        -1430848948,
                                                        composer,
                                                        @Composable { HistoryPageContent(payload as CrowHistoryFragment) }
                                                ),
                                                composer,
                                                48,
                                                1
                                        )
                                }
                        else ->
                                if ((value and 3) == 2 && composer.t()) {
                                        // Reached when the low two bits of value equal 2, such as
                                        // 6 or 10, and composer.t() is true.
                                        composer.v()
                                } else {
                                        I.n_2.c(
                                                payload as f0.a_2,
                                                composer,
                                                0
                                        )
                                }
                }
}
