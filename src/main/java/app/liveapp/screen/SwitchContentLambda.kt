/*
 * Replays one of two composables from three untyped stored arguments: variant 0 calls
 * resultContent with the theme scope and two strings, any other variant calls LiveAppDialog with a
 * map, a mutable state and a dialog config. Casts happen at invoke time, so arguments not matching
 * the variant throw ClassCastException; the stored flags get their lowest bit set first.
 */
package app.liveapp.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import app.ui.config.DialogConfig
import app.ui.dialog.LiveAppDialog
import app.theme2.AppTheme as JupiterContextScope
import java.util.LinkedHashMap

class SwitchContentLambda(
    val first: Any,
    val second: Any,
    val third: Any,
    val changedFlags: Int,
    val variant: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> resultContent(
                first as JupiterContextScope,
                second as String,
                third as String,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            else -> LiveAppDialog(
                first as LinkedHashMap<*, *>,
                second as MutableState<*>,
                third as DialogConfig,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
        }
    }
}
