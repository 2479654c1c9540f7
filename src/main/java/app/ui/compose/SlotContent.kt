/*
 * Serves two call sites with one lambda class, choosing the behaviour by kind. With kind 0 the
 * target must be a GridContent, and its content is invoked with the composer and 0. With any other
 * kind the target must be a JupiterScope, and a fixed string resource is drawn in the label
 * typography.
 */
package app.ui.compose

import androidx.compose.material3.H3_2
import app.theme2.AppTheme as JupiterScope
import kotlin.jvm.internal.Lambda

/** Content shared by two call sites: kind 0 draws a [GridContent] item, any other kind a text button label. */
class SlotContent(@JvmField val target: Any?, @JvmField val kind: Int) : Lambda<Any?>(3), (Any?, Any?, Any?) -> Any? {

    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val target = this.target
        // A target of the wrong type for its kind fails its cast with a ClassCastException.
        when (kind) {
            0 -> {
                receiver as H.u_2
                val composer = composerArg as X.l_2
                val changed = (changedArg as Number).toInt()
                // Both branches skip drawing when changed masked with 0x51 equals 16 and
                // composer.t() returns true.
                if ((changed and 0x51) == 16 && composer.t()) {
                    composer.v()
                } else {
                    (target as GridContent).content.invoke(composer, 0)
                }
                return Unit
            }
            else -> {
                receiver as F.c0_2
                val composer = composerArg as X.l_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16 && composer.t()) {
                    composer.v()
                } else {
                    val defaultScope = JupiterScope.Default
                    target as JupiterScope
                    H3_2.b(
                        JupiterScope.string(2131951976, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, JupiterScope.typography(composer).label, composer, 0, 0, 65534,
                    )
                }
                return Unit
            }
        }
    }
}
