/*
 * One function object serves two call sites, chosen by kind and sharing three untyped captured
 * values. Kind 0 takes the palette content colour from the theme in contentC and passes it, with
 * contentA and contentB, to w0_2.a. Every other kind composes RouteMapScreen from the three
 * values.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import app.ui.screens.RouteMapScreen
import app.theme2.AppTheme as JupiterTheme
import kotlin.jvm.internal.Lambda

class SwitchingLambda(
    val contentA: Any?,
    val contentB: Any?,
    val contentC: Any?,
    val kind: Int,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(value: Any?, rawComposer: Any?, rawChanged: Any?): Any? {
        // Each branch casts the captured values to its own types, so kind and the three values
        // must be set together or the casts throw ClassCastException.
        return when (kind) {
            0 -> {
                value as String
                val composer = rawComposer as Composer
                val changed = (rawChanged as Number).toInt()
                // Masking with 0x51 and comparing to 16 requires bit 0x10 set and bits 0x40 and 1
                // clear. Only then, with a skipping composer, is the call skipped.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val contentColor = (contentC as JupiterTheme).colors(composer).palette.content
                    androidx.compose.material3.w0_2.a(
                        contentA as v0.b_2,
                        contentB as String,
                        null,
                        contentColor,
                        composer,
                        8,
                        4,
                    )
                }
                Unit
            }
            else -> {
                // In this branch the change flags are read but never tested, so RouteMapScreen is
                // composed on every call.
                value as p2.j_2
                val composer = rawComposer as Composer
                (rawChanged as Number).toInt()
                RouteMapScreen(
                    contentA as LinkedHashMap<*, *>,
                    contentB as X.q0_2,
                    contentC as p2.F_2,
                    composer,
                    520,
                )
                Unit
            }
        }
    }
}
