/*
 * Content block with an AppTheme receiver that passes the stored modifier, with 28 and 40 given as
 * top and bottom, to HistoryEventContainer. The content is a ParentRowContentLambda for eventSeq
 * and the receiver, built through f0.b_2.c.
 */
package app.history.event

import app.theme2.AppTheme
import kotlin.Unit
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function3

class PaddedParentRowLambda(
    @JvmField val modifier: androidx.compose.ui.d_2,
    @JvmField val eventSeq: Int,
) : Lambda<Unit>(3), Function3<AppTheme, X.l_2, Int, Unit> {
    override fun invoke(jupiterContext: AppTheme, composer: X.l_2, changed: Int) {
        var changed: Int = changed
        // Same flag rules as KeyTagBlock: 4 or 2 from composer.I when the field under 14 is empty,
        // and only composer.v() when the value masked by 91 is 18 and composer.t() holds.
        if ((changed and 14) == 0) {
            changed = changed or
                    if (composer.I(jupiterContext)) 4 else 2
        }
        if ((changed and 91) == 18 && composer.t()) {
            composer.v()
        } else {
            val top = 28f
            val bottom = 40f
            val modifier = androidx.compose.foundation.layout.f_2.j(
                modifier,
                0.0f,
                top,
                0.0f,
                bottom,
                5,
            )

            HistoryEventContainer(
                modifier,
                f0.b_2.c(-1559026820, composer, ParentRowContentLambda(eventSeq, jupiterContext)),
                composer,
                48,
            )
        }
    }
}
