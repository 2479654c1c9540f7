/*
 * Holds the themed button body and the restart lambdas for JupiterButton and JupiterTextButton.
 * ButtonContent reads accent and surface colours from JupiterScope, turns them into a colour set
 * with C_2.a and hands that set, with onClick, modifier, enabled and content, to M_2.a. Each
 * Recompose class keeps the arguments of one call and, when invoked with a composer, calls its
 * composable again with them.
 */
package app.ui.compose

import app.theme2.AppTheme as JupiterScope
import kotlin.jvm.internal.Lambda

/** Button shown inside the Jupiter theme context; the container alpha follows [containerAlpha]. */
class ButtonContent(
    @JvmField val onClick: () -> Unit,
    @JvmField val modifier: androidx.compose.ui.d_2,
    @JvmField val enabled: Boolean,
    @JvmField val containerAlpha: Float,
    @JvmField val content: f0.a_2,
) : Lambda<Any?>(3), (Any?, Any?, Any?) -> Any? {

    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val scope = receiver as JupiterScope
        val composer = composerArg as X.l_2
        val changed = (changedArg as Number).toInt()
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.I(scope)) 4 else 2) else changed
        // The body is skipped only when the masked bits equal 18 and composer.t() also returns
        // true. That value needs 2 in the scope group, which is the code written when the check on
        // scope returns false, plus 16 from the caller's changed bits.
        if ((dirty and 0x5b) == 18 && composer.t()) {
            composer.v()
        } else {
            val defaultPadding = androidx.compose.material3.C_2.a
            val accentMain = JupiterScope.colors(composer).accent.main
            // The container colour is derived from containerAlpha and the accent main colour. The
            // third colour uses a fixed 0.5f with the muted accent. Both the second and fourth
            // colours are surface.content.
            val buttonColors = androidx.compose.material3.C_2.a(
                app.graphics.B_2.b(containerAlpha, accentMain),
                JupiterScope.colors(composer).surface.content,
                app.graphics.B_2.b(0.5f, JupiterScope.colors(composer).accent.muted),
                JupiterScope.colors(composer).surface.content,
                composer,
                0,
            )
            androidx.compose.material3.M_2.a(onClick, modifier, enabled, null, buttonColors, null, null, null, null, content, composer, 0, 488)
        }
        return Unit
    }
}

/** Recomposes [JupiterButton] with the arguments it was last called with. */
class ButtonRecompose(
    @JvmField val onClick: () -> Unit,
    @JvmField val modifier: androidx.compose.ui.d_2?,
    @JvmField val enabled: Boolean,
    @JvmField val containerAlpha: Float,
    @JvmField val content: f0.a_2,
    @JvmField val changed: Int,
    @JvmField val defaults: Int,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as X.l_2
        (changedArg as Number).toInt()
        // The stored changed gets bit 0 set before going through A0.e_2.o. The stored defaults is
        // passed on exactly as first received.
        val updatedChanged = A0.e_2.o(changed or 1)
        JupiterButton(onClick, modifier, enabled, containerAlpha, content, composer, updatedChanged, defaults)
        return Unit
    }
}

/** Recomposes [JupiterTextButton] with the arguments it was last called with. */
class TextButtonRecompose(
    @JvmField val onClick: () -> Unit,
    @JvmField val modifier: androidx.compose.ui.d_2?,
    @JvmField val enabled: Boolean,
    @JvmField val color: Long,
    @JvmField val content: f0.a_2,
    @JvmField val changed: Int,
    @JvmField val defaults: Int,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as X.l_2
        (changedArg as Number).toInt()
        val updatedChanged = A0.e_2.o(changed or 1)
        JupiterTextButton(onClick, modifier, enabled, color, content, composer, updatedChanged, defaults)
        return Unit
    }
}
